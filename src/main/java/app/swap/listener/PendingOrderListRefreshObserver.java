/*
 * Reloads pending orders when the observed value changes, but only while the fragment is alive and
 * its presenter's ordersLoader reports completed. This means no reload starts while a previous
 * load is still marked incomplete.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderListFragment;

import app.util3.FragmentUtils;

import java.util.Objects;

public final class PendingOrderListRefreshObserver implements Observer {
    public final SwapPendingOrderListFragment fragment;

    public PendingOrderListRefreshObserver(SwapPendingOrderListFragment swapPendingOrderListFragment) {
        this.fragment = swapPendingOrderListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SwapPendingOrderListFragment swapPendingOrderListFragment = this.fragment;
        Integer num = (Integer) value;
        Objects.requireNonNull(swapPendingOrderListFragment);
        if (FragmentUtils.isFragmentAlive(swapPendingOrderListFragment) && swapPendingOrderListFragment.presenter.ordersLoader.completed) {
            swapPendingOrderListFragment.presenter.loadPendingOrders();
        }
    }
}
