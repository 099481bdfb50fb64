/*
 * Publishes the user's asset balance result on the auction view model's assetBalance LiveData,
 * creating that LiveData when it is unset.
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.mining.presenter.SellWellPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.ui.mvp.BasePresenterObserver;

/**
 * 获取用户拍卖币余额
 */
public class SellWellBalanceSubscriber extends BasePresenterObserver {

    public final SellWellPresenter presenter;

    public SellWellBalanceSubscriber(SellWellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        // The whole AssetBalanceData object is published rather than a single amount; a null
        // result publishes nothing.
        AssetBalanceData balanceData = (AssetBalanceData) data;
        if (balanceData != null) {
            balanceData.getAvailable();
            AuctionViewModel auctionViewModel = presenter.auctionViewModel;
            // assetBalance is created on first use, and setValue must be called on the main
            // thread.
            if (auctionViewModel.assetBalance == null) {
                auctionViewModel.assetBalance = new MutableLiveData<>();
            }
            auctionViewModel.assetBalance.setValue(balanceData);
        }
    }
}
