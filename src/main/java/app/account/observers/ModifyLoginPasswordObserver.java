/*
 * Starts or stops the password change screen's countdowns from an Integer code. Codes 12 and 15
 * start and stop the phone layout; codes 11 and 14 start and stop the email layout.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.ModifyLoginPasswordActivity;

public class ModifyLoginPasswordObserver implements Observer {
    public final ModifyLoginPasswordActivity activity;

    public ModifyLoginPasswordObserver(ModifyLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not an Integer throws ClassCastException. A null value or any other code
        // does nothing.
        Integer type = (Integer) o;
        if (type != null) {
            switch (type) {
                case 12:
                    // Each layout is null-checked, so a screen without one layout still handles
                    // the other.
                    if (activity.phoneLayout != null) {
                        activity.phoneLayout.startCountdown();
                    }
                    break;
                case 11:
                    if (activity.emailLayout != null) {
                        activity.emailLayout.startCountdown();
                    }
                    break;
                case 15:
                    if (activity.phoneLayout != null) {
                        activity.phoneLayout.stopCountdown();
                    }
                    break;
                case 14:
                    if (activity.emailLayout != null) {
                        activity.emailLayout.stopCountdown();
                    }
                    break;
            }
        }
    }
}
