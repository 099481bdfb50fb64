/*
 * Publishes fetched account data to the pay-type view model's account LiveData, substituting a new
 * empty AccountData for a null response so that observers never receive null.
 */
package app.otc.callback;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.otc.presenter.OTCBankCardPresenter;
import com.zentatix.android.otc.vm.PayTypeViewModel;

import app.ui.mvp.BasePresenterObserver;

public class BankCardObserver extends BasePresenterObserver {
	public final OTCBankCardPresenter presenter;

	public BankCardObserver(OTCBankCardPresenter oTCBankCardPresenter) {
		this.presenter = oTCBankCardPresenter;
	}

	@Override
	public void onNext(Object response) {
		AccountData accountData = (AccountData) response;
		PayTypeViewModel payTypeViewModel = this.presenter.payTypeViewModel;
		AccountData value = accountData == null ? new AccountData() : accountData;
		payTypeViewModel.accountLiveData.setValue(value);
	}
}
