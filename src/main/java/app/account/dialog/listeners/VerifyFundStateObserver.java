/*
 * Switches the fund password dialog's commit button between its result look and its in-progress
 * look, based on the state it receives.
 */
package app.account.dialog.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zentatix.android.account.dialog.VerifyFundPasswordDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.cxt.data.StateData;

public class VerifyFundStateObserver implements Observer {
    public final VerifyFundPasswordDialog dialog;

    public VerifyFundStateObserver(VerifyFundPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        StateData.State state = (StateData.State) o;
        // Nothing happens for a null state or when the dialog has no commit button.
        if (state != null && dialog.commitTV != null) {
            // States are matched by ordinal, so reordering the State enum changes which branch
            // runs. Ordinals 0 and 4 show the result, 1 shows progress, and all others are
            // ignored.
            switch (state.ordinal()) {
                case 0:
                case 4:
                    dialog.commitTV.showResult();
                    break;
                case 1:
                    CommitButton commitTV = dialog.commitTV;
                    // Hiding the text, showing the progress bar and turning off clicks keeps the
                    // button from being pressed again while it is busy.
                    commitTV.commitTextTV.setVisibility(View.GONE);
                    commitTV.progressBar.setVisibility(View.VISIBLE);
                    commitTV.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    }
}
