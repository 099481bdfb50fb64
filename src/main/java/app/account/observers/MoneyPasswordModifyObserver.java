/*
 * Drives the countdown timers on the money password modify activity from integer events. Event 11
 * starts the email code layout, and event 12 starts both the phone code layout and the voice
 * verification view. Event 14 stops the email layout, and event 15 stops both phone-side timers.
 * Null and any other code do nothing. Each view is null-checked, so an event that arrives before
 * its view exists is dropped, not queued. The phone layout and the voice view are started and
 * stopped together, which keeps the two phone-side countdowns in step.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.MoneyPasswordModifyActivity;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

import java.util.Objects;

public final class MoneyPasswordModifyObserver implements Observer {
    public final MoneyPasswordModifyActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        MoneyPasswordModifyActivity host = activity;
        Integer result = (Integer) resultObj;
        Objects.requireNonNull(host);
        if (result != null) {
            switch (result) {
                case 11:
                    VerificationCodeLayout verificationCodeLayout = host.emailLayout;
                    if (verificationCodeLayout != null) {
                        verificationCodeLayout.startCountdown();
                    }
                    break;
                case 12:
                    VerificationCodeLayout verificationCodeLayout2 = host.phoneLayout;
                    if (verificationCodeLayout2 != null) {
                        verificationCodeLayout2.startCountdown();
                    }
                    if (host.voiceVerificationTV != null) {
                        host.voiceVerificationTV.startCountdown();
                    }
                    break;
                // Although the default branch is placed among the cases, it matches only values
                // other than 11, 12, 14 and 15, because the position of a label in a switch does
                // not change which branch is chosen.
                default:
                    break;
                case 14:
                    VerificationCodeLayout verificationCodeLayout3 = host.emailLayout;
                    if (verificationCodeLayout3 != null) {
                        verificationCodeLayout3.stopCountdown();
                    }
                    break;
                case 15:
                    VerificationCodeLayout verificationCodeLayout4 = host.phoneLayout;
                    if (verificationCodeLayout4 != null) {
                        verificationCodeLayout4.stopCountdown();
                    }
                    if (host.voiceVerificationTV != null) {
                        host.voiceVerificationTV.stopCountdown();
                    }
                    break;
            }
        }
    }

    public MoneyPasswordModifyObserver(MoneyPasswordModifyActivity activity) {
        this.activity = activity;
    }
}
