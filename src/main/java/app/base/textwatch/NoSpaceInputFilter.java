/*
 * Drops inserted text only when it is exactly one space; longer input containing spaces, such as a
 * pasted "a b", passes unchanged.
 */
package app.base.textwatch;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class NoSpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return TextUtils.equals(source, " ") ? "" : source;
    }
}
