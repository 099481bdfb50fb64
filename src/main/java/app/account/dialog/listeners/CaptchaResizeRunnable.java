/*
 * Hides the reCAPTCHA dialog's progress view, then resizes the web view container to fit captcha
 * content of a given width, centring it when it fits on the screen.
 */
package app.account.dialog.listeners;

import android.widget.FrameLayout;

import app.common.util.AppUtils;
import com.zentatix.android.account.dialog.GoogleReCaptchaDialog;

public final class CaptchaResizeRunnable implements Runnable {
    public final GoogleReCaptchaDialog.JsBridge dialog;
    public final int width;

    public CaptchaResizeRunnable(GoogleReCaptchaDialog.JsBridge dialog, int width) {
        this.dialog = dialog;
        this.width = width;
    }

    @Override public void run() {
        dialog.getOwner().progressView.hide();
        // The content width is multiplied by the web view's current scale, so scale 2.0 and width
        // 300 give 600 px.
        int scaledWidth = (int) (dialog.getOwner().webView.getScale() * width);
        // On a 1080 px screen, 600 px leaves 480, so the target is 600 + 240 = 840. A scaled width
        // of 1200 leaves -120, so the target is the full 1080.
        int remaining = AppUtils.getScreenWidth() - scaledWidth;
        // 内容比屏幕宽时铺满屏幕,否则在两侧各留一半余量
        int targetWidth = remaining <= 0 ? AppUtils.getScreenWidth() : scaledWidth + remaining / 2;
        // This cast needs webviewLayout to sit in a FrameLayout parent; otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialog.getOwner().webviewLayout.getLayoutParams();
        layoutParams.width = targetWidth;
        dialog.getOwner().webviewLayout.setLayoutParams(layoutParams);
    }
}
