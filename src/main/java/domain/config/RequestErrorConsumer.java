/*
 * Error handler for a config request that ignores the error and stamps the requester's end time
 * with Integer.MAX_VALUE; doOnError still passes the error downstream.
 */
package domain.config;

import io.reactivex.functions.Consumer;

public final class RequestErrorConsumer implements Consumer {
    public final DomainRequester requester;
    @Override
    public final void accept(final Object o) {
        final DomainRequester requester = this.requester;
        final Throwable t = (Throwable)o;
        // a failed request gets a very late end time
        requester.endTime = Integer.MAX_VALUE;
    }
    public RequestErrorConsumer(final DomainRequester requester) {
        this.requester = requester;
    }
}
