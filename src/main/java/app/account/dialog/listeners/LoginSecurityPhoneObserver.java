/*
 * Starts or stops the login security dialog's phone layout and voice verification countdowns
 * together, driven by a Boolean.
 */
package app.account.dialog.listeners;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.dialog.LoginSecurityCheckDialog;

public final class LoginSecurityPhoneObserver implements Observer<Boolean> {
    public final LoginSecurityCheckDialog dialog;

    public LoginSecurityPhoneObserver(LoginSecurityCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean start) {
        // A null value does nothing; true starts both countdowns and false stops both.
        if (start != null) {
            if (start) {
                // Either view may be absent, and each is checked separately so the other one still
                // updates.
                if (dialog.phoneLayout != null) {
                    dialog.phoneLayout.startCountdown();
                }

                if (dialog.voiceVerificationTV != null) {
                    dialog.voiceVerificationTV.startCountdown();
                }
            } else {
                if (dialog.phoneLayout != null) {
                    dialog.phoneLayout.stopCountdown();
                }

                if (dialog.voiceVerificationTV != null) {
                    dialog.voiceVerificationTV.stopCountdown();
                }
            }
        }
    }
}
