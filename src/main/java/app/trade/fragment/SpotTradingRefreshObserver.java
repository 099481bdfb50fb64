/*
 * Reloads the presenter's orders on each Integer emission, ignoring its value, but only while the
 * fragment is visible; emissions that arrive while it is hidden are dropped.
 */
package app.trade.fragment;

import androidx.lifecycle.Observer;

import com.zentatix.android.spot.fragment.SpotTradingFragment;

import app.util3.FragmentUtils;

public final class SpotTradingRefreshObserver implements Observer<Integer> {

    public final SpotTradingFragment fragment;

    public SpotTradingRefreshObserver(SpotTradingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Integer v) {
        if (FragmentUtils.isFragmentVisible(fragment)) {
            fragment.presenter.loadOrders();
        }
    }
}
