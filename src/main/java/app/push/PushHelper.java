/*
 * Reports push events and uploads the push token through one shared instance, created when the
 * class loads. The constructor builds the token source and the API client that both methods use.
 * Both calls subscribe without keeping the subscription and pass the response body to a consumer.
 */
package app.push;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zentatix.android.account.api.export.UserService;

import app.network.ApiPaths;
import f.d.a.push.init.PushRegistrar;

public class PushHelper {

    public static PushHelper instance = new PushHelper();

    public static PushHelper getInstance() {
        return instance;
    }


    public PushRegistrar tokenProvider;

    public PushApiClient apiClient;

    public PushHelper() {
        this.tokenProvider = new PushRegistrar();
        this.apiClient = new PushApiClient();
    }

    @SuppressLint("CheckResult")
    public void reportEvent(String eventType, long eventTime, String url, String pushTime,
                            String taskId) {
        String pushbase =
                UserService.getInstance().getAppConfig().getStatics_base_uri();
        // A null or empty base from the config skips the report; otherwise one trailing slash is
        // trimmed, so "base/" becomes "base" and "base//" becomes "base/".
        if (TextUtils.isEmpty(pushbase)) {
            return;
        }
        if (pushbase.endsWith("/")) {
            pushbase = pushbase.substring(0, pushbase.length() - 1);
        }
        apiClient.service.reportAnalysis(pushbase, eventType, eventTime, url, pushTime,
                taskId).subscribe(PushAnalysisConsumer.instance);
    }

    public void uploadPushToken() {
        String deviceId = this.tokenProvider.getDeviceId2();
        this.apiClient.service.uploadToken(ApiPaths.host, deviceId).subscribe(PushUploadConsumer.instance);
    }
}
