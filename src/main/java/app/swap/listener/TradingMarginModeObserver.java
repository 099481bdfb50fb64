/*
 * Applies a new margin-mode string to the trading presenter's order parameters and view, then
 * refreshes data if the fragment is active.
 */
package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

public final class TradingMarginModeObserver implements Observer {

    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapTradingFragment fragment = this.fragment;
        String mode = (String) arg;

        SwapTradingPresenter presenter = fragment.presenter;
        // These two steps run even when the fragment is inactive, so the order parameters and view
        // follow every event.
        presenter.orderParams.setMarginMode(mode);
        presenter.view.refreshMarginMode();

        if (FragmentUtils.isFragmentActive(fragment)) {
            // Only the data refresh depends on the fragment being active.
            fragment.presenter.refreshIfReady(false);
        }
    }

    public TradingMarginModeObserver(SwapTradingFragment fragment) {
        this.fragment = fragment;
    }
}
