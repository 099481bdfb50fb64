/*
 * Re-runs the password field's format check after every edit, through its optional
 * formatCheckListener. When that listener supplies non-empty input text, the result of
 * AppUtils.matchesRegex is pushed back through setEditable; when the edited text is empty,
 * bindInput is called as well.
 */
package app.base.textwatch;

import android.text.Editable;
import android.text.TextUtils;

import app.common.util.AppUtils;
import app.util2.TextUtil;
import com.zentatix.android.base.component.view.PasswordEditText;

public class PasswordTextWatcher extends SimpleTextWatcher {
    public final PasswordEditText passwordEditText;

    public PasswordTextWatcher(PasswordEditText passwordEditText) {
        this.passwordEditText = passwordEditText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean isEmpty = TextUtils.isEmpty(s);

        if (passwordEditText.formatCheckListener != null && !TextUtils.isEmpty(passwordEditText.formatCheckListener.getInputText())) {
            // The match uses the field's trimmed text, so leading or trailing spaces do not affect
            // it, while emptiness is taken from the raw Editable.
            boolean match = AppUtils.matchesRegex(
                    passwordEditText.formatCheckListener.getInputText(),
                    TextUtil.getTrimmedText(passwordEditText.editText));

            passwordEditText.formatCheckListener.setEditable(passwordEditText.editText, match);
        }

        // Runs after setEditable, so on an emptied field both calls happen, in that order.
        if (isEmpty && passwordEditText.formatCheckListener != null) {
            passwordEditText.formatCheckListener.bindInput(passwordEditText.editText);
        }
    }
}
