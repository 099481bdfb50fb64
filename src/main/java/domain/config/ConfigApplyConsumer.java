/*
 * Passes a fetched app config, with a flag fixed at construction, to
 * RemoteDomainSource.applyConfig. A true flag makes that method also switch to the config's domain
 * and save it, while false only records the config.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;

import io.reactivex.functions.Consumer;

public final class ConfigApplyConsumer implements Consumer {
    public final RemoteDomainSource source;
    public final boolean fromCache;
    @Override
    public final void accept(final Object o) {
        final RemoteDomainSource source = this.source;
        final boolean fromCache = this.fromCache;
        source.applyConfig((AppConfigData)o, fromCache);
    }
    public ConfigApplyConsumer(final RemoteDomainSource source, final boolean fromCache) {
        this.source = source;
        this.fromCache = fromCache;
    }
}
