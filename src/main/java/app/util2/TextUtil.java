/*
 * Reads text from views and inputs with null becoming "", tests for empty or "null" text, colors
 * part of a string, and joins two strings through string-resource formats via AppUtils. The read
 * methods never return null, so callers can chain trim or equals on the result. mode and
 * defaultMode both equal DEFAULT_FLAG.
 */
package app.util2;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.AppUtils;

import com.zentatix.utils.R;

import java.util.regex.Pattern;

public class TextUtil {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Matches text made only of whitespace, optionally around "null" in any letter case, such as "
     * NuLL ".
     */
    private static final Pattern NULL_OR_EMPTY_PATTERN = Pattern
            .compile("(^(\\s)*(((n|N)(u|U)(l|L)(l|L)))?(\\s)*$)");

    public static SpannableStringBuilder colorSpan(String text, int start, int end,
            int textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(textColor);
        // start and end must lie inside text, or setSpan throws. EXCLUSIVE_EXCLUSIVE leaves text
        // inserted at either edge of the range uncolored.
        builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String getTrimmedText(EditText editText) {
        String text = "";
        // A null view or null content gives ""; otherwise the surrounding whitespace is trimmed.
        if (editText != null && editText.getText() != null) {
            text = editText.getText().toString();
            if (text != null) {
                text = text.trim();
            }
            return TextUtils.isEmpty(text) ? "" : text;
        }
        return text;
    }

    public static String getEditableString(Editable editable) {
        return editable != null ? editable.toString() : "";
    }

    public static String getViewString(TextView textView) {
        return textView != null && textView.getText() != null ?
                textView.getText().toString() : "";
    }

    public static boolean isNullText(CharSequence text) {
        // String.equals is true only for a String argument, so a Spannable that reads "null" is
        // not matched, and neither are "NULL" or " null ".
        return text == null || text.length() == 0 || "null".equals(text);
    }

    public static boolean isEmptyInput(EditText input) {
        // Input holding only spaces counts as empty, because getTrimmedText trims it first.
        return input == null || TextUtils.isEmpty(getTrimmedText(input));
    }

    public static String formatPair(String first, String second) {
        // The two values fill the arguments of the str_str resource format in order.
        return AppUtils.getStringWithArgs(R.string.str_str, first,
                second);
    }

    public static String formatSpaced(String first, String second) {
        return AppUtils.getStringWithArgs(R.string.str_space_str, first, second);
    }

    /** Read by some callers before formatting a title; the default text mode. */
    public static final int mode = DEFAULT_FLAG;
    public static final int defaultMode = DEFAULT_FLAG;

    /** The view's text, "" when it has none. */
    public static String getText(TextView textView) {
        CharSequence text = textView == null ? null : textView.getText();
        return text == null ? "" : text.toString();
    }

    /** The trimmed text of an input. */
    public static String getInputText(TextView input) {
        // getText has already turned null into "", so trim never meets null and a null view gives
        // "".
        return getText(input).trim();
    }

    /** The value after its label: "Price: 12" from "Price: " and "12"; null counts as "". */
    public static String formatWithPrefix(String prefix, String value) {
        // A null prefix with "12" gives "12", and two nulls give "".
        return (prefix == null ? "" : prefix) + (value == null ? "" : value);
    }
}
