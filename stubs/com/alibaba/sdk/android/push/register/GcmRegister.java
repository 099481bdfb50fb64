package com.alibaba.sdk.android.push.register;

import android.content.Context;

/**
 * Stand-in for the Aliyun push SDK's FCM channel (not served here). The vendor push service is not
 * present here, so registration reports false, as the SDK does on a device without it.
 */
public class GcmRegister {

    public static boolean register(Context context, String appId, String appKey) {
        // Always false; appId and appKey are ignored, while the SDK's version uses them to
        // register the channel on a device that has it.
        return false;
    }
}
