/*
 * Writes each price string from a LiveData into the buy side of the trading fragment's buy/sell
 * layout.
 */
package app.swap.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;

public final class TradingBuyLayoutObserver implements Observer {

    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object value) {
        SwapTradingFragment fragment = this.fragment;
        String event = (String) value;

        // A null or empty string is ignored, so it never clears a price already shown, and a
        // missing layout drops the value as well.
        if (fragment.buySellLayout != null && !TextUtils.isEmpty(event)) {
            fragment.buySellLayout.buyLayout.fillPrice(event);
        }
    }

    public TradingBuyLayoutObserver(SwapTradingFragment fragment) {
        this.fragment = fragment;
    }
}
