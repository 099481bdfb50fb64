/*
 * Handles the answer to an email binding request. onNext gets a BindAuthResult. When a check in it
 * failed, a toast built from that result is shown. Otherwise the cached account's auth is marked
 * as email verified, a bind success toast appears and the host activity is closed. Errors go to
 * the base class unchanged.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.presenter.EmailVerificationPresenter;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;
import app.util3.FragmentUtils;

public class EmailVerificationObserver extends BasePresenterObserver {
    public final EmailVerificationPresenter presenter;

    public EmailVerificationObserver(EmailVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        super.showError(code, msg, t);
    }

    @Override
    public void onNext(Object o) {
        BindAuthResult result = (BindAuthResult) o;
        // A null result counts as success, the same as a result in which every check passed.
        if (result != null && !result.isAllTrue()) {
            AppUtils.showToast(FragmentUtils.buildBindAuthMessage(result));
        } else {
            AccountManager accountManager = AccountManager.getInstance();
            AccountData accountData = accountManager.accountData;
            // The flag is set only when both the account data and its auth object exist. If either
            // is missing, the toast and the close still happen.
            if (accountData != null && accountData.getAuth() != null) {
                accountManager.accountData.getAuth().setEmail(true);
            }
            AppUtils.showToast(AppUtils.getString(R.string.bind_success));

            // The context is checked first because it need not be an Activity, and in that case
            // the screen stays open.
            if (presenter.getContext2() instanceof Activity) {
                ((Activity) presenter.getContext2()).finish();
            }
        }
    }
}
