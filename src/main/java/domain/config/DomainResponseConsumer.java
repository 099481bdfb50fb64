/*
 * On a config response, stamps the end time and stores the round-trip time on the domain. It then
 * attaches that domain to the config so FasterDomainSelector can compare answers and applyConfig
 * knows which domain answered.
 */
package domain.config;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.Domain;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class DomainResponseConsumer implements Consumer {
    public final DomainRequester requester;
    public final Domain domain;
    @Override
    public final void accept(final Object o) {
        final DomainRequester requester = this.requester;
        final Domain domain = this.domain;
        final AppConfigData appConfigData = (AppConfigData)o;
        Objects.requireNonNull(requester);
        requester.endTime = System.currentTimeMillis();
        if (appConfigData != null) {
            // Example: a request started at 1000 ms and answered at 1240 ms gives an exec time of
            // 240.
            domain.setExecTime(requester.endTime - requester.startTime);
            appConfigData.setDomain(domain);
        }
    }
    public DomainResponseConsumer(final DomainRequester requester, final Domain domain) {
        this.requester = requester;
        this.domain = domain;
    }
}
