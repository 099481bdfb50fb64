/*
 * Shows the given code through FragmentUtils.showMessage, then dismisses the slider validator
 * dialog that owns the bridge, in that order.
 */
package app.account.dialog.listeners;

import app.util3.FragmentUtils;
import com.zentatix.android.account.dialog.SliderValidatorDialog;

public final class SliderSaveRunnable implements Runnable {
    public final SliderValidatorDialog.JsBridge dialog;
    public final String code;

    public SliderSaveRunnable(SliderValidatorDialog.JsBridge dialog, String code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override public void run() {
        FragmentUtils.showMessage(code);
        dialog.getOwner().dismissDialog();
    }
}
