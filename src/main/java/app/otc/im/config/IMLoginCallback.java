/*
 * Receives the result of the IM login started in IMSDKListener.onConnectSuccess and only logs it.
 * Neither outcome changes the service's state or starts a retry.
 */
package app.otc.im.config;

import app.common.util.AppUtils;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.Objects;

public class IMLoginCallback implements V2TIMCallback {
    public final IMConfigService service;

    public IMLoginCallback(IMConfigService service) {
        this.service = service;
    }

    @Override
    public void onSuccess() {
        IMConfigService iMConfigService = this.service;
        Objects.requireNonNull(iMConfigService);
        AppUtils.logErrorVerbose("OTCIMConfigService", "im login success");

    }

    @Override
    public void onError(int code, String desc) {
        IMConfigService iMConfigService = this.service;
        Objects.requireNonNull(iMConfigService);

        // The SDK's error code and description are logged as received, for diagnosis.
        AppUtils.logErrorVerbose("OTCIMConfigService", "im login error: code=" + code + ",desc = " + desc);
    }
}
