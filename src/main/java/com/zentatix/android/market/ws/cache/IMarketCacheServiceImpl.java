/*
 * Implements the market cache service, registered under a router path, by forwarding every call to
 * the shared MarketManager.instance singleton. The load methods pass the symbol, list, type and
 * listener straight into MarketManager's subscription calls. The cache getters return the
 * manager's own fields, so callers work on the same objects the manager holds. The class keeps no
 * state, and init does nothing.
 */
package com.zentatix.android.market.ws.cache;

import android.content.Context;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.i.IMarketCacheService;
import com.zentatix.android.router.annotation.Router;

import app.market.chart.MapEntryHandler;
import app.ws.client.IMManager;
import app.market.view.BoardSource;
import app.market.view.MarketSource;
import app.market.view.GroupedMarketSource;
import app.market.view.CoinListener;
import app.market.data.rx.MarketManager;

import java.util.List;

@Router(path = "/market/service")
public class IMarketCacheServiceImpl implements IMarketCacheService {
    @Override
    public void loadOrderbook(String symbol, CoinListener listener) {
        // The listener receives whatever this quote subscription delivers for the symbol; the
        // false flag is passed through unchanged.
        MarketManager.instance.subscribeQuotes(symbol, false, listener);
    }

    @Override
    public void loadKLines(List<? extends MapEntryHandler> list, int type, CoinListener listener) {
        MarketManager.instance.quotesSubscriber.updateMarketItems(list, type, listener);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void clearCache() {
        // The per-code market data map is emptied first, so cacheGroups below runs against an
        // empty map.
        MarketManager.instance.marketDataByCode.clear();
        // The options held stay listed without a new fetch: their codes go back in, so other
        // modules still name them (the options provider) after a login.
        MarketManager.instance.optionsManager.cacheGroups();
    }

    @Override
    public GroupedMarketSource getTransactionCache() {
        // The manager field is returned as is, so later changes made inside MarketManager show
        // through to the caller.
        return MarketManager.instance.swapFallbackManager;
    }

    @Override
    public MarketSource getOrderbookCache() {
        return MarketManager.instance.swapManager;
    }

    @Override
    public void loadTransactions(CoinListener listener) {
        // This calls MarketManager.cancelSubscriptions with false and the caller's listener, and
        // opens no new subscription.
        MarketManager.instance.cancelSubscriptions(false, listener);
    }

    @Override
    public MarketData getMarketData(String symbol) {
        return MarketManager.instance.findMarketData(symbol);
    }

    @Override
    public BoardSource getMinlineCache() {
        return MarketManager.instance.spotManager;
    }

}
