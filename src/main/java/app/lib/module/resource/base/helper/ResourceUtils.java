/*
 * Reads strings through the application-wide AppContext.application, so callers need no Context,
 * and shows the refused-order toast only when a Context is given.
 */
package app.lib.module.resource.base.helper;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.zentatix.android.R;

import app.util2.AppContext;

/**
 * Strings of the app's resources, and the tip shown when an order was refused.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(@StringRes int resId) {
        // AppContext.application must be set before the first call, or this throws a
        // NullPointerException.
        return AppContext.application.getString(resId);
    }

    /** The order was refused: a short tip tells the user to check the order and try again. */
    public static void showErrorTip(Context context) {
        if (context != null) {
            Toast.makeText(context, R.string.order_failed_tip, Toast.LENGTH_SHORT).show();
        }
    }
}
