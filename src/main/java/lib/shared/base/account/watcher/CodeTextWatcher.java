/*
 * Text watcher for a verification code layout that hides its format error when the field empties.
 */
package lib.shared.base.account.watcher;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.account.view.V2VerificationCodeLayout;

import app.base.textwatch.SimpleTextWatcher;

/**
 * Hides the code's format error once the code field is cleared.
 */
public class CodeTextWatcher extends SimpleTextWatcher {
    public final V2VerificationCodeLayout layout;

    public CodeTextWatcher(V2VerificationCodeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty also covers null; this watcher only ever hides the hint and never
        // shows it again.
        if ((s == null || TextUtils.isEmpty(s)) && layout.formatErrorHint != null) {
            layout.formatErrorHint.setVisibility(View.GONE);
        }
    }
}
