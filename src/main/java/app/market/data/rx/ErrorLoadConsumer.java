/*
 * Handles a Throwable by only refreshing the callback's columns. The error itself is cast but
 * never read, and nothing happens when the callback is null.
 */
package app.market.data.rx;

import app.market.view.ColumnListener;

import io.reactivex.functions.Consumer;

public final class ErrorLoadConsumer implements Consumer {

    public final ColumnListener callback;

    public ErrorLoadConsumer(ColumnListener callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        ColumnListener listener = this.callback;
        Throwable throwable = (Throwable) o;
        if (listener != null) {
            listener.refreshColumns();
        }
    }
}
