/*
 * Completes sign-up by logging in the new account. For non-null account data, it shows the sign-up
 * success toast, calls onLoggedIn on the account manager, posts BinaryState.on() on the default
 * EventBus and finishes the host activity. Errors go to the base class unchanged, and a null
 * result does nothing.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.presenter.SetPasswrodPresenter;

import app.account.manager.AccountManager;
import app.account.state.BinaryState;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class SignUpSuccessObserver extends BasePresenterObserver {

    public final SetPasswrodPresenter presenter;

    public SignUpSuccessObserver(SetPasswrodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Object o) {
        AccountData result = (AccountData) o;
        if (result != null) {
            AppUtils.showToast(AppUtils.getString(R.string.sigup_success));
            AccountManager.getInstance().onLoggedIn(result);
            org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.on());
            ((Activity) presenter.getContext2()).finish();
        }
    }
}
