/*
 * Flips the presenter's current-contract-only flag, swaps the filter label's start icon to match,
 * and reloads open positions with the new flag.
 */
package app.swap.listener;

import android.widget.TextView;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;

import java.util.function.Consumer;

public final class FilterToggleConsumer implements Consumer {
    public final SwapOpenPositionsOrderFragment fragment;

    @Override
    public final void accept(Object p) {
        SwapOpenPositionsOrderPresenter presenter = (SwapOpenPositionsOrderPresenter) p;
        // The compound XOR assignment toggles the field and yields its new value, so filterOn is
        // true right after the filter is switched on.
        boolean filterOn = presenter.currentContractOnly ^= true;
        TextView filterText = fragment.mSwapFilterOrderView.pendingOrderTV;
        if (filterText != null) {
            // Picks one of two drawables by the new state and puts no icon on the other three
            // sides.
            filterText.setCompoundDrawablesRelativeWithIntrinsicBounds(filterOn ? 2131231106 : 2131231107, 0, 0, 0);
        }
        // Runs even when the label is null, so the list still follows the flag.
        presenter.refreshOpenPositions();
    }

    public FilterToggleConsumer(SwapOpenPositionsOrderFragment f) {
        this.fragment = f;
    }
}
