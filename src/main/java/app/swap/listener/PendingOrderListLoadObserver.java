/*
 * Redraws one row of the pending-order list when the observed value names an order key. The key is
 * looked up in the adapter data with AppUtils.indexOf. The row is refreshed only when the
 * RefreshRecyclerView exists, the key is found and the row is not past the last visible position.
 * During a layout pass the update is posted as a NotifyItemChangedTask instead of being applied at
 * once.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderListFragment;

import app.adapter.item.NotifyItemChangedTask;
import app.common.util.AppUtils;

import app.util3.FragmentUtils;

public final class PendingOrderListLoadObserver implements Observer {
    public final SwapPendingOrderListFragment fragment;

    public PendingOrderListLoadObserver(SwapPendingOrderListFragment swapPendingOrderListFragment) {
        this.fragment = swapPendingOrderListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SwapPendingOrderListFragment swapPendingOrderListFragment = this.fragment;
        String orderKey = (String) value;
        int index = AppUtils.indexOf(swapPendingOrderListFragment.adapter.data, orderKey);
        RefreshRecyclerView refreshRecyclerView = swapPendingOrderListFragment.mRefreshRecyclerView;
        // Example: with last visible position 7, a key at index 5 is refreshed, while one at index
        // 9 or a negative index is skipped.
        if (refreshRecyclerView != null && index >= 0 && FragmentUtils.findLastVisiblePosition(refreshRecyclerView.getRecyclerView().getLayoutManager()) >= index) {
            // RecyclerView rejects change notifications while it computes layout, so that case
            // posts the task to run after the current pass.
            if (!swapPendingOrderListFragment.mRefreshRecyclerView.getRecyclerView().isComputingLayout()) {
                swapPendingOrderListFragment.mRefreshRecyclerView.notifyRangeChanged(index, 1);
            } else {
                swapPendingOrderListFragment.mRefreshRecyclerView.getRecyclerView().post(new NotifyItemChangedTask(swapPendingOrderListFragment.adapter, index, 1));
            }
        }
    }
}
