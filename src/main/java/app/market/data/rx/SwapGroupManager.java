/*
 * Keeps the swap category as an insertion-ordered map of groups and serves it in two forms: a flat
 * item list through MarketSource, and top-level tab columns. getColumns uses the map when it is
 * filled and otherwise fetches the swap category first. updateSwap rebuilds the map under one
 * synthetic "swap" parent and caches every item in MarketManager by code. hasData tells
 * MarketManager whether a refetch is needed.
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

import app.market.view.MarketSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import market.kline.api.MarketRepository;

public class SwapGroupManager implements MarketSource {

    public Map<String, MarketGroupData> groups;
    public MarketRepository client;

    public SwapGroupManager(MarketRepository client) {
        this.client = client;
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

    public Observable<List<Column>> getColumns() {
        // A filled map is passed through a mapping function with no network call. An empty one
        // triggers a swap-only fetch, so columns appear only after the response.
        if (AppUtils.isMapNotEmpty(groups)) {
            return Observable.just(groups)
                    .flatMap(new MapToStoreFunction(SwapGroupManager.this));
        }

        return client.fetchCategories("swap", null, null, null)
                .flatMap(new GroupMapsStoreFunction(this));
    }

    /**
     * Reports whether groups currently holds any entry. After updateSwap with a non-empty list it
     * holds the "swap" parent.
     */
    public boolean hasData() {
        return !groups.isEmpty();
    }

    /**
     * Emits one Column per non-null top-level group in map order, and index counts only the groups
     * kept. After updateSwap the single "swap" entry yields one column with index 0.
     */
    public final List<Column> buildColumns(Map<String, MarketGroupData> groups) {
        if (AppUtils.isMapNotEmpty(groups)) {
            Iterator<Map.Entry<String, MarketGroupData>> iterator =
                    groups.entrySet().iterator();
            List<Column> list = new ArrayList<>();
            int index = 0;
            String parentId;
            while (iterator.hasNext()) {
                parentId = iterator.next().getKey();
                MarketGroupData value = groups.get(parentId);
                if (value != null) {
                    list.add(new Column(value.getBig_category(),
                            index, value.getBig_group(),
                            value.getMarket(),
                            new MarketGroupRouter(parentId, null)));
                    ++index;
                }
            }

            return list;
        }
        return Collections.emptyList();
    }

    /**
     * A null argument or an empty swap list leaves the current groups untouched. Only a non-empty
     * list clears and rebuilds them.
     */
    public void updateSwap(MarketGroupMaps marketGroupMaps) {
        if (marketGroupMaps != null) {
            List<MarketGroupData> data = marketGroupMaps.getSwap();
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
                        // Detached from the fetched group, so these sub-groups are kept only under
                        // parentGroup, keyed by group name.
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
}
