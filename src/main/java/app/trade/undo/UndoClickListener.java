/*
 * Handles a tap on one order row's undo control: it marks the order as busy, shows a view in the
 * row's holder by resource id, and passes the order to the adapter's callback.
 */
package app.trade.undo;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.adapter.CurrentEntrustOrdersAdapter;
import com.zentatix.android.spot.data.TradingOrderData;

public final class UndoClickListener implements View.OnClickListener {
    public final CurrentEntrustOrdersAdapter adapter;
    public final TradingOrderData order;
    public final BaseViewHolder holder;

    public UndoClickListener(final CurrentEntrustOrdersAdapter adapter, final TradingOrderData order, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        // Ignore clicks while an undo request for this order is already running
        if (!order.isUndoInProgress()) {
            // The flag is set before the callback, and even when no callback is attached, so
            // further taps on this order are ignored until other code clears it.
            order.setUndoInProgress(true);
            holder.setVisible(2131362196, true);
            UndoCallback callback = adapter.callback;
            if (callback != null) {
                callback.onUndo(order);
            }
        }
    }
}
