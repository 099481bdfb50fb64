/*
 * Runnable that moves focus to the fragment's verification code field and opens the soft keyboard
 * for it. It reads googleVerifyET without a null check, so it must run only after that field is
 * set.
 */
package app.account.observers;

import com.zentatix.android.account.ac.Google2FAFragment;

import app.common.util.AppUtils;

public final class Google2FAFocusTask implements Runnable {
    public final Google2FAFragment activity;

    @Override

    public final void run() {
        Google2FAFragment host = activity;
        host.googleVerifyET.requestFocus();
        AppUtils.showKeyboard(host.googleVerifyET);
    }

    public Google2FAFocusTask(Google2FAFragment activity) {
        this.activity = activity;
    }
}
