package app.otc.im.config;

import app.common.util.AppUtils;
import app.network.ApiPaths;
import com.zentatix.android.otc.data.OTCIMConfigData;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.Objects;

/**
 * Logs in once the SDK connects and logs in again when the user signature expires.
 */
public class IMSDKListener extends V2TIMSDKListener {
    public OTCIMConfigData config;
    public final IMConfigService service;

    public IMSDKListener(IMConfigService service, OTCIMConfigData config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnectSuccess() {
        AppUtils.logErrorVerbose("OTCIMConfigService", "imsdk success");
        IMConfigService service = this.service;
        // Uses the signature of the last fetched config; onUserSigExpired replaces an expired one.
        String userId = this.config.getUserId();
        String userSig = this.config.getUserSig();
        Objects.requireNonNull(service);
        V2TIMManager.getInstance().login(userId, userSig, new IMLoginCallback(service));
    }

    @Override
    public void onConnectFailed(int code, String error) {
        // Connection failure is only logged; no retry is scheduled here.
        AppUtils.logErrorVerbose("OTCIMConfigServiceerror", "code:" + code + "," + error);
    }

    @Override
    public void onUserSigExpired() {
        // The base handler runs first; the expired signature can't log in again, so a new config
        // is fetched and cached, and login is retried with its signature.
        super.onUserSigExpired();
        AppUtils.logErrorVerbose("OTCIMConfigService", "UserSigExpired");
        IMConfigService service = this.service;
        Objects.requireNonNull(service);
        service.helper.api.getImConfig(ApiPaths.IM_CONFIG_PATH)
                .doOnNext(new ConfigSaveConsumer(service))
                .subscribe(new IMReloginConsumer(this));
    }
}
