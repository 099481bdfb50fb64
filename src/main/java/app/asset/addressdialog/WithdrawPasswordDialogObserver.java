/*
 * Starts or stops countdowns on the withdraw check-password dialog for each posted Integer. 11
 * starts the email countdown and 14 stops it. 12 starts and 15 stops both the phone code countdown
 * and the voice verification countdown, so the two phone-side timers move together. Null and any
 * other value are ignored, and each view is null-checked before use.
 */
package app.asset.addressdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;

public class WithdrawPasswordDialogObserver implements Observer {
    public final WithdrawCheckPasswordDialog dialog;

    public WithdrawPasswordDialogObserver(WithdrawCheckPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        Integer verifyType = (Integer) o;
        if (verifyType == null) {
            return;
        }
        switch (verifyType) {
            case 11: {
                if (null != dialog.emailLayout) {
                    dialog.emailLayout.startCountdown();
                }
                break;
            }
            case 12: {
                if (null != dialog.phoneLayout) {
                    dialog.phoneLayout.startCountdown();
                }
                // The voice countdown starts together with the phone one, and case 15 stops them
                // together.
                if (null != dialog.voiceVerificationTV) {
                    dialog.voiceVerificationTV.startCountdown();
                }
                break;
            }
            case 14: {
                if (null != dialog.emailLayout) {
                    dialog.emailLayout.stopCountdown();
                }
                break;
            }
            case 15: {
                if (null != dialog.phoneLayout) {
                    dialog.phoneLayout.stopCountdown();
                }
                if (null != dialog.voiceVerificationTV) {
                    dialog.voiceVerificationTV.stopCountdown();
                }
                break;
            }
        }
    }
}
