/*
 * Starts both SetPasswordFragment countdowns, the code button and the voice verification view, on
 * code 13 and stops both on code 16; null and every other code are ignored.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.fragment.SetPasswordFragment;

public class PasswordCodeObserver implements Observer<Integer> {

    public final SetPasswordFragment passwordFragment;

    public PasswordCodeObserver(SetPasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onChanged(Integer start) {
        // The null check must come first, because comparing a null Integer with 13 would unbox it
        // and throw.
        if (start != null) {
            if (start == 13) {
                passwordFragment.pwObtainCode.startCountdown();
                passwordFragment.voiceVerificationTV.startCountdown();
            } else if (start == 16) {
                passwordFragment.pwObtainCode.stopCountdown();
                passwordFragment.voiceVerificationTV.stopCountdown();
            }
        }
    }

}
