/*
 * Clears the callback's columns whenever accept runs. The argument must be a Disposable or the
 * cast throws; it is otherwise unused. A null callback turns the call into a no-op.
 */
package app.market.data.rx;

import app.market.view.ColumnListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class StartConsumer implements Consumer {

    public final ColumnListener callback;

    public StartConsumer(ColumnListener callback) {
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
