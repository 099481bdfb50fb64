/*
 * Acts on the result of a login password check from the safety management screen, and only when
 * the result is non-null and reports success. If the result asks for the gesture password to be
 * turned on, the gesture password setting activity is opened. Otherwise the gesture password is
 * turned off here: a toast is shown, the option view is deselected, the cached account auth's
 * gesture flag is cleared, and FragmentUtils clears the gesture password.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.R;
import com.zentatix.android.account.ac.GesturesPasswordSettingActivity;
import com.zentatix.android.account.ac.SafetyManagementActivity;
import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.VerifyLoginPwdResult;

import java.util.Objects;

import app.util3.FragmentUtils;
import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.router.Router2;

public final class SafetyGestureObserver implements Observer {
    public final SafetyManagementActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        SafetyManagementActivity host = activity;
        VerifyLoginPwdResult result = (VerifyLoginPwdResult) resultObj;
        Objects.requireNonNull(host);
        if (result != null && result.isSuccess()) {
            if (result.isOpenGesturePassword()) {
                Router2.getInstance().newPostcard(GesturesPasswordSettingActivity.class).navigateIn(host);
            } else {
                AppUtils.showToast(AppUtils.getString(R.string.pattern_password_off));
                host.gesturePasswordOptions.setSelected(false);
                AccountManager accountManager = AccountManager.getInstance();
                AccountData accountData = accountManager.accountData;
                // Account data or its auth may be absent. In that case only this flag update is
                // skipped, and the clear below still runs.
                if (accountData != null && accountData.getAuth() != null) {
                    accountManager.accountData.getAuth().setGesture_pwd(false);
                }
                FragmentUtils.clearGesturePassword();
            }
        }
    }

    public SafetyGestureObserver(SafetyManagementActivity activity) {
        this.activity = activity;
    }
}
