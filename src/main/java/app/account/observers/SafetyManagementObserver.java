/*
 * Forwards every AccountData value to the safety management screen's updateAuthInfo.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.SafetyManagementActivity;
import com.zentatix.android.account.api.data.AccountData;

public class SafetyManagementObserver implements Observer {
    public final SafetyManagementActivity activity;

    public SafetyManagementObserver(SafetyManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        AccountData accountData = (AccountData) o;
        // There is no null check here, so a null value reaches updateAuthInfo unchanged.
        activity.updateAuthInfo(accountData);
    }
}
