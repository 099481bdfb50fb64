/*
 * Listener contract for symbol switches, refresh requests and received market data.
 */
package app.market.listener;

import com.zentatix.android.market.api2.data.MarketData;

public interface MarketCallback {
    void onSymbolChanged(String oldSymbol, String newSymbol);

    void onRefresh();

    void onMarketData(MarketData oldData);
}
