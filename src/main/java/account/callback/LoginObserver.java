/*
 * Completes a login when the returned account data needs no further step. For such a result it
 * shows a success toast, calls onLoggedIn on the account manager, posts BinaryState.on() on the
 * default EventBus and finishes the host activity. A null result, or a process value of 1, 2 or 3,
 * changes nothing here and leaves the screen open.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.presenter.LoginPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.account.manager.AccountManager;
import app.account.state.BinaryState;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class LoginObserver extends BasePresenterObserver {
    public final LoginPresenter presenter;

    public LoginObserver(LoginPresenter presenter,
                         IViewModel viewModel,
                         int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        AccountData result = (AccountData) o;
        // process 1, 2 and 3 do not finish the login here
        if (result != null && result.getProcess() != 1 && result.getProcess() != 2 && result.getProcess() != 3) {
            AppUtils.showToast(AppUtils.getString(R.string.login_success));
            AccountManager.getInstance().onLoggedIn(result);
            // The event is posted only after onLoggedIn has run, so subscribers react once the
            // manager has been handed the new account.
            org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.on());
            ((Activity) presenter.getContext2()).finish();
        }
    }
}
