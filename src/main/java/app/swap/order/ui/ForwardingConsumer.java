/*
 * Passes each emitted item, unchanged and without a cast, to the listener held by its
 * SearchController.
 */
package app.swap.order.ui;

import io.reactivex.functions.Consumer;

public final class ForwardingConsumer implements Consumer {
    public final SearchController source;

    @Override
    public final void accept(Object object) {
        source.listener.onResult(object);
    }

    public ForwardingConsumer(SearchController outer) {
        source = outer;
    }
}
