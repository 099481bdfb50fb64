/*
 * Drives the login security dialog's countdowns from an Integer code. Code 12 starts, and 15
 * stops, the phone layout and the voice verification view together. Code 11 starts, and 14 stops,
 * the email layout.
 */
package app.account.dialog.listeners;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.dialog.LoginSecurityCheckDialog;

public class LoginSecurityCodeObserver implements Observer {
    public final LoginSecurityCheckDialog dialog;

    public LoginSecurityCodeObserver(LoginSecurityCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the LiveData carries Integer values; any other type throws
        // ClassCastException.
        Integer type = (Integer) o;
        if (type != null) {
            // A null code is skipped above, and any code other than 11, 12, 14 or 15 matches no
            // case and changes nothing.
            switch (type) {
                case 12:
                    // Each view is null-checked on its own, so a dialog missing one of them still
                    // updates the others.
                    if (dialog.phoneLayout != null) {
                        dialog.phoneLayout.startCountdown();
                    }

                    if (dialog.voiceVerificationTV != null) {
                        dialog.voiceVerificationTV.startCountdown();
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

                    if (dialog.voiceVerificationTV != null) {
                        dialog.voiceVerificationTV.stopCountdown();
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
