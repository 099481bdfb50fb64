package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Aliyun push SDK (com.aliyun.ams:alicloud-android-push, not served here): the
 * result callback of a push SDK call.
 */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
