package com.huawei.hms.support.log;

import android.util.Log;

/**
 * Stand-in for the HMS base SDK's log (com.huawei.hms:base, not served here): writes to Logcat.
 */
public class HMSLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
