/*
 * Handles the logout request's result. On success it clears the saved account, posts
 * BinaryState.off() on the default EventBus and shows the logout toast. It forwards start, error
 * and success to an optional ResultObserver after its own handling.
 */
package app.account.manager;

import com.zentatix.android.account.R;

import app.account.state.BinaryState;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.ResultObserver;

public class LogoutSubscriber extends BasePresenterObserver<String> {
    public final AccountManager manager;
    public final ResultObserver listener;

    public LogoutSubscriber(AccountManager manager, ResultObserver listener) {
        this.manager = manager;
        this.listener = listener;
    }


    @Override
    public void showError(int errCode, String msg, Throwable e) {
        super.showError(errCode, msg, e);
        if (this.listener != null) {
            this.listener.onError(errCode, msg, e);
        }
    }

    @Override
    public void onRequestStart() {
        super.onRequestStart();
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    @Override
    public void onNext(String obj) {
        // Clearing the account first means the event and the listener already see a logged-out
        // AccountManager.
        this.manager.saveAccount(null);
        org.greenrobot.eventbus.EventBus.getDefault().post(BinaryState.off());
        AppUtils.showToast(AppUtils.getString(R.string.logout_success));
        if (this.listener != null) {
            this.listener.onNext(obj);
        }
    }
}
