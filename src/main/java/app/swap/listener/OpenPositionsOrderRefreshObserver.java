/*
 * On an Integer event for the open-positions order fragment, refreshes its open positions through
 * the presenter. This happens only when the fragment is active, the presenter has a view and the
 * value is zero or more.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import swap.trading.view.SwapOptDataView;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

public final class OpenPositionsOrderRefreshObserver implements Observer {

    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapOpenPositionsOrderFragment fragment = this.fragment;
        Integer event = (Integer) arg;

        if (FragmentUtils.isFragmentActive(fragment)) {
            SwapOpenPositionsOrderPresenter presenter = fragment.presenter;
            // For example, -1 skips the refresh, while 0 or 3 trigger it.
            int mode = event;
            SwapOptDataView optData = presenter.view;
            // Without a view nothing is loaded; a new mode reloads the positions, whose margins
            // depend on it.
            if (optData != null && mode >= 0) {
                presenter.refreshOpenPositions();
            }
        }
    }

    public OpenPositionsOrderRefreshObserver(SwapOpenPositionsOrderFragment fragment) {
        this.fragment = fragment;
    }
}
