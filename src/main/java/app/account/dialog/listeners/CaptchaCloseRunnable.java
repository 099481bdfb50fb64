/*
 * When run, this gets the reCAPTCHA dialog that owns the given JsBridge and dismisses it. The
 * bridge is the only state it keeps.
 */
package app.account.dialog.listeners;

import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;

public final class CaptchaCloseRunnable implements Runnable {
    public final GoogleReCaptchaDialog.JsBridge dialog;

    public CaptchaCloseRunnable(GoogleReCaptchaDialog.JsBridge dialog) {
        this.dialog = dialog;
    }

    @Override public void run() {
        dialog.getOwner().dismissDialog();
    }
}
