/*
 * Wraps Toast.makeText with the short duration; the caller shows the toast.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the app's short toasts.
 */
public final class ToastMaker {
    private ToastMaker() {
    }

    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
