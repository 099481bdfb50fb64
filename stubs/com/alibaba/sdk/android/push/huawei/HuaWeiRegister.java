package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

/**
 * Stand-in for the Aliyun push SDK's Huawei channel (not served here). The HMS push service is not
 * present outside a Huawei device, so registration reports false, as the SDK does there.
 */
public class HuaWeiRegister {

    public static boolean register(Application application) {
        // Always false, whatever the device, and the application is ignored; the SDK's version
        // registers the Huawei channel on a device that has HMS.
        return false;
    }
}
