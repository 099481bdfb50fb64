/*
 * Flips the presenter's isTradingTab flag, switches the filter label's start icon to match, and
 * reloads the pending orders.
 */
package app.swap.ui.handler;

import android.widget.TextView;

import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;
import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;

import java.util.function.Consumer;

public final class PendingOrderFilterToggle implements Consumer {
    public final SwapFilterPendingOrderView filterView;

    @Override
    public final void accept(Object presenter) {
        SwapFilterPendingOrderView swapFilterPendingOrderView = this.filterView;
        SwapPendingOrderPresenter swapPendingOrderPresenter = (SwapPendingOrderPresenter) presenter;
        // The flag is flipped before the icon is chosen and the orders are reloaded, so both
        // follow the new value. Two calls in a row return everything to the starting state.
        swapPendingOrderPresenter.isTradingTab = !swapPendingOrderPresenter.isTradingTab;
        TextView textView = swapFilterPendingOrderView.filterTV;
        // With no filter label, the icon step is skipped, but the flag still flips and the orders
        // still reload.
        if (textView != null) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(swapPendingOrderPresenter.isTradingTab ? 2131231106 : 2131231107, 0, 0, 0);
        }
        swapPendingOrderPresenter.loadPendingOrders();
    }

    public PendingOrderFilterToggle(SwapFilterPendingOrderView swapFilterPendingOrderView) {
        this.filterView = swapFilterPendingOrderView;
    }
}
