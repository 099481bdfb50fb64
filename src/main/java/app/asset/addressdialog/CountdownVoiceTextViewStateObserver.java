/*
 * Reads the dialog's phoneLayout and voiceVerificationTV fields on every change, so it drives
 * whichever views the dialog holds at that moment.
 */
package app.asset.addressdialog;

import androidx.lifecycle.Observer;

import com.zentatix.android.asset.dialog.WithdrawCheckPasswordDialog;

/**
 * Starts the SMS and voice code countdowns of the withdraw check dialog when a voice code was
 * sent (true), and stops them when it failed (false).
 */
public final class CountdownVoiceTextViewStateObserver implements Observer<Boolean> {
    public final WithdrawCheckPasswordDialog dialog;

    public CountdownVoiceTextViewStateObserver(WithdrawCheckPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Boolean started) {
        // LiveData may hold null, and unboxing null in the if below would throw, so null returns
        // here first.
        if (started == null) {
            return;
        }
        // The voice code replaces the SMS one, so both timers run (and stop) together.
        if (started) {
            // Each view is checked on its own, so a missing one does not stop the other from
            // counting down.
            if (dialog.phoneLayout != null) {
                dialog.phoneLayout.startCountdown();
            }
            if (dialog.voiceVerificationTV != null) {
                dialog.voiceVerificationTV.startCountdown();
            }
        } else {
            // Stopping uses the same null checks, so a failed send never touches a view the dialog
            // does not have.
            if (dialog.phoneLayout != null) {
                dialog.phoneLayout.stopCountdown();
            }
            if (dialog.voiceVerificationTV != null) {
                dialog.voiceVerificationTV.stopCountdown();
            }
        }
    }
}
