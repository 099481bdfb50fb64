/*
 * Routes the errors of a request made through the set-password presenter. Codes above 6500 put the
 * message into the invitation code LiveData of the presenter's view model, so it appears at that
 * field. Every other code, 6500 included, goes to the base error handling. A successful result
 * triggers nothing.
 */
package account.callback;

import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.presenter.SetPasswrodPresenter;
import com.zentatix.android.account.vm.InvitationCodeViewModel;

import app.ui.mvp.BasePresenterObserver;

public class InvitationCodeErrorObserver extends BasePresenterObserver {

    public final SetPasswrodPresenter presenter;

    public InvitationCodeErrorObserver(SetPasswrodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg, Throwable t) {
        // codes above 6500 are shown on the invitation code field
        if (6500 < code) {
            InvitationCodeViewModel invitationViewModel = presenter.invitationViewModel;
            // The field may still be null, so it is created here before setValue. LiveData keeps
            // its last value, so observers attached later still receive the message.
            if (invitationViewModel.invitationCode == null) {
                invitationViewModel.invitationCode = new MutableLiveData<>();
            }
            invitationViewModel.invitationCode.setValue(msg);
        } else {
            super.showError(code, msg, t);
        }
    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
    }
}
