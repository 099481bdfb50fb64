/*
 * Completes a login once the security check request returns account data. It shows a success
 * toast, calls onLoggedIn on the account manager and posts BinaryState.on() on the default
 * EventBus. It then dismisses the hosting LoginSecurityCheckDialog and finishes the activity that
 * the dialog belongs to. Every emitted result takes this path, because onNext has no branch.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.dialog.LoginSecurityCheckDialog;
import com.zentatix.android.account.presenter.LoginSecurityCheckPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.account.manager.AccountManager;
import app.account.state.BinaryState;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class LoginSecurityCheckSuccessObserver extends BasePresenterObserver {
    public final LoginSecurityCheckPresenter presenter;

    public LoginSecurityCheckSuccessObserver(LoginSecurityCheckPresenter presenter,
                                             IViewModel viewModel,
                                             int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        AccountData accountData = (AccountData) o;
        AppUtils.showToast(AppUtils.getString(R.string.login_success));
        AccountManager.getInstance().onLoggedIn(accountData);
        org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.on());
        // The presenter's host is cast to the dialog itself. The activity to finish is taken from
        // the dialog's context, which is read after the dialog is dismissed.
        final LoginSecurityCheckDialog dialog = (LoginSecurityCheckDialog) presenter.getHost();
        dialog.dismissDialog2();
        ((Activity)dialog.getContext()).finish();
    }
}
