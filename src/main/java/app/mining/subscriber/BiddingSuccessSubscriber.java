/*
 * Reacts to a successful bid by showing a toast and setting the auction view model's processing
 * flag to TRUE.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.mining.presenter.BiddingPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 竞拍结果订阅器
 */
public class BiddingSuccessSubscriber extends BasePresenterObserver {

    public final BiddingPresenter presenter;

    public BiddingSuccessSubscriber(BiddingPresenter presenter, IViewModel owner, int what) {
        super(owner, what);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The response is not read; the message comes from a fixed string resource.
        AppUtils.showToast(AppUtils.getString(2131820679));
        AuctionViewModel auctionViewModel = presenter.auctionViewModel;
        // processing may still be unset, so it is created before setValue, which must be called on
        // the main thread.
        if (auctionViewModel.processing == null) {
            auctionViewModel.processing = new MutableLiveData<>();
        }
        auctionViewModel.processing.setValue(Boolean.TRUE);
    }
}
