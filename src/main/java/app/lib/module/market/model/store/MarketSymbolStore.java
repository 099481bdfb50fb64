/*
 * A stateless singleton that forwards a symbol code to the shared market cache.
 */
package app.lib.module.market.model.store;

import android.text.TextUtils;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

/**
 * Looks up a market by its symbol code in the markets the app has cached.
 */
public final class MarketSymbolStore {
    public static final MarketSymbolStore instance = new MarketSymbolStore();

    private MarketSymbolStore() {
    }

    /**
     * The cached market for this code, or null for an empty code or a market not (yet) loaded.
     */
    public MarketData find(String symbol) {
        // Null and empty codes return null without asking the cache.
        if (TextUtils.isEmpty(symbol)) {
            return null;
        }
        return MarketCacheManageApi.getInstance().getMarketData(symbol);
    }
}
