/*
 * Handles a KYC account lookup for the prompt presenter: the user's auth status in UserService is
 * updated, and the account data is published to a KycViewModel scoped to the presenter's host,
 * with its LiveData created on first use. A null response changes nothing.
 */
package app.otc.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.otc.presenter.KycPromptPresenter;
import com.zentatix.android.otc.vm.KycViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.ui.mvp.WeakHostRef;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class KycResultConsumer implements Consumer {
	public final KycPromptPresenter presenter;

	public KycResultConsumer(KycPromptPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object response) {
		WeakHostRef weakHostRef = this.presenter;
		AccountData accountData = (AccountData) response;
		Objects.requireNonNull(weakHostRef);
		if (accountData != null) {
			// Updating UserService first means any observer woken by setValue below already sees
			// the new auth status.
			UserService.getInstance().updateAuthStatus(accountData.getAuth());
			KycViewModel kycViewModel = AppBootstrap.viewModelProviderForOwner((LifecycleContext) weakHostRef.getHost()).get(
				KycViewModel.class
			);
			if (kycViewModel.accountLiveData == null) {
				kycViewModel.accountLiveData = new MutableLiveData<>();
			}
			kycViewModel.accountLiveData.setValue(accountData);
		}
	}
}
