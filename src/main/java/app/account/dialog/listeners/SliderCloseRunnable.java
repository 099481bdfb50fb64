/*
 * When run, this dismisses the slider validator dialog that owns the given bridge. The bridge is
 * its only state.
 */
package app.account.dialog.listeners;

import com.zentatix.android.account.dialog.SliderValidatorDialog;

public final class SliderCloseRunnable implements Runnable {
    public final SliderValidatorDialog.JsBridge dialog;

    public SliderCloseRunnable(SliderValidatorDialog.JsBridge dialog) {
        this.dialog = dialog;
    }

    @Override public void run() {
        dialog.getOwner().dismissDialog();
    }
}
