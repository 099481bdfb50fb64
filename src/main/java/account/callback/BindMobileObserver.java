/*
 * Handles the result of binding a mobile number for the phone verification presenter. A partial
 * result shows a toast built from the failed checks. Otherwise the cached account is marked as
 * mobile-bound, a success toast is shown, and the hosting Activity is closed.
 */
package account.callback;

import android.app.Activity;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.BindAuthResult;
import com.zentatix.android.account.presenter.PhoneVerificationPresenter;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.mvp.BasePresenterObserver;

public class BindMobileObserver extends BasePresenterObserver {
    public final PhoneVerificationPresenter presenter;

    public BindMobileObserver(PhoneVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMessage, Throwable throwable) {
        // Errors get only the base class handling; nothing extra happens here.
        super.showError(code, errorMessage, throwable);
    }

    @Override
    public void onNext(Object data) {
        BindAuthResult bindAuthResult = (BindAuthResult)data;
        // A null result takes the success branch, the same as a result whose checks are all true,
        // and so also finishes the Activity.
        if(bindAuthResult != null && !bindAuthResult.isAllTrue()){
            AppUtils.showToast(FragmentUtils.buildBindAuthMessage(bindAuthResult));
        }else{
            AccountManager accountManager = AccountManager.getInstance();
            // The auth flag is updated only when the account and its auth object exist; the toast
            // and finish still run when they do not.
            if (accountManager.accountData != null && accountManager.accountData.getAuth() != null) {
                accountManager.accountData.getAuth().setMobile(true);
            }
            AppUtils.showToast(AppUtils.getStringById(R.string.bind_success));
            if(presenter.getContext() instanceof Activity ){
                ((Activity)(presenter.getContext())).finish();
            }
        }
    }
}
