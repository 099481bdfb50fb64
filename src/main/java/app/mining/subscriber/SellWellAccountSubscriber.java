/*
 * Saves the fetched account data in AccountManager, then sets the auction view model's
 * errorMessage LiveData to the string "success".
 */
package app.mining.subscriber;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.mining.presenter.SellWellPresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.account.manager.AccountManager;
import app.ui.mvp.BasePresenterObserver;

/**
 * 获取用户认证数据
 */
public class SellWellAccountSubscriber extends BasePresenterObserver {

    public final SellWellPresenter presenter;

    public SellWellAccountSubscriber(SellWellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AccountData accountData = (AccountData) data;
        // A null account neither saves nor posts.
        if (accountData != null) {
            // The account is saved before the update is posted, so anything that reacts to the
            // update and reads AccountManager sees the new account.
            AccountManager.getInstance().saveAccount(accountData);
            AuctionViewModel auctionViewModel = presenter.auctionViewModel;
            if (auctionViewModel.errorMessage == null) {
                auctionViewModel.errorMessage = new MutableLiveData<>();
            }
            auctionViewModel.errorMessage.setValue("success");
        }
    }
}
