/*
 * When run, this asks the bridge for its owning reCAPTCHA dialog and dismisses that dialog. The
 * bridge is the only state it holds.
 */
package app.account.dialog.listeners;

import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;

public final class CaptchaDismissRunnable implements Runnable {
    public final GoogleReCaptchaDialog.JsBridge dialog;

    public CaptchaDismissRunnable(GoogleReCaptchaDialog.JsBridge dialog) {
        this.dialog = dialog;
    }

    @Override public void run() {
        dialog.getOwner().dismissDialog();
    }
}
