package com.meizu.cloud.pushinternal;

import android.util.Log;

/**
 * Stand-in for the Meizu push SDK's logger (com.meizu.flyme.internet:push-internal, not served
 * here): writes to Logcat.
 */
public class DebugLogger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
