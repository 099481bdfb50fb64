/*
 * Only afterTextChanged acts. It takes the whole current text, clears the editable and passes the
 * text to CaptchaView.applyCode together with the view this watcher was built for.
 */
package app.captcha;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentatix.android.base.component.captchaview.CaptchaView;

/**
 * Moves what is typed into the hidden EditText into the captcha cells, then clears the EditText
 * so that each key press arrives as new text.
 */
public final class CodeTextWatcher implements TextWatcher {
    public final CaptchaView captchaView;

    public CodeTextWatcher(CaptchaView captchaView) {
        this.captchaView = captchaView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() == 0) {
            return;
        }
        // The text is copied first, because editable is the live buffer and is empty after the
        // clear.
        String text = editable.toString();
        // Clearing re-enters this method with empty text, which returns above.
        editable.clear();
        // applyCode gets everything that arrived in one change, so a pasted "123456" comes through
        // whole rather than one digit at a time.
        CaptchaView.applyCode(captchaView, text);
    }
}
