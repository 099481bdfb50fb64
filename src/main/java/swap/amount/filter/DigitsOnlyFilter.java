package swap.amount.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Filter to permit only digit inputs.
 */
public class DigitsOnlyFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // If the user prepends 0 to digits, ignore it.
        // e.g. "0" on empty field.
        if (TextUtils.equals(source, "0") && dstart == 0) {
            return "";
        }

        // Everything that is not an ASCII digit is removed, including signs and decimal points.
        // Returning an empty string rejects the input.
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; ++i) {
            char c = source.charAt(i);
            boolean isDigit = '0' <= c && c <= '9';
            if (isDigit) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
