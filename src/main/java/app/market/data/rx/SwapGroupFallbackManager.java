/*
 * Holds swap groups for the GroupedMarketSource interface and builds them the same way
 * SwapGroupManager does. applyGroupMaps files every second-level swap group under one synthetic
 * "swap" parent and caches all of their items in MarketManager by code. getMarkets flattens the
 * held groups back into one list of items.
 */
package app.market.data.rx;

import app.common.util.AppUtils;

import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import app.market.view.GroupedMarketSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import market.kline.api.MarketRepository;

public class SwapGroupFallbackManager implements GroupedMarketSource {
    public Map<String, MarketGroupData> groups;

    public SwapGroupFallbackManager(MarketRepository client) {
        groups = new LinkedHashMap<>();
    }

    @Override
    public List<MarketData> getMarkets() {
        List<MarketData> data = null;
        if (groups != null && !groups.isEmpty()) {
            data = new ArrayList<>();
            for (Map.Entry<String, MarketGroupData> entries : groups.entrySet()) {
                MarketGroupData group = entries.getValue();
                if (AppUtils.isMapNotEmpty(group.getSubMaps())) {
                    for (Map.Entry<String, SecondaryGroupData> entry : group.getSubMaps().entrySet()) {
                        SecondaryGroupData subMap = entry.getValue();
                        if (subMap != null && AppUtils.isListNotEmpty(subMap.getItems())) {
                            data.addAll(subMap.getItems());
                        }
                    }
                }
            }
        }
        return data;
    }

    @Override
    public void applyGroupMaps(MarketGroupMaps marketGroupMaps) {
        List<MarketGroupData> data = marketGroupMaps.getSwap();
        // A null or empty swap list leaves the current groups as they are.
        if (AppUtils.isListNotEmpty(data)) {
            groups.clear();
            int count = data.size();
            List<MarketData> marketDataList = new ArrayList<>();
            // suppose category = swap
            MarketGroupData parentGroup = new MarketGroupData(AppUtils.getString(R.string.swrap_contract),
                    null, 0, "swap", "swap");
            // After a rebuild this is the only key in groups.
            groups.put("swap", parentGroup);
            for (int index = 0; index < count; index++) {
                MarketGroupData group = data.get(index);
                if (AppUtils.isListNotEmpty(group.getItems())) {
                    List<SecondaryGroupData> items = group.getItems();
                    // The fetched group loses its sub-group list, so the sub-groups are reachable
                    // only under parentGroup.
                    group.setItems(null);

                    if (items == null) {
                        continue;
                    }

                    int size = items.size();

                    for (int i = 0; i < size; ++i) {
                        SecondaryGroupData item = items.get(i);
                        parentGroup.putSubMaps(item.getGroup(), item);
                        if (AppUtils.isListNotEmpty(item.getItems()))
                            marketDataList.addAll(item.getItems());
                    }
                }
            }
            // keep latest data
            MarketManager.getInstance().cacheMarketData(marketDataList);
        }
    }
}
