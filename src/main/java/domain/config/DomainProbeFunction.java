/*
 * Maps each domain to a config request against that domain for the flatMap in
 * RemoteDomainSource.probeDomains. Each call uses a fresh DomainRequester so every request keeps
 * its own start and end times.
 */
package domain.config;

import com.zentatix.android.account.api.data.Domain;

import io.reactivex.functions.Function;

public final class DomainProbeFunction implements Function {
    public final RemoteDomainSource source;
    @Override
    public final Object apply(final Object o) {
        final DomainSource source = this.source;
        final Domain domain = (Domain)o;
        return new DomainRequester().requestConfig(source.getService(), domain);
    }
    public DomainProbeFunction(final RemoteDomainSource source) {
        this.source = source;
    }
}
