/*
 * Passes every emitted item, unchanged, to the onResult callback of the repository held by its
 * KeywordSearchPipeline.
 */
package app.swap.order.ui;

import io.reactivex.functions.Consumer;

public final class PositionConsumer implements Consumer {
    public final KeywordSearchPipeline source;

    @Override
    public final void accept(Object object) {
        source.repository.onResult(object);
    }

    public PositionConsumer(KeywordSearchPipeline outer) {
        source = outer;
    }
}
