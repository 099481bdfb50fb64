/*
 * Keeps the options category as an insertion-ordered map of top-level groups and turns it into tab
 * columns. updateOptions rebuilds the map from a fetched MarketGroupMaps: every second-level group
 * is filed under a single synthetic "options" parent, gets its set of expiration dates, and has
 * its items pushed into MarketManager's code cache. getColumns uses the map when it is filled and
 * otherwise fetches the options category first. getItems and findMostActive read the same map;
 * findMostActive ranks items by the 24-hour volume of their entries in MarketManager's cache.
 */
package app.market.data.rx;

import app.common.util.AppUtils;

import com.zentatix.android.market.R;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import app.util2.NumberUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import market.kline.api.MarketRepository;

public class OptionsGroupManager {
    /**
     * 期权所有交易品种
     */

    public Map<String, MarketGroupData> groups;

    /**
     * Shared repository from MarketManager. In this class it is used only when getColumns finds no
     * groups and must fetch.
     */
    public MarketRepository client;

    public OptionsGroupManager(MarketRepository client) {
        this.client = client;
        groups = new LinkedHashMap<>();
    }

    public Observable<List<Column>> getColumns() {
        // With groups already filled, no network call is made and the held map is passed through a
        // mapping function. Otherwise the columns appear only after the fetch response arrives.
        if (AppUtils.isMapNotEmpty(groups)) {
            return Observable.just(groups)
                    .flatMap(new MapLookupFunction(this));
        }

        return client.fetchCategories("options", null, null, null)
                .flatMap(new GroupMapsLoadFunction(this));
    }

    /** Puts the options held back into the market cache, as a fetch puts them. */
    public void cacheGroups() {
        if (AppUtils.isMapNotEmpty(groups)) {
            // Reads only the "options" parent, which is the one key updateOptions writes. Every
            // item of each sub-group is recached, replacing entries with the same code.
            for (SecondaryGroupData group : groups.get("options").getSubMaps().values()) {
                MarketManager.getInstance().cacheMarketData(group.getItems());
            }
        }
    }

    /**
     * Emits one Column per non-null top-level group, in map order, and index counts only the
     * groups kept: for entries A, null, B the indexes are 0 and 1. Each value is looked up again
     * by its key, and each router is built from that key and null.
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
                    list.add(new Column(value.getBig_category(), index, value.getBig_group(), value.getMarket(),
                            new MarketGroupRouter(parentId, null)));
                    ++index;
                }
            }

            return list;
        }
        return Collections.emptyList();
    }

    /**
     * Lists the sub-groups of the tab named tabName. An empty map, an unknown tab or a tab without
     * sub-groups returns the immutable empty list, so callers must not add to it.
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
                    // The sub-group's group name is used twice in the Column and twice in the
                    // router, together with the tab name, the parent's market and the sub-group's
                    // category.
                    String columnId = value.getGroup();
                    list.add(new Column(columnId, index, columnId, new MarketGroupRouter(tabName, columnId,
                            group.getMarket(), null, value.getCategory(), columnId)));
                    ++index;
                }
            }

            return list;
        }
        return Collections.emptyList();
    }

    /**
     * A null argument or an empty options list leaves the current groups untouched. Only a
     * non-empty list clears and rebuilds them.
     */
    public void updateOptions(MarketGroupMaps marketGroupMaps) {
        if (marketGroupMaps != null) {
            List<MarketGroupData> data = marketGroupMaps.getOptions();
            if (AppUtils.isListNotEmpty(data)) {
                groups.clear();
                int count = data.size();
                List<MarketData> marketDataList = new ArrayList<>();
                // suppose category = options
                MarketGroupData parentGroup = new MarketGroupData(AppUtils.getString(R.string.options),
                        null, 0, "options", "options");
                // After a rebuild this is the only key in groups, so buildColumns yields one
                // column and getItems needs the parent id "options".
                groups.put("options", parentGroup);
                for (int index = 0; index < count; index++) {
                    MarketGroupData group = data.get(index);
                    if (AppUtils.isListNotEmpty(group.getItems())) {
                        List<SecondaryGroupData> items = group.getItems();
                        // The second-level list is detached from the fetched group, which is not
                        // put into groups, so its sub-groups are reachable only under parentGroup.
                        group.setItems(null);

                        if (items == null) {
                            continue;
                        }

                        int size = items.size();

                        for (int i = 0; i < size; ++i) {
                            SecondaryGroupData item = items.get(i);
                            // Keyed by getGroup(), which getItems later matches against the
                            // router's child id.
                            parentGroup.putSubMaps(item.getGroup(), item);
                            if (AppUtils.isListNotEmpty(item.getItems()))
                                marketDataList.addAll(item.getItems());
                            // Runs for every sub-group. For those without items populateDateList
                            // does nothing.
                            populateDateList(item);
                        }
                    }
                }
                // keep latest data
                MarketManager.getInstance().cacheMarketData(marketDataList);
            }
        }
    }

