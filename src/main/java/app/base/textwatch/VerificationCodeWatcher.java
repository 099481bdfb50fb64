/*
 * Hides the verification layout's format error view once the watched text is cleared.
 */
package app.base.textwatch;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class VerificationCodeWatcher extends SimpleTextWatcher {
    public final VerificationCodeLayout layout;

    public VerificationCodeWatcher(VerificationCodeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only null or zero-length text triggers this; any non-empty text leaves the error view's
        // visibility as it was.
        if (s == null || TextUtils.isEmpty(s)) {
            layout.formatErrorView.setVisibility(View.GONE);
        }
    }
}
