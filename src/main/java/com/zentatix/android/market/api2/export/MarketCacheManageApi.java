/*
 * Process-wide facade over the market cache service that resolves the real IMarketCacheService
 * through the router on demand and forwards each call to it. When no service is found, load and
 * clear calls do nothing, the cache getters return the shared empty fallback holder, and
 * getMarketData returns a fresh empty MarketData. Callers can therefore use it without the market
 * module being present, at the cost of silent empty results. isServiceAvailable itself triggers
 * the lookup, so each forwarded call checks and resolves in one step.
 */
package com.zentatix.android.market.api2.export;

import android.content.Context;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.i.IMarketCacheService;

import app.market.chart.MapEntryHandler;
import app.market.view.BoardSource;
import app.market.view.CoinListener;
import app.market.view.GroupedMarketSource;
import app.market.view.MarketDataHolder;
import app.market.view.MarketSource;
import app.router.Router2;

import java.util.List;

public class MarketCacheManageApi implements IMarketCacheService {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    public volatile static MarketCacheManageApi instance;
    public IMarketCacheService service;
    // Empty holder returned while no market service is registered
    public MarketDataHolder fallback = new MarketDataHolder();

    private MarketCacheManageApi() {
    }


    public static MarketCacheManageApi getInstance() {
        if (instance == null) {
            synchronized (MarketCacheManageApi.class) {
                if (instance == null) {
                    instance = new MarketCacheManageApi();
                }
            }

        }
        return instance;
    }

    @Override
    public void loadOrderbook(String symbol, CoinListener listener) {
        if (isServiceAvailable())
            getService().loadOrderbook(symbol, listener);
    }

    @Override
    public void loadKLines(List<? extends MapEntryHandler> entries, int type, CoinListener listener) {
        if (isServiceAvailable())
            getService().loadKLines(entries, type, listener);
    }

    @Override
    public void clearCache() {
        if (isServiceAvailable())
            getService().clearCache();
    }

    @Override
    public GroupedMarketSource getTransactionCache() {
        if (isServiceAvailable())
            return getService().getTransactionCache();
        return fallback;
    }

    @Override
    public MarketSource getOrderbookCache() {
        if (isServiceAvailable())
            return getService().getOrderbookCache();
        return fallback;
    }

    /**
     * Left empty, so calling it does not forward initialisation to the routed service.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void loadTransactions(CoinListener listener) {
        if (isServiceAvailable())
            getService().loadTransactions(listener);
    }

    @Override
    public MarketData getMarketData(String symbol) {
        if (isServiceAvailable())
            return getService().getMarketData(symbol);
        // A new empty object is made on each call, so callers never share one mutable default.
        return new MarketData();
    }

    @Override
    public BoardSource getMinlineCache() {
        if (isServiceAvailable())
            return getService().getMinlineCache();
        return fallback;
    }

    public final boolean isServiceAvailable() {
        return getService() != null;
    }

    public final IMarketCacheService getService() {
        // The lookup runs only while the field is still null. A failed lookup is retried on every
        // later call, and once a service is found it is cached for this object's lifetime.
        if (service == null) {
            service = (IMarketCacheService) Router2.getInstance()
                    .buildPostcard("/market/service")
                    .navigate();
        }
        return service;
    }

}
