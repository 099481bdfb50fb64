/*
 * Click handler for one pending order's undo button. It marks the order as in progress, updates
 * the button, then tells the adapter's undo listener.
 */
package app.options.pending;

import android.view.View;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.options.adapter.OptionsPendingOrderAdapter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.trade.undo.UndoCallback;

import java.util.Objects;

public final class PendingOrderUndoClick implements View.OnClickListener {
    public final OptionsPendingOrderAdapter adapter;
    public final TradingOrderData order;
    public final BaseViewHolder holder;

    public PendingOrderUndoClick(OptionsPendingOrderAdapter adapter, TradingOrderData order, BaseViewHolder holder) {
        this.adapter = adapter;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        OptionsPendingOrderAdapter adapter = this.adapter;
        TradingOrderData order = this.order;
        BaseViewHolder holder = this.holder;
        // This only checks that the adapter is non-null. Order and holder are used without a
        // check.
        Objects.requireNonNull(adapter);

        // The per-order flag turns repeated taps into no-ops while an undo is pending.
        if (order.isUndoInProgress()) return;
        order.setUndoInProgress(true);
        // The flag and the view state are set before the listener runs. If no listener is set,
        // they stay set and later taps keep being ignored.
        holder.setViewState(R.id.tv_undo, true);

        UndoCallback listener = adapter.listener;
        if (listener != null) {
            listener.onUndo(order);
        }
    }
}
