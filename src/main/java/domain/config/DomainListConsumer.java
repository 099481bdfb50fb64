/*
 * Handles a fetched domain list: it stores the list on RemoteDomainSource, writes a non-empty list
 * as JSON to the default key-value store, then starts the probe that picks the fastest domain. A
 * null result changes nothing and starts no probe.
 */
package domain.config;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.account.api.data.Domain;
import com.zentatix.android.account.domain.DomainResult;

import app.util2.KeyValueStore;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class DomainListConsumer implements Consumer {
    public final RemoteDomainSource source;
    @Override
    public final void accept(final Object o) {
        final RemoteDomainSource source = this.source;
        final DomainResult domainResult = (DomainResult)o;
        Objects.requireNonNull(source);
        if (domainResult != null) {
            final List<Domain> domain_list = domainResult.getDomain_list();
            // A null or empty list is stored too, and getDomainList then replaces it with cached
            // domains or the current base URLs.
            source.domains = domain_list;
            if (domain_list != null && !domain_list.isEmpty()) {
                final KeyValueStore keyValueStore = KeyValueStore.createDefault();
                final String json_DATA = JSON.toJSONString(domain_list);
                if (keyValueStore.isAvailable()) {
                    keyValueStore.mmkv.encode("app_config_domain_v2", json_DATA);
                }
            }
            source.probeDomains();
        }
    }
    public DomainListConsumer(final RemoteDomainSource source) {
        this.source = source;
    }
}
