package com.huawei.secure.android.common.encrypt.utils;

import android.util.Log;

/**
 * Stand-in for the Huawei secure-encrypt SDK's log helper (not served here; R8 named it b_2 with
 * method f): writes errors to Logcat.
 */
public class LogsUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
