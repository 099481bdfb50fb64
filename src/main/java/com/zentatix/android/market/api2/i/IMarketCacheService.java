/*
 * Contract for the market cache module. Load methods report through a CoinListener, and getters
 * expose the cached transaction, order book and minute-line sources. MarketCacheManageApi obtains
 * an implementation by routing to /market/service and casting the result to this type, and it
 * forwards every method here.
 */
package com.zentatix.android.market.api2.i;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.router.template.IProvider;

import app.market.chart.MapEntryHandler;
import app.market.view.BoardSource;
import app.market.view.CoinListener;
import app.market.view.GroupedMarketSource;
import app.market.view.MarketSource;

import java.util.List;

public interface IMarketCacheService extends IProvider {

    void loadOrderbook(String symbol, CoinListener listener);

    void loadKLines(List<? extends MapEntryHandler> entries, int type, CoinListener listener);

    void clearCache();

    GroupedMarketSource getTransactionCache();

    MarketSource getOrderbookCache();

    void loadTransactions(CoinListener listener);

    MarketData getMarketData(String symbol);

    BoardSource getMinlineCache();
}
