/*
 * Handles the result of initializing the cloud push channel. A failure is only logged. On success
 * it reads the device id through PushRegistrar, compares it with the id kept in the
 * "sp_zentatix_push_config" preferences, stores a changed id and uploads it for the current host,
 * then registers the phone-vendor channels through the same registrar. Storing and uploading run
 * only when a PushHelperWrapper was given, while vendor registration runs either way.
 */
package f.d.a.push.init;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;

import app.common.util.AppUtils;
import app.push.PushHelper;
import app.push.PushHelperWrapper;
import app.push.PushUploadConsumer;
import app.network.ApiPaths;
import app.util2.AppContext;

public class CloudChannelInitCallback implements CommonCallback {
    public final Context context;
    public final PushHelperWrapper pushConfig;
    public final PushRegistrar pushService;

    public CloudChannelInitCallback(PushRegistrar pushService, PushHelperWrapper pushConfig, Context context) {
        this.pushService = pushService;
        this.pushConfig = pushConfig;
        this.context = context;
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        Log.d("PushService", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        String token = pushService.getDeviceId2();
        if (pushConfig != null) {
            Application application = AppContext.application;
            boolean alreadySaved = false;
            // A null stored value (nothing saved yet) never equals a non-empty id, so the first
            // successful init with an id both stores and uploads it.
            String currentToken = application.getSharedPreferences("sp_zentatix_push_config", 0).getString("push_token_key", null);
            PushHelper pushHelper = pushConfig.helper;
            // 只在设备 id 变化时保存并上传
            if (!TextUtils.isEmpty(token)) {
                if (TextUtils.equals(token, currentToken)) {
                    alreadySaved = true;
                } else {
                    AppContext.application.getSharedPreferences("sp_zentatix_push_config", 0).edit().putString("push_token_key", token)
                            .apply();
                }
            }
            if (!alreadySaved) {
                pushHelper.apiClient.service.uploadToken(ApiPaths.host, token).subscribe(PushUploadConsumer.instance);
            }
        }

        if (AppUtils.verboseLogEnabled) {
            Log.d("PushService", "init cloudchannel success");
        }

        // Any exception thrown by vendor registration ends here and does not reach the push SDK
        // that called onSuccess.
        try {
            // 注册厂商通道
            pushService.registerVendors(context);
        } catch (Exception e) {

        }
    }
}
