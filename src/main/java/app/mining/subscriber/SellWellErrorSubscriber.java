/*
 * Handles a failed sell request by showing a fixed toast and setting the auction view model's
 * processing flag to TRUE. BiddingSuccessSubscriber sets the same value after a successful bid.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.mining.presenter.SellWellPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

/**
 * 购买WELL币结果订阅器
 */
public class SellWellErrorSubscriber extends BasePresenterObserver {

    public final SellWellPresenter presenter;

    public SellWellErrorSubscriber(SellWellPresenter presenter, IViewModel owner, int what) {
        super(owner, what);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The error value is not read, so every failure shows the same message.
        AppUtils.showToast(AppUtils.getString(2131821890));
        AuctionViewModel auctionViewModel = presenter.auctionViewModel;
        // processing is created when unset, and setValue must be called on the main thread.
        if (auctionViewModel.processing == null) {
            auctionViewModel.processing = new MutableLiveData<>();
        }
        auctionViewModel.processing.setValue(Boolean.TRUE);
    }
}
