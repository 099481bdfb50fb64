/*
 * Shows a SwapFilterPendingOrderView only while the fragment's order list has entries. The
 * argument to accept must be that view, since it is cast without a check.
 */
package app.swap.listener;

import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;

import app.common.util.AppUtils;

import java.util.function.Consumer;

public final class FilterPendingOrderConsumer implements Consumer {
    public final SwapPendingOrderFragment fragment;

    public FilterPendingOrderConsumer(SwapPendingOrderFragment swapPendingOrderFragment) {
        this.fragment = swapPendingOrderFragment;
    }

    @Override // j$.util.function.Consumer
    public final void accept(Object filterView) {
        SwapPendingOrderFragment swapPendingOrderFragment = this.fragment;
        ((SwapFilterPendingOrderView) filterView).setVisible(!AppUtils.isListEmpty(swapPendingOrderFragment.getOrders()));
    }
}
