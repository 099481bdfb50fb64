/*
 * Starts or stops the countdown on the email verification screen's code layouts according to
 * integer events from an observed source. Events 11 and 14 start and stop the email layout, and
 * events 12 and 15 do the same for the phone layout. Null events, any other code, and layouts that
 * are not yet set are ignored.
 */
package app.account.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.ac.EmailVerificationActivity;

public class EmailVerificationObserver implements Observer {

    public final EmailVerificationActivity activity;

    public EmailVerificationObserver(EmailVerificationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {

        Integer event = (Integer) value;

        if (event != null){
            switch (event){
                case 11:

                    if (activity.emailLayout != null)
                        activity.emailLayout.startCountdown();

                    break;
                case 12:

                    if (activity.phoneLayout != null)
                        activity.phoneLayout.startCountdown();

                    break;
                case 14:
                    if (activity.emailLayout != null)
                        activity.emailLayout.stopCountdown();
                    break;

                case 15:
                    if (activity.phoneLayout != null)
                        activity.phoneLayout.stopCountdown();
                    break;
            }
        }
    }
}
