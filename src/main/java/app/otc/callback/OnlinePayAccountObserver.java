/*
 * Publishes the fetched account into the pay type view model's accountLiveData for the online
 * payment screen.
 */
package app.otc.callback;

import app.ui.mvp.BasePresenterObserver;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.otc.presenter.OTCOnlinePaymentPresenter;
import com.zentatix.android.otc.vm.PayTypeViewModel;

/**
 * 在线支付
 */
public class OnlinePayAccountObserver extends BasePresenterObserver {
    public final OTCOnlinePaymentPresenter presenter;

    public OnlinePayAccountObserver(OTCOnlinePaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        AccountData accountData = (AccountData) data;
        PayTypeViewModel payTypeViewModel = presenter.payTypeViewModel;
        // A null result is replaced with a new empty AccountData, so the value set on the LiveData
        // is never null.
        AccountData value = accountData == null ? new AccountData() : accountData;
        payTypeViewModel.accountLiveData.setValue(value);
    }
}
