package app.otc.im.config;

import com.zentatix.android.otc.data.OTCIMConfigData;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.functions.Consumer;

/**
 * Logs in again with the config fetched after the user signature expired, and keeps it on the
 * listener so a later reconnect logs in with it too.
 */
public final class IMReloginConsumer implements Consumer<OTCIMConfigData> {
    public final IMSDKListener listener;

    public IMReloginConsumer(IMSDKListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(OTCIMConfigData config) {
        listener.config = config;
        V2TIMManager.getInstance().login(config.getUserId(), config.getUserSig(), new IMLoginCallback(listener.service));
    }
}
