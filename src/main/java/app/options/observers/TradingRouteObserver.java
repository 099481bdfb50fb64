/*
 * Forwards each market-data change to the trading fragment as a route change, wrapping the data in
 * route parameters with 3 as the first argument.
 */
package app.options.observers;

import androidx.lifecycle.Observer;

import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.data.MarketData;

public final class TradingRouteObserver implements Observer<MarketData> {
    
    public TradingRouteObserver(final OptionsTradingFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void onChanged(MarketData it) {
        fragment.onRouteChanged(new MainRouteParams(3, it));
    }
    
    public final OptionsTradingFragment fragment;
}
