/*
 * Implements three market source interfaces at once. One getMarkets serves both MarketSource and
 * GroupedMarketSource, each getter returns null, and applyGroupMaps does nothing.
 */
package app.market.view;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;

import java.util.List;

public class MarketDataHolder implements MarketSource, BoardSource, GroupedMarketSource {
    @Override
    public List<MarketData> getMarkets() {
        return null;
    }

    @Override
    public void applyGroupMaps(MarketGroupMaps marketGroupMaps) {

    }

    @Override
    public List<MarketData> getBoards() {
        return null;
    }
}
