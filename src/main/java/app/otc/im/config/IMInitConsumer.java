/*
 * Runs last in the IM init chain. It takes the fetched or cached config and starts the IM SDK with
 * that config's app id. It also passes an IMSDKListener that keeps the same config for logging in
 * once connected.
 */
package app.otc.im.config;

import android.content.Context;

import com.zentatix.android.otc.data.OTCIMConfigData;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import f.d.a.context.LifecycleContext;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class IMInitConsumer implements Consumer {
    public final IMConfigService service;
    public final LifecycleContext activity;

    public IMInitConsumer(IMConfigService service, LifecycleContext activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        IMConfigService service = this.service;
        LifecycleContext activity = this.activity;
        OTCIMConfigData imConfig = (OTCIMConfigData) value;
        Objects.requireNonNull(service);

        Context context = activity.getContext();

        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);
        // The value must be a non-null config, since getSdkAppId is called on it directly. The
        // listener gets this config so that onConnectSuccess can log in with its user id and
        // signature.
        V2TIMManager.getInstance().initSDK(context, imConfig.getSdkAppId(), config, new IMSDKListener(service, imConfig));
    }
}
