/*
 * Handles the result of a login step that takes a Google authenticator code. Non-null account data
 * completes the login: a success toast, onLoggedIn on the account manager, BinaryState.on() posted
 * on the default EventBus, and then the host activity is finished. A null result instead opens a
 * GoogleCaptchaFA2Dialog that reports back to the presenter's host. The soft keyboard is hidden
 * after either branch.
 */
package account.callback;

import android.app.Activity;
import android.content.Context;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.dialog.GoogleCaptchaFA2Dialog;
import com.zentatix.android.account.presenter.GoogleCaptchaPresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;

import app.account.manager.AccountManager;
import app.account.state.BinaryState;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class GoogleCaptchaObserver extends BasePresenterObserver {
    public final GoogleCaptchaPresenter presenter;

    public GoogleCaptchaObserver(GoogleCaptchaPresenter presenter,
                                 IViewModel viewModel,
                                 int requestCode) {
        super(viewModel, requestCode);
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
    }

    @Override
    public void onNext(Object o) {
        AccountData accountData = (AccountData) o;
        // Null means the login is not finished yet, so the code is asked for again in the dialog
        // instead of closing the screen.
        if (null != accountData) {
            AppUtils.showToast(AppUtils.getString(R.string.login_success));
            AccountManager.getInstance().onLoggedIn(accountData);
            org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.on());
            ((Activity) presenter.getContext2()).finish();
        } else {
            GoogleCaptchaFA2Dialog dialog = new GoogleCaptchaFA2Dialog();
            Context context = presenter.getContext2();
            // The host must implement LifecycleContext or this cast throws.
            dialog.callback = (LifecycleContext) presenter.getHost();
            dialog.showDialog(context);
        }
        // Runs after both branches. In the success branch, finish has already been called on the
        // activity by this point.
        AppUtils.hideKeyboardSafely(presenter.getContext2());
    }
}
