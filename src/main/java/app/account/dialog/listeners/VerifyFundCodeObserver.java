/*
 * Starts or stops the fund password dialog's countdowns from an Integer code. Codes 12 and 15
 * start and stop the phone layout; codes 11 and 14 start and stop the email layout.
 */
package app.account.dialog.listeners;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.dialog.VerifyFundPasswordDialog;

public class VerifyFundCodeObserver implements Observer {
    public final VerifyFundPasswordDialog dialog;

    public VerifyFundCodeObserver(VerifyFundPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not an Integer throws ClassCastException here. A null value or an
        // unlisted code does nothing.
        Integer type = (Integer) o;
        if (type != null) {
            switch (type) {
                case 12:
                    // Each layout is null-checked, so a dialog missing one layout still handles
                    // the other.
                    if (dialog.phoneLayout != null) {
                        dialog.phoneLayout.startCountdown();
                    }
                    break;
                case 11:
                    if (dialog.emailLayout != null) {
                        dialog.emailLayout.startCountdown();
                    }
                    break;
                case 15:
                    if (dialog.phoneLayout != null) {
                        dialog.phoneLayout.stopCountdown();
                    }
                    break;
                case 14:
                    if (dialog.emailLayout != null) {
                        dialog.emailLayout.stopCountdown();
                    }
                    break;
            }
        }
    }
}
