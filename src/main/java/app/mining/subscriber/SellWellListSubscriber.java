/*
 * Publishes the session list on the auction view model's sessions LiveData, creating that LiveData
 * first when it is unset.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.mining.presenter.SellWellPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import java.util.List;

import app.ui.mvp.BasePresenterObserver;

/**
 * 竞拍场次列表订阅器
 */
public class SellWellListSubscriber extends BasePresenterObserver {

    public final SellWellPresenter presenter;

    public SellWellListSubscriber(SellWellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The raw List cast accepts any element type, and a null or empty list is published as it
        // is; a value that is not a List throws ClassCastException.
        List list = (List) data;
        AuctionViewModel auctionViewModel = presenter.auctionViewModel;
        if (auctionViewModel.sessions == null) {
            auctionViewModel.sessions = new MutableLiveData<>();
        }
        auctionViewModel.sessions.setValue(list);
    }
}
