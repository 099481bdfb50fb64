/*
 * Turns each MarketData update into a route change on the trading fragment by wrapping it in
 * MainRouteParams with a fixed first argument of 3.
 */
package app.swap.listener;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;

public final class TradingMarketRouteObserver implements Observer {

    public final SwapTradingFragment fragment;

    @Override
    public final void onChanged(Object arg) {
        SwapTradingFragment fragment = this.fragment;
        MarketData market = (MarketData) arg;

        // The market object is passed on unchanged, so a null update also reaches onRouteChanged.
        fragment.onRouteChanged(new MainRouteParams(3, market));
    }

    public TradingMarketRouteObserver(SwapTradingFragment fragment) {
        this.fragment = fragment;
    }
}
