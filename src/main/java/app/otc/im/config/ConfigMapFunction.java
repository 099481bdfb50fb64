/*
 * Turns the upstream trigger into a stream of IM config. A config handed in at construction is
 * emitted again as it is. A null one makes it request the config from the API through the
 * service's repository.
 */
package app.otc.im.config;

import com.zentatix.android.otc.data.OTCIMConfigData;

import app.network.ApiPaths;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Objects;

public final class ConfigMapFunction implements Function<Object, ObservableSource<OTCIMConfigData>> {
    public final IMConfigService service;
    public final OTCIMConfigData config;

    public ConfigMapFunction(IMConfigService service, OTCIMConfigData config) {
        this.service = service;
        this.config = config;
    }

    @Override
    public final ObservableSource<OTCIMConfigData> apply(Object value) {
        IMConfigService service = this.service;
        OTCIMConfigData config = this.config;
        String it = (String) value;
        Objects.requireNonNull(service);
        // The config is null only after a forced init or while the service holds no cached config,
        // so only those cases make a network request.
        return config == null ? service.helper.api.getImConfig(ApiPaths.IM_CONFIG_PATH) : Observable.just(config);
    }
}
