package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Stand-in for the Aliyun push SDK (not served here). There is no push server to talk to, so the
 * channel "opens" locally: the device id is made once per install and kept in SharedPreferences,
 * as the SDK keeps its own.
 */
public class PushServiceFactory {

    public static final LocalCloudPushService service = new LocalCloudPushService();

    public static void init(Context context) {
        service.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    public static class LocalCloudPushService implements CloudPushService {
        public Context context;
        public String deviceId = "";

        @Override
        public void register(Context context, CommonCallback callback) {
            this.context = context.getApplicationContext();
            SharedPreferences sp = this.context.getSharedPreferences("stub_cloud_push", 0);
            String id = sp.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            // There is no failure path: a non-null callback always gets onSuccess("success"),
            // while the SDK's register reports a failed registration through onFailed.
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        /** The account this device is bound to, or null. */
        public String account;

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            if (callback != null) {
                callback.onSuccess(account);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            if (callback != null) {
                callback.onSuccess("success");
            }
        }
    }
}
