/*
 * Starts or stops the phone-side countdowns of the money password forget activity from a Boolean.
 * True starts both the phone code layout and the voice verification view, and false stops both. A
 * null value does nothing, and each view is skipped while it is unset. It acts on the same two
 * views as events 12 and 15 of MoneyPasswordForgetObserver, so a timer started by either observer
 * can be stopped by the other.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.MoneyPasswordForgetActivity;
import com.zentatix.android.account.view.V2VerificationCodeLayout;

import java.util.Objects;

public final class MoneyPasswordForgetPhoneObserver implements Observer {
    public final MoneyPasswordForgetActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        MoneyPasswordForgetActivity host = activity;
        Boolean result = (Boolean) resultObj;
        Objects.requireNonNull(host);
        if (result != null) {
            if (result) {
                V2VerificationCodeLayout v2VerificationCodeLayout = host.phoneLayout;
                if (v2VerificationCodeLayout != null) {
                    v2VerificationCodeLayout.startCountdown();
                }
                if (host.voiceVerificationTV != null) {
                    host.voiceVerificationTV.startCountdown();
                }
            } else {
                V2VerificationCodeLayout v2VerificationCodeLayout2 = host.phoneLayout;
                if (v2VerificationCodeLayout2 != null) {
                    v2VerificationCodeLayout2.stopCountdown();
                }
                if (host.voiceVerificationTV != null) {
                    host.voiceVerificationTV.stopCountdown();
                }
            }
        }
    }

    public MoneyPasswordForgetPhoneObserver(MoneyPasswordForgetActivity activity) {
        this.activity = activity;
    }
}
