/*
 * Caches each emitted IM config on the service, so the next init that is not forced reuses it
 * without a new request.
 */
package app.otc.im.config;

import com.zentatix.android.otc.data.OTCIMConfigData;

import io.reactivex.functions.Consumer;

public final class ConfigSaveConsumer implements Consumer<Object> {
    public final IMConfigService service;

    public ConfigSaveConsumer(IMConfigService service) {
        this.service = service;
    }

    @Override
    public final void accept(Object imConfig) {
        this.service.imConfig = (OTCIMConfigData) imConfig;
    }
}
