package com.huawei.hms.base.ui;

import android.util.Log;

/**
 * Stand-in for the HMS base UI log helper (com.huawei.hms:base, not served here; R8 named it
 * a_2.a). A message marked as sensitive is written without its text.
 */
public class LogUtil {

    public static void e(String tag, String msg, boolean sensitive) {
        Log.e(tag, sensitive ? "[" + (msg == null ? 0 : msg.length()) + " chars hidden]" : msg);
    }
}
