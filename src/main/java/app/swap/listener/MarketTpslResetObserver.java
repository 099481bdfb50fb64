/*
 * Any Integer event makes the market TP/SL fragment's take-profit and stop-loss input layouts
 * update their input mode.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapMarketTPSLFragment;

public final class MarketTpslResetObserver implements Observer {

    public final SwapMarketTPSLFragment fragment;

    @Override
    public final void onChanged(Object o) {
        SwapMarketTPSLFragment fragment = this.fragment;
        Integer event = (Integer) o;

        // Each layout is null-checked on its own, so one can update while the other does not exist
        // yet.
        if (fragment.tpInputLayout != null) {
            fragment.tpInputLayout.updateInputMode();
        }
        if (fragment.slInputLayout != null) {
            fragment.slInputLayout.updateInputMode();
        }
    }

    public MarketTpslResetObserver(SwapMarketTPSLFragment fragment) {
        this.fragment = fragment;
    }
}
