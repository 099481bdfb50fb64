/*
 * Keeps the spot category as an insertion-ordered map of groups. It exposes all their items as one
 * board list through BoardSource and builds sub-tab columns for one tab. updateSpot rebuilds the
 * map from a fetched MarketGroupMaps under a single synthetic "spot" parent and pushes every item
 * into MarketManager's code cache. hasData reports whether groups currently holds any entry.
 */
package app.market.data.rx;

import app.common.util.AppUtils;

import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import app.market.view.BoardSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import market.kline.api.MarketRepository;

public class SpotGroupManager implements BoardSource {

    /**
     * 现货所有交易品种
     */
    public Map<String, MarketGroupData> groups;

    public MarketRepository client;

    public SpotGroupManager(MarketRepository client) {
        this.client = client;
        groups = new LinkedHashMap<>();
    }

    /**
     * Same layout as the options version, except that the router also receives the parent group's
     * big category. An empty map, an unknown tab or a tab without sub-groups gives the immutable
     * empty list.
     */
    public final List<Column> buildSubColumns(Map<String, MarketGroupData> groups, String tabName) {
        if (AppUtils.isMapNotEmpty(groups)) {
            MarketGroupData group = groups.get(tabName);
            if (group == null || !AppUtils.isMapNotEmpty(group.getSubMaps()))
                return Collections.emptyList();
            Iterator<SecondaryGroupData> iterator = group.getSubMaps().values().iterator();
            List<Column> list = new ArrayList<>();
            int index = 0;
            while (iterator.hasNext()) {
                SecondaryGroupData value = iterator.next();
                if (value != null) {
                    String columnId = value.getGroup();
                    list.add(new Column(columnId,
                            index,
                            columnId,
                            new MarketGroupRouter(tabName, columnId,
                                    group.getMarket(),
                                    group.getBig_category(),
                                    value.getCategory(), columnId)));
                    ++index;
                }
            }

            return list;
        }
        return Collections.emptyList();
    }


    /**
     * MarketManager checks this to decide whether a network event should trigger a refetch of all
     * categories.
     */
    public boolean hasData() {
        return !groups.isEmpty();
    }

    @Override
    public List<MarketData> getBoards() {
        List<MarketData> boards = null;
        if (groups != null && !groups.isEmpty()) {
            boards = new ArrayList<>();
            for (Map.Entry<String, MarketGroupData> entries : groups.entrySet()) {
                MarketGroupData group = entries.getValue();
                if (AppUtils.isMapNotEmpty(group.getSubMaps())) {
                    for (Map.Entry<String, SecondaryGroupData> entry : group.getSubMaps().entrySet()) {
                        SecondaryGroupData subMap = entry.getValue();
                        if (subMap != null && AppUtils.isListNotEmpty(subMap.getItems())) {
                            boards.addAll(subMap.getItems());
                        }
                    }
                }
            }
        }
        return boards;
    }

    public void updateSpot(MarketGroupMaps marketGroupMaps) {
        if (marketGroupMaps != null) {
            List<MarketGroupData> data = marketGroupMaps.getSpot();
            if (AppUtils.isListNotEmpty(data)) {
                // Reached only with a non-null argument and a non-empty spot list, so an empty
                // response keeps the previous groups.
                groups.clear();
                int count = data.size();
                List<MarketData> marketDataList = new ArrayList<>();
                // suppose category = spot
                MarketGroupData parentGroup = new MarketGroupData(AppUtils.getString(R.string.spot),
                        null, 0, "spot", "spot");
                groups.put("spot", parentGroup);
                for (int index = 0; index < count; index++) {
                    MarketGroupData group = data.get(index);
                    if (AppUtils.isListNotEmpty(group.getItems())) {
                        List<SecondaryGroupData> items = group.getItems();
                        // The fetched group loses its sub-group list, so the sub-groups are kept
                        // only under parentGroup, keyed by their group name.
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
                // Every collected item, from all sub-groups, replaces any cached entry with the
                // same code.
                MarketManager.getInstance().cacheMarketData(marketDataList);
            }
        }
    }

}
