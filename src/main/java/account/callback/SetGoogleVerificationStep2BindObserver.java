/*
 * Handles the bind request of the second Google authenticator step. A result with a failed check
 * shows a message built from that result. A null or fully passed result sets google_auth to true
 * in the cached account, shows the opened toast, and closes the host when its context is an
 * Activity.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.presenter.SetGoogleVerificationStep2Presenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import app.util3.FragmentUtils;

public class SetGoogleVerificationStep2BindObserver extends BasePresenterObserver {
    public final SetGoogleVerificationStep2Presenter presenter;

    public SetGoogleVerificationStep2BindObserver(SetGoogleVerificationStep2Presenter presenter,
                                                  IViewModel viewModel,
                                                  int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        BindAuthResult result = (BindAuthResult) o;
        if (result != null && !result.isAllTrue()) {
            AppUtils.showToast(FragmentUtils.buildBindAuthMessage(result));
        } else {
            AccountManager accountManager = AccountManager.getInstance();
            AccountData accountData = accountManager.accountData;
            // The cached flag is updated only when both the account data and its auth object
            // exist. Otherwise the toast and the close still run.
            if (accountData != null && accountData.getAuth() != null) {
                accountManager.accountData.getAuth().setGoogle_auth(true);
            }
            AppUtils.showToast(AppUtils.getString(R.string.opened));
            if (presenter.getContext2() instanceof Activity) {
                ((Activity) presenter.getContext2()).finish();
            }
        }
    }
}
