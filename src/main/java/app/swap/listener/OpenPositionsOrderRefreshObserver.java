package app.swap.listener;

import app.util3.FragmentUtils;

import androidx.lifecycle.Observer;

import swap.trading.view.SwapOptDataView;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

/**
 * Applies a new open position mode to the positions order screen and reloads.
 */
public final class OpenPositionsOrderRefreshObserver implements Observer {

    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapOpenPositionsOrderFragment fragment = this.fragment;
        Integer event = (Integer) arg;

        // Ignored while inactive; a null event throws on unboxing.
        if (FragmentUtils.isFragmentActive(fragment)) {
            SwapOpenPositionsOrderPresenter presenter = fragment.presenter;
            int mode = event;
            SwapOptDataView optData = presenter.optData;
            // Without a selected symbol nothing is set or loaded.
            if (optData != null) {
                // The mode is set first so the load that follows uses it.
                presenter.positionRepository.setOpenPositionMode(optData.getSymbol(), mode);
                presenter.positionRepository.loadPositions(presenter.optData.getSymbol());
            }
        }
    }

    public OpenPositionsOrderRefreshObserver(SwapOpenPositionsOrderFragment fragment) {
        this.fragment = fragment;
    }
}
