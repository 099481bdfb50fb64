/*
 * Starts or stops the phone-side countdowns of the money password modify activity from a Boolean.
 * True starts both the phone code layout and the voice verification view, and false stops both. A
 * null value does nothing, and each view is skipped while it is unset. It acts on the same two
 * views as events 12 and 15 of MoneyPasswordModifyObserver, so a timer started by either observer
 * can be stopped by the other.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.MoneyPasswordModifyActivity;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import java.util.Objects;

public final class MoneyPasswordModifyPhoneObserver implements Observer {
    public final MoneyPasswordModifyActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        MoneyPasswordModifyActivity host = activity;
        Boolean result = (Boolean) resultObj;
        Objects.requireNonNull(host);
        if (result != null) {
            if (result) {
                VerificationCodeLayout verificationCodeLayout = host.phoneLayout;
                if (verificationCodeLayout != null) {
                    verificationCodeLayout.startCountdown();
                }
                if (host.voiceVerificationTV != null) {
                    host.voiceVerificationTV.startCountdown();
                }
            } else {
                VerificationCodeLayout verificationCodeLayout2 = host.phoneLayout;
                if (verificationCodeLayout2 != null) {
                    verificationCodeLayout2.stopCountdown();
                }
                if (host.voiceVerificationTV != null) {
                    host.voiceVerificationTV.stopCountdown();
                }
            }
        }
    }

    public MoneyPasswordModifyPhoneObserver(MoneyPasswordModifyActivity activity) {
        this.activity = activity;
    }
}
