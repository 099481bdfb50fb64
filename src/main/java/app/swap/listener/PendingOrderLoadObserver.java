/*
 * Handles the same key-based row refresh for SwapPendingOrderFragment and its
 * LoadMoreRecyclerView. The key's index is found in the adapter data, and a missing key or a view
 * that is not yet set skips the update. During layout, the change is posted as a
 * NotifyItemChangedTask rather than applied immediately.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;

import app.adapter.item.NotifyItemChangedTask;
import app.common.util.AppUtils;

import app.util3.FragmentUtils;

/**
 * Refreshes one pending-order row when the observed key changes. Only rows at or before the last
 * visible position are refreshed.
 */
public final class PendingOrderLoadObserver implements Observer {
    public final SwapPendingOrderFragment fragment;

    public PendingOrderLoadObserver(SwapPendingOrderFragment swapPendingOrderFragment) {
        this.fragment = swapPendingOrderFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SwapPendingOrderFragment swapPendingOrderFragment = this.fragment;
        String orderKey = (String) value;
        // The adapter must be set before values arrive, since it is used without a check; a
        // negative index is treated as not found by the next condition.
        int index = AppUtils.indexOf(swapPendingOrderFragment.adapter.data, orderKey);
        LoadMoreRecyclerView loadMoreRecyclerView = swapPendingOrderFragment.mLoadMoreRecyclerView;
        if (loadMoreRecyclerView != null && index >= 0 && FragmentUtils.findLastVisiblePosition(loadMoreRecyclerView.getRecyclerView().getLayoutManager()) >= index) {
            // Notifying while the RecyclerView computes layout is not allowed, so that case defers
            // the update by posting it to the RecyclerView.
            if (!swapPendingOrderFragment.mLoadMoreRecyclerView.getRecyclerView().isComputingLayout()) {
                swapPendingOrderFragment.mLoadMoreRecyclerView.notifyRangeChanged(index, 1);
            } else {
                swapPendingOrderFragment.mLoadMoreRecyclerView.getRecyclerView().post(new NotifyItemChangedTask(swapPendingOrderFragment.adapter, index, 1));
            }
        }
    }
}
