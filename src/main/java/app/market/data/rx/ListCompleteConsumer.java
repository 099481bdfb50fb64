/*
 * Stores the received column list on the callback and then refreshes it, setting before refreshing
 * so the refresh runs after the new list is in place. With a null callback the list is discarded.
 */
package app.market.data.rx;

import app.market.view.ColumnListener;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListCompleteConsumer implements Consumer {

    public final ColumnListener callback;

    public ListCompleteConsumer(ColumnListener callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        ColumnListener callback = this.callback;
        List columns = (List) o;
        if (callback != null) {
            callback.setColumns(columns);
            callback.refreshColumns();
        }
    }
}
