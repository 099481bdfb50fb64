/*
 * Cancels a take-profit/stop-loss order when its undo button is clicked. The first click hides the
 * button, flags the order and shows the row's progress bar. It then sends cancelOrder through the
 * presenter's repository and passes the response to ProfitLossDetailsObserver together with the
 * order id. Repeated clicks do nothing while the flag is set.
 */
package app.swap.item;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.adapter.SwapProfitLossListDetailAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapProfitLossDetailsPresenter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.swap.api.SwapApiClient;
import app.swap.order.ui.ProfitLossDetailsObserver;

/**
 * 合约止盈止损列表项中的撤单按钮点击监听器。
 */
public final class SwapProfitLossUndoClickListener
        implements View.OnClickListener {

    public final SwapProfitLossListDetailAdapter adapter;
    public final TradingOrderData item;
    public final BaseViewHolder holder;

    public SwapProfitLossUndoClickListener(SwapProfitLossListDetailAdapter adapter,
            TradingOrderData item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (!item.isUndoInProgress()) {
            // Both hiding the button and setting the flag block a second cancel request from the
            // same row.
            holder.setVisible(com.zentatix.android.R.id.undo_button, false);
            item.setUndoInProgress(true);
            holder.setVisible(com.zentatix.android.R.id.item_progress_bar, true);
            SwapProfitLossDetailsPresenter presenter = adapter.presenter;
            if (presenter != null) {
                String oid = item.getOid();
                SwapApiClient apiClient = presenter.detailRepository;
                // The request carries the repository host, the "swap" string and the order id.
                // Passing it through bindToLifecycle ties the subscription to the presenter's
                // lifecycle.
                apiClient.service.cancelOrder(apiClient.getHost(), "swap", oid)
                        .as(presenter.bindToLifecycle())
                        .subscribe(new ProfitLossDetailsObserver(presenter, oid));
            }
        }
    }
}
