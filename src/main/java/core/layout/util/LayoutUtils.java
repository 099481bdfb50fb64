/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package core.layout.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.Arrays;

/**
 * Small layout helpers: inflating an item view for a parent, dp to pixels, joining values.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Inflates the layout with the parent's layout params, without attaching it. */
    public static View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        // Passing the parent with attach set to false gives the root LayoutParams of the parent's
        // type, while leaving the adding to the caller, as adapters require.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /** Pixels for a size in dp on this screen, rounded. */
    public static int dpToPx(float dp) {
        // Uses the system display density, e.g. 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** The values' texts joined with the separator; null gives "". */
    public static String join(Iterable<?> values, String separator) {
        return values == null ? "" : TextUtils.join(separator, values);
    }

    /**
     * A null array also gives ""; any other array is joined through the Iterable version.
     */
    public static String join(Object[] values, String separator) {
        return values == null ? "" : join(Arrays.asList(values), separator);
    }
}
