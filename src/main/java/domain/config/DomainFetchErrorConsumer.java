/*
 * When fetching the domain list fails, ignores the error and still probes the domains
 * RemoteDomainSource already knows, which getDomainList fills from cached domains or the current
 * base URLs.
 */
package domain.config;

import io.reactivex.functions.Consumer;

public final class DomainFetchErrorConsumer implements Consumer {
    public final RemoteDomainSource source;
    @Override
    public final void accept(final Object o) {
        final RemoteDomainSource source = this.source;
        final Throwable t = (Throwable)o;
        source.probeDomains();
    }
    public DomainFetchErrorConsumer(final RemoteDomainSource source) {
        this.source = source;
    }
}
