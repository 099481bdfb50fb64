/*
 * Handles Integer events for the trading fragment's tabs while the fragment is active. Event 2
 * also reloads the presenter's data, and every event is passed to the pager adapter with page
 * index 0.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

public final class TradingTabObserver implements Observer {

    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapTradingFragment fragment = this.fragment;
        Integer event = (Integer) arg;

        if (FragmentUtils.isFragmentActive(fragment)) {
            if (event == 2) {
                fragment.presenter.reloadData();
            }

            // The page refresh needs both the pager adapter and the tab layout to exist. While
            // either is null, event 2 still reloads the data.
            if (fragment.pagerAdapter != null && fragment.tabLayout != null) {
                fragment.pagerAdapter.refreshPage(0, event);
            }
        }
    }

    public TradingTabObserver(SwapTradingFragment fragment) {
        this.fragment = fragment;
    }
}
