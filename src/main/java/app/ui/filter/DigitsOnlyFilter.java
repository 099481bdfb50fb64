/*
 * Input filter that keeps only the ASCII digits 0 to 9 from the inserted range and drops every
 * other character.
 */
package app.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 *仅仅支持数字过滤
 *
 */
public class DigitsOnlyFilter  implements InputFilter {
    @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder builder = new StringBuilder();
            for (int i = start; i < end; i++) {
                char tempChar = source.charAt(i);
                if ('0' <= tempChar && tempChar <= '9') {
                    builder.append(tempChar);
                }
            }
            // The code always returns a built string and never null, so an all-digit insert is
            // also replaced by a copy. For example, "a1b2" yields "12".
            return builder.toString();       //返回null表示接收输入的字符,返回"" 表示不接受输入的字符
    }

}
