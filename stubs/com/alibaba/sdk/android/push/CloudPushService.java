package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for the Aliyun push SDK (not served here): the cloud channel service, with only the
 * members the app uses.
 */
public interface CloudPushService {

    /** Opens the cloud channel; the callback hears once whether it worked. */
    void register(Context context, CommonCallback callback);

    /** The device id that the push server knows this install by; empty before register. */
    String getDeviceId();

    /** Ties this device to an account, so pushes for that account reach it. */
    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
