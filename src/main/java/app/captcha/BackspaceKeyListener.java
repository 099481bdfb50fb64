/*
 * Deletes the last entered character of a CaptchaView on a key event, removing it from codeChars
 * and then redrawing the cells.
 */
package app.captcha;

import android.view.KeyEvent;
import android.view.View;

import com.zentatix.android.base.component.captchaview.CaptchaView;

import java.util.List;
import java.util.Objects;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final CaptchaView captchaView;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        CaptchaView captchaView = this.captchaView;
        Objects.requireNonNull(captchaView);
        // Only key code 67 with action 0 and a non-empty code list is handled; anything else
        // returns false, so the event is not consumed.
        if (i != 67 || keyEvent.getAction() != 0 || captchaView.codeChars.size() <= 0) {
            return false;
        }
        List<String> list = captchaView.codeChars;
        list.remove(list.size() - 1);
        captchaView.refreshCells();
        return true;
    }

    public BackspaceKeyListener(CaptchaView captchaView) {
        this.captchaView = captchaView;
    }
}
