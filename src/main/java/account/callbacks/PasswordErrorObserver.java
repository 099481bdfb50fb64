/*
 * Sends every string a LiveData emits, null included, to SetPasswordFragment's static
 * showInvitationCodeError along with the held fragment, which decides how to show it.
 */
package account.callbacks;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.fragment.SetPasswordFragment;

public class PasswordErrorObserver implements Observer<String> {

    public final SetPasswordFragment passwordFragment;

    public PasswordErrorObserver(SetPasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onChanged(String result) {
        SetPasswordFragment.showInvitationCodeError(passwordFragment, result);
    }

}
