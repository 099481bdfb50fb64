/*
 * Rx consumer, scheduled after a socket failure, that re-subscribes the wrapped subscription.
 */
package app.market.subscription;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class RefreshConsumer implements Consumer {
    public final /* synthetic */ OrderSubscriptionBase f$0;

    public /* synthetic */ RefreshConsumer(OrderSubscriptionBase orderSubscriptionBase) {
        this.f$0 = orderSubscriptionBase;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object trigger) {
        OrderSubscriptionBase orderSubscriptionBase = this.f$0;
        // Resending first and then applying every key refreshes the view model for each topic
        // without waiting for a push.
        orderSubscriptionBase.sendRequest();
        orderSubscriptionBase.subscribeAll();
    }
}
