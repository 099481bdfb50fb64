package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the old support library's ContextCompat, which refresh-footer-classics 2.0.6 still
 * calls (no androidx build of that footer is served); it hands on to androidx.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
