/*
 * Stamps the requester's start time in milliseconds when the config request is subscribed, and
 * DomainResponseConsumer subtracts it from the end time to get the domain's exec time. The
 * Disposable passed in is not used.
 */
package domain.config;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class RequestStartConsumer implements Consumer {
    public final DomainRequester requester;
    @Override
    public final void accept(final Object o) {
        final DomainRequester requester = this.requester;
        final Disposable disposable = (Disposable)o;
        Objects.requireNonNull(requester);
        requester.startTime = System.currentTimeMillis();
    }
    public RequestStartConsumer(final DomainRequester requester) {
        this.requester = requester;
    }
}
