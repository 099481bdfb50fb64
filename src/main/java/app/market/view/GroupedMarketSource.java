/*
 * Source of market entries that can also take a group map to apply.
 */
package app.market.view;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;

import java.util.List;

/**
 * 分组行情
 */
public interface GroupedMarketSource {
    List<MarketData> getMarkets();

    void applyGroupMaps(MarketGroupMaps marketGroupMaps);
}
