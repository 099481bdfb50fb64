/*
 * Caps the total text length at maxLength, which setMaxLength can change at any time. When an
 * insert does not fully fit, only its leading part that fits is kept.
 */
package app.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 最大长度的 InputFilter
 *
 */
public class MaxLengthFilter implements InputFilter, MaxLengthReceiver {

    public int maxLength = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 剩余可输入长度
        int keep = maxLength - (dest.length() - (dend - dstart));
        // For example, max 5 with dest "abcd" and "xyz" pasted with no selection gives keep 1, so
        // only "x" is inserted. Null tells the framework to accept the source unchanged.
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null;// keep original
        } else {
            keep += start;
            // Cutting right after a high surrogate would split a surrogate pair, so the cut moves
            // back one char. If that leaves nothing, the insert is dropped.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    @Override
    public void setMaxLength(int len) {

        this.maxLength = len;

    }

}
