/*
 * Restores a CommitButton's idle look when run: successIcon is hidden and commitTextTV shown
 * again, so any Runnable-accepting scheduler can trigger the reset.
 */
package app.base.textwatch;

import android.view.View;

import com.zentatix.android.base.component.view.CommitButton;

public class CommitButtonResetTask implements Runnable {
    public final CommitButton commitButton;

    public CommitButtonResetTask(CommitButton commitButton) {
        this.commitButton = commitButton;
    }

    @Override
    public void run() {
        commitButton.successIcon.setVisibility(View.GONE);
        commitButton.commitTextTV.setVisibility(View.VISIBLE);
    }
}
