/*
 * Clears the callback's columns on each call to accept. The argument is cast to Disposable but not
 * used otherwise, so a value of another type throws at the cast. A null callback makes the call do
 * nothing.
 */
package app.market.data.rx;

import app.market.view.ColumnListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableStartConsumer implements Consumer<Object> {

    public final ColumnListener callback;

    public DisposableStartConsumer(ColumnListener callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        ColumnListener listener = this.callback;
        Disposable disposable = (Disposable) o;
        if (listener != null) {
            listener.clearColumns();
        }
    }
}
