/*
 * Drives the phone-side countdowns of the withdraw check-password dialog from a posted Boolean.
 * True starts the countdowns on both the phone code layout and the voice verification view, false
 * stops both, and null is ignored. Unlike the Integer-based dialog observer, it never touches the
 * email layout. Each view is read from the dialog when the value is posted and is null-checked, so
 * a view that is not yet set is skipped.
 */
package app.asset.addressdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public final class WithdrawPasswordObserver implements Observer {
    public final WithdrawCheckPasswordDialog dialog;

    public WithdrawPasswordObserver(WithdrawCheckPasswordDialog withdrawCheckPasswordDialog) {
        this.dialog = withdrawCheckPasswordDialog;
    }

    @Override 
    public final void onChanged(Object value) {
        WithdrawCheckPasswordDialog withdrawCheckPasswordDialog = this.dialog;
        // Only Boolean values are accepted; any other type makes this cast throw
        // ClassCastException.
        Boolean countdownOn = (Boolean) value;
        if (countdownOn != null) {
            if (countdownOn.booleanValue()) {
                VerificationCodeLayout verificationCodeLayout = withdrawCheckPasswordDialog.phoneLayout;
                if (verificationCodeLayout != null) {
                    verificationCodeLayout.startCountdown();
                }
                CountdownVoiceTextView countdownVoiceTextView = withdrawCheckPasswordDialog.voiceVerificationTV;
                if (countdownVoiceTextView != null) {
                    countdownVoiceTextView.startCountdown();
                }
            } else {
                VerificationCodeLayout verificationCodeLayout2 = withdrawCheckPasswordDialog.phoneLayout;
                if (verificationCodeLayout2 != null) {
                    verificationCodeLayout2.stopCountdown();
                }
                CountdownVoiceTextView countdownVoiceTextView2 = withdrawCheckPasswordDialog.voiceVerificationTV;
                if (countdownVoiceTextView2 != null) {
                    countdownVoiceTextView2.stopCountdown();
                }
            }
        }
    }
}
