/*
 * Shows the given code through FragmentUtils.showMessage, then dismisses the reCAPTCHA dialog that
 * owns the bridge. The message is shown before the dialog is dismissed.
 */
package app.account.dialog.listeners;

import app.util3.FragmentUtils;
import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;

public final class CaptchaSaveRunnable implements Runnable {
    public final GoogleReCaptchaDialog.JsBridge dialog;
    public final String code;

    public CaptchaSaveRunnable(GoogleReCaptchaDialog.JsBridge dialog, String code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override public void run() {
        FragmentUtils.showMessage(code);
        dialog.getOwner().dismissDialog();
    }
}
