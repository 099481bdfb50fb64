/*
 * Inflates layouts, shows or hides views, and debounces taps. The debounce keeps the last accepted
 * tap time in one static field shared by every caller, so a tap on one control blocks taps on any
 * other within the window.
 */
package app.util2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public class ViewUtil {
    public static View inflateView(Context context, @LayoutRes
            int layoutId, @Nullable ViewGroup root) {
        // With attachToRoot set, a non-null root makes inflate return root itself rather than the
        // new layout; a null root returns the inflated view, unattached.
        return LayoutInflater.from(context).inflate(layoutId, root, true);
    }

    public volatile static long lastClickTime;

    public synchronized static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // Only accepted taps update lastClickTime: taps at 0, 300 and 600 ms are accepted,
        // rejected, then accepted. A negative interval, as after a clock change, counts as a new
        // tap.
        if (0 <= interval && interval < 400) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public synchronized static boolean isRapidClickWithin(long ms) {
        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;
        // This shares lastClickTime with isRapidClick, so a long window here also delays taps
        // checked with the 400 ms window, and the reverse.
        if (0 <= interval && interval < ms) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /** Same debounce as isRapidClick: a second tap within 400 ms is a repeat. */
    public static boolean isFastClick() {
        return isRapidClick();
    }

    public static boolean isFastDoubleClick() {
        return isRapidClick();
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // Hiding uses GONE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
