/*
 * Starts cancelling a pending order when its undo button is clicked. The first click flags the
 * order as in progress, shows a view in the row and passes the order to the adapter's
 * UndoCallback. Later clicks do nothing while the flag stays set.
 */
package app.swap.item;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.adapter.SwapPendingOrderAdapter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.trade.undo.UndoCallback;

/**
 * 合约普通委托列表项中的撤单按钮点击监听器。
 */
public final class SwapPendingOrderUndoClickListener
        implements View.OnClickListener {

    public final SwapPendingOrderAdapter adapter;
    public final TradingOrderData item;
    public final BaseViewHolder holder;

    public SwapPendingOrderUndoClickListener(SwapPendingOrderAdapter adapter,
            TradingOrderData item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The in-progress flag on the order keeps repeated taps from firing duplicate cancel
        // requests.
        if (!item.isUndoInProgress()) {
            item.setUndoInProgress(true);
            holder.setVisible(2131362196, true);
            UndoCallback callback = adapter.listener;
            if (callback != null) {
                callback.onUndo(item);
            }
        }
    }
}
