/*
 * Drives the countdown timers on the money password forget activity from integer events. Event 11
 * starts the email code layout, and event 12 starts both the phone code layout and the voice
 * verification view. Event 14 stops the email layout, and event 15 stops both phone-side timers.
 * Null and any other code do nothing. Each view is null-checked, so an event that arrives before
 * its view exists is dropped, not queued. The phone layout and the voice view are started and
 * stopped together, which keeps the two phone-side countdowns in step.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.MoneyPasswordForgetActivity;
import com.zentatix.android.account.view.V2VerificationCodeLayout;

import java.util.Objects;

public final class MoneyPasswordForgetObserver implements Observer {
    public final MoneyPasswordForgetActivity activity;

    @Override

    public final void onChanged(Object resultObj) {
        MoneyPasswordForgetActivity host = activity;
        Integer result = (Integer) resultObj;
        Objects.requireNonNull(host);
        if (result != null) {
            switch (result) {
                case 11:
                    V2VerificationCodeLayout v2VerificationCodeLayout = host.emailLayout;
                    if (v2VerificationCodeLayout != null) {
                        v2VerificationCodeLayout.startCountdown();
                    }
                    break;
                case 12:
                    V2VerificationCodeLayout v2VerificationCodeLayout2 = host.phoneLayout;
                    if (v2VerificationCodeLayout2 != null) {
                        v2VerificationCodeLayout2.startCountdown();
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
                    V2VerificationCodeLayout v2VerificationCodeLayout3 = host.emailLayout;
                    if (v2VerificationCodeLayout3 != null) {
                        v2VerificationCodeLayout3.stopCountdown();
                    }
                    break;
                case 15:
                    V2VerificationCodeLayout v2VerificationCodeLayout4 = host.phoneLayout;
                    if (v2VerificationCodeLayout4 != null) {
                        v2VerificationCodeLayout4.stopCountdown();
                    }
                    if (host.voiceVerificationTV != null) {
                        host.voiceVerificationTV.stopCountdown();
                    }
                    break;
            }
        }
    }

    public MoneyPasswordForgetObserver(MoneyPasswordForgetActivity activity) {
        this.activity = activity;
    }
}
