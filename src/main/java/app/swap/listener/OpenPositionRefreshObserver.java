package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import swap.trading.view.SwapOptDataView;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionListPresenter;

/**
 * Applies a new open position mode and reloads positions for the current symbol.
 */
public final class OpenPositionRefreshObserver implements Observer {

    public final SwapOpenPositionListFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapOpenPositionListFragment fragment = this.fragment;
        Integer event = (Integer) arg;

        // Ignored while the fragment is inactive; a null event throws on unboxing.
        if (FragmentUtils.isFragmentActive(fragment)) {
            SwapOpenPositionListPresenter presenter = fragment.presenter;
            int mode = event;
            SwapOptDataView optData = presenter.view;
            // Without a view neither the mode nor the reload is applied; a new mode reloads the
            // positions, whose margins depend on it.
            if (optData != null && mode >= 0) {
                presenter.fetchPositions();
            }
        }
    }

    public OpenPositionRefreshObserver(SwapOpenPositionListFragment fragment) {
        this.fragment = fragment;
    }
}