    /**
     * Collects the distinct expiration dates of a sub-group's items into a HashSet, so duplicates
     * collapse and order is lost: items expiring at 100, 200, 100 give {100, 200}. A null
     * sub-group, or one without items, keeps its previous date list.
     */
    public final void populateDateList(SecondaryGroupData data) {
        if (data != null && AppUtils.isListNotEmpty(data.getItems())) {
            int size = data.getItems().size();
            HashSet<Long> dateList = new HashSet<>();
            for (int i = 0; i < size; ++i) {
                MarketData marketData = data.getItems().get(i);
                dateList.add(marketData.getExpiration_date());
            }
            data.setDateList(dateList);
        }
    }

    /**
     * Returns null when the router is null, when the parent id is unknown, or when the child id
     * names no sub-group.
     */
    public List<MarketData> getItems(MarketGroupRouter marketRouter) {
        if (marketRouter != null) {
            MarketGroupData parentData;
            SecondaryGroupData subGroup;
            parentData = groups.get(marketRouter.parentId);
            if (parentData != null) {
                subGroup = parentData.getSubMaps(marketRouter.childId);
                if (subGroup != null) {
                    return subGroup.getItems();
                }
            }
        }
        return null;
    }

    /**
     * Each sub-group first picks its own best item by the cached 24-hour volume, and the group
     * winners are then compared the same way. Items whose map id is not in the cache are skipped,
     * so if none match the result is null.
     */
    public MarketData findMostActive(String parentId) {
        if (parentId == null) return null;
        Map<String, MarketData> allBoards = MarketManager.getInstance().marketDataByCode;
        MarketGroupData parentData = groups.get(parentId);
        MarketData maxItem = null;
        MarketData item;
        if (parentData != null) {
            String max = "0";
            Collection<SecondaryGroupData> subGroups = parentData.getSubMaps().values();
            if (subGroups != null) {
                for (SecondaryGroupData secondaryData : subGroups) {
                    if (secondaryData == null) {
                        continue;
                    }
                    // find the best one of current group
                    List<MarketData> items = secondaryData.getItems();
                    item = null;
                    if (AppUtils.isListNotEmpty(items)) {
                        // With an empty cache there are no volumes to compare, so the first item
                        // stands for the group.
                        if (allBoards == null || allBoards.isEmpty()) {
                            item = items.get(0);
                        } else {
                            String groupMax = "0";
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                MarketData candidate = items.get(i);
                                CoinData candidateQuote = allBoards.get(candidate.getMapId());
                                if (candidateQuote != null) {
                                    // The first cached candidate seeds the maximum. After that
                                    // only a positive compareTo2 result replaces it, so on a tie
                                    // the earlier item stays.
                                    if (item == null) {
                                        groupMax = candidateQuote.getVolume_24();
                                        item = candidate;
                                    } else {
                                        String volume = candidateQuote.getVolume_24();
                                        if (NumberUtil.compareTo2(volume, groupMax) > 0) {
                                            item = candidate;
                                            groupMax = volume;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (item == null) {
                        continue;
                    }
                    // Reached with an empty cache only on the first non-empty sub-group, so its
                    // first item is returned without checking any other group.
                    if (allBoards == null || allBoards.isEmpty()) return item;
                    CoinData quote = allBoards.get(item.getMapId());
                    // The winner's cached entry is read again here to compare it against the
                    // winners of other groups.
                    if (quote == null) continue;
                    if (maxItem == null) {
                        max = quote.getVolume_24();
                        maxItem = item;
                    } else if (NumberUtil.compareTo2(quote.getVolume_24(), max) > 0) {
                        max = quote.getVolume_24();
                        maxItem = item;
                    }
                }
            }
        }
        return maxItem;
    }

}
