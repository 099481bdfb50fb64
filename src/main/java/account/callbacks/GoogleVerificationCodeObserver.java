/*
 * Maps integer codes from a LiveData to countdown actions on the email and phone layouts of
 * SetGoogleVerificationStep2Fragment. Code 11 starts and 14 stops the email countdown, and 12
 * starts and 15 stops the phone countdown.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.fragment.SetGoogleVerificationStep2Fragment;

public class GoogleVerificationCodeObserver implements Observer<Integer> {

    public final SetGoogleVerificationStep2Fragment googleStep2Fragment;

    public GoogleVerificationCodeObserver(SetGoogleVerificationStep2Fragment googleStep2Fragment) {
        this.googleStep2Fragment = googleStep2Fragment;
    }

    @Override
    public void onChanged(Integer start) {
        // Null is filtered out first because switching on a null Integer unboxes it and throws.
        if (start != null) {
            switch (start) {
                case 11:
                    if (this.googleStep2Fragment.emailLayout != null) {
                        this.googleStep2Fragment.emailLayout.startCountdown();
                    }
                    break;
                case 12:
                    if (this.googleStep2Fragment.phoneLayout != null) {
                        this.googleStep2Fragment.phoneLayout.startCountdown();
                    }
                    break;
                case 14:
                    if (this.googleStep2Fragment.emailLayout != null) {
                        this.googleStep2Fragment.emailLayout.stopCountdown();
                    }
                    break;
                case 15:
                    if (this.googleStep2Fragment.phoneLayout != null) {
                        this.googleStep2Fragment.phoneLayout.stopCountdown();
                    }
                    break;
                // Any other value, for example 13 or 16 which PasswordCodeObserver reacts to,
                // falls through here without effect, so one code stream can serve several screens.
                default:
                    break;
            }
        }
    }

}
