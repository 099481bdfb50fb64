/*
 * Watches the state of the request that the fund password dialog started, and dismisses the dialog
 * only when that state is COMPLETED.
 */
package app.account.dialog.listeners;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.dialog.VerifyFundPasswordDialog;
import com.zentatix.android.cxt.data.StateData;

/**
 * Closes the fund password dialog once the parent's request completes; an error keeps it open for
 * another try.
 */
public class VerifyFundCompleteObserver implements Observer<StateData.State> {
    public final VerifyFundPasswordDialog dialog;

    public VerifyFundCompleteObserver(VerifyFundPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(StateData.State state) {
        // Every other state, null included, fails this test and leaves the dialog as it is.
        if (state == StateData.State.COMPLETED) {
            dialog.dismissDialog();
        }
    }
}
