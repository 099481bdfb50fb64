/*
 * Casts the argument to Throwable and, without inspecting it, asks the callback to refresh its
 * columns. The error is neither logged nor rethrown, and a null callback ignores it.
 */
package app.market.data.rx;

import app.market.view.ColumnListener;

import io.reactivex.functions.Consumer;

public final class ErrorCompleteConsumer implements Consumer {

    public final ColumnListener callback;

    public ErrorCompleteConsumer(ColumnListener callback) {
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
