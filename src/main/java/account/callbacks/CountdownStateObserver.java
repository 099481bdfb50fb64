/*
 * Drives both countdown widgets of a SetPasswordFragment from a Boolean LiveData: true starts the
 * code button and voice verification countdowns, false stops both, and null does nothing. Each
 * widget is null-checked on its own, so a missing view does not block the other one.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.fragment.SetPasswordFragment;

public final class CountdownStateObserver implements Observer<Boolean> {

    public final SetPasswordFragment passwordFragment;

    public CountdownStateObserver(SetPasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onChanged(Boolean start) {
        // A null emission is skipped before use, since testing it as a boolean would unbox it and
        // throw.
        if (start != null) {
            if (start) {
                if (passwordFragment.pwObtainCode != null) {
                    passwordFragment.pwObtainCode.startCountdown();
                }
                if (passwordFragment.voiceVerificationTV != null) {
                    passwordFragment.voiceVerificationTV.startCountdown();
                }
            } else {
                if (passwordFragment.pwObtainCode != null) {
                    passwordFragment.pwObtainCode.stopCountdown();
                }
                if (passwordFragment.voiceVerificationTV != null) {
                    passwordFragment.voiceVerificationTV.stopCountdown();
                }
            }
        }
    }

}
