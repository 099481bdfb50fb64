/*
 * Loads the option markets for one column, groups them by expiration date, and posts a filtered
 * and optionally sorted list to the fragment's MarketListViewModel. Data comes either from
 * MarketManager's options cache or from a category fetch, which also refreshes that cache. The
 * calls run in a chain: groupByExpiration picks a date and calls selectExpiration, which then
 * calls sortList, or resetSort followed by filterList, and filterList posts the result. The sort
 * and filter fields persist between calls, so each stage reapplies the others. As a CoinListener,
 * it redraws on index updates triggered under its own hashCode and refreshes single rows on
 * options coin data.
 */
package com.zentatix.android.derivatives.options.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.MarketListViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.derivatives.options.data.LeverageIntervalData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import app.options.callbacks.LongAscendingComparator;
import f.d.a.context.LifecycleContext;
import app.market.data.rx.MarketManager;
import app.market.data.rx.OptionsGroupManager;
import app.market.chart.MapEntryHandler;
import app.market.view.CoinListener;
import market.kline.api.MarketRepository;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.LoadingView;
import app.common.util.AppUtils;
import app.core.base.viewmodel.BaseViewModelProviders;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionsMarketListPresenter extends RxLifecyclePresenter implements CoinListener {
    /**
     * The source of the group router; the constructor dereferences it, so it must not be null
     * there.
     */
    public Column column;
    public MarketListView view;
    public MarketListViewModel listViewModel;

    public MarketRepository marketDataSource;
    // 合约有效期列表
    public List<Long> expirationDates;
    /**
     * Maps each expiration date to its markets, kept in input order.
     */
    public Map<Long, List<MarketData>> expirationMap;
    // 当前到期日的行情及其排序结果
    public List<MarketData> marketList;
    /**
     * A sorted copy of marketList that is read only while a sort is active; it stays null until
     * the first sort.
     */
    public List<MarketData> sortedList;
    /**
     * Set true after a cache hit or any network response, including one with no items.
     */
    public boolean loaded;
    /**
     * The selected expiration date; groupByExpiration keeps it selected when it still appears in
     * new data.
     */
    public long expirationDate;
    /**
     * sortField: 0 means unsorted, 1 is 24h volume, 2 is trade price, 3 is change percent and 4 is
     * strike price.
     */
    public int sortField = 0;
    /**
     * 0 means unsorted; 1 sorts volume, price and change descending but strike ascending, and any
     * other non-zero value reverses each of these.
     */
    public int sortOrder = 0;
    /**
     * 0 keeps every direction; a positive value keeps only markets whose getDirection equals it.
     */
    public int directionFilter = 0;
    /**
     * The default range runs from -Integer.MAX_VALUE to Integer.MAX_VALUE, so every leverage
     * passes.
     */
    public LeverageIntervalData leverageInterval =
        new LeverageIntervalData(0,
            String.valueOf(-Integer.MAX_VALUE),
            String.valueOf(Integer.MAX_VALUE),
            AppUtils.getString(2131820597));

    /**
     * 市场行情列表
     */
    public OptionsMarketListPresenter(LifecycleContext lifecycleContext, Column column) {
        super(lifecycleContext);
        this.column = column;
        column.getChildGroup();
        // The context must be both a MarketListView and a Fragment, or these casts throw
        // ClassCastException.
        this.view = (MarketListView) lifecycleContext;
        this.listViewModel = BaseViewModelProviders.viewModelProviderForFragment((Fragment) lifecycleContext)
            .get(MarketListViewModel.class);
        this.marketDataSource = new MarketRepository(false);
        this.marketList = new ArrayList<>();
        this.expirationMap = new HashMap<>();
        this.expirationDates = new ArrayList<>();
    }

    public MarketGroupRouter getGroupRouter() {
        return column != null ? column.group : null;
    }

    /**
     * A non-empty cache is used and the method returns early; otherwise a fetch runs if there is a
     * router. With no router and no cached items nothing happens and loaded stays false.
     */
    public void loadMarketData(boolean fromCache) {
        if (fromCache) {
            List<MarketData> dataList = MarketManager.instance.optionsManager.getItems(getGroupRouter());
            if (AppUtils.isListNotEmpty(dataList)) {
                // Registering under this presenter's hashCode is what lets onIndexes recognise
                // updates for these items.
                MarketManager.instance.quotesSubscriber.updateMarketItems(dataList, hashCode(), this);
                // Cached items are grouped with fromCache true, so their quotes are not applied
                // again.
                groupByExpiration(dataList, true);
                loaded = true;
                return;
            }
        }
        if (getGroupRouter() != null) {
            MarketGroupRouter router = getGroupRouter();
            marketDataSource.fetchCategories(
                router.market,
                router.parentCategory,
                router.subCategory,
                router.subGroup)
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver<MarketGroupMaps>(viewModel, 101) {
                    @Override
                    public void onNext(MarketGroupMaps o) {
                        boolean foundItems = false;
                        if (o != null && AppUtils.isListNotEmpty(o.getOptions())) {
                            // 只取第一个有行情的分组
                            for (MarketGroupData groupData : o.getOptions()) {
                                List<SecondaryGroupData> itemList = groupData.getItems();
                                if (!AppUtils.isListNotEmpty(itemList)) {
                                    continue;
                                }
                                // Only the first secondary group of each top-level group is
                                // checked; groups whose first secondary group is null or empty are
                                // skipped.
                                SecondaryGroupData secondaryData = itemList.get(0);
                                if (secondaryData == null || !AppUtils.isListNotEmpty(secondaryData.getItems())) {
                                    continue;
                                }
                                List<MarketData> items = secondaryData.getItems();
                                MarketManager.instance.quotesSubscriber.updateMarketItems(items, OptionsMarketListPresenter.this.hashCode(), OptionsMarketListPresenter.this);
                                OptionsMarketListPresenter.this.groupByExpiration(items, false);
                                // 刷新内存缓存
                                OptionsGroupManager manager = MarketManager.instance.optionsManager;
                                MarketGroupRouter groupRouter = OptionsMarketListPresenter.this.getGroupRouter();
                                // Cached groups are keyed by the router's parentId, and their
                                // sub-maps by childId.
                                if (groupRouter != null && AppUtils.isMapNotEmpty(manager.groups)) {
                                    MarketGroupData cachedGroup = manager.groups.get(groupRouter.parentId);
                                    if (cachedGroup != null && AppUtils.isMapNotEmpty(cachedGroup.getSubMaps())) {
                                        SecondaryGroupData subMaps = cachedGroup.getSubMaps(groupRouter.childId);
                                        if (subMaps != null) {
                                            subMaps.updateItems(items);
                                        }
                                        manager.populateDateList(subMaps);
                                    }
                                }
                                foundItems = true;
                                break;
                            }
                        }
                        // When no group produced items, the view model is put into its EMPTY
                        // state.
                        if (!foundItems) {
                            IViewModel presenterViewModel = OptionsMarketListPresenter.this.viewModel;
                            if (presenterViewModel != null) {
                                presenterViewModel.postState(StateData.State.EMPTY, true);
                            }
                        }
                        OptionsMarketListPresenter.this.loaded = true;
                    }
                });
        }
    }

    /**
     * Rebuilds the date map and date list from scratch; empty or null input leaves the previous
     * grouping and list untouched.
     */
    public final void groupByExpiration(List<MarketData> marketDataList, boolean fromCache) {
        if (AppUtils.isListNotEmpty(marketDataList)) {
            expirationMap.clear();
            expirationDates.clear();
            for (int i = 0; i < marketDataList.size(); i++) {
                MarketData marketData = marketDataList.get(i);
                if (!fromCache && marketData != null) {
                    marketData.apply(marketData.getQuote());
                }
                long expirationDate = marketData.getExpiration_date();
                // For example, items dated 300, 100, 300 and 200 give the map {300: two items,
                // 100: one, 200: one} and the date list [300, 100, 200], sorted below to [100,
                // 200, 300].
                if (!expirationMap.containsKey(expirationDate)) {
                    List<MarketData> itemList = new ArrayList<>();
                    itemList.add(marketData);
                    expirationMap.put(expirationDate, itemList);
                } else {
                    expirationMap.get(expirationDate).add(marketData);
                }
                if (!expirationDates.contains(expirationDate)) {
                    expirationDates.add(expirationDate);
                }
            }
            if (AppUtils.isListNotEmpty(expirationDates)) {
                Collections.sort(expirationDates, LongAscendingComparator.INSTANCE);
                // The loop variable is out of scope here, so indexOf uses the field. With dates
                // [100, 200, 300], a previous selection of 200 stays 200, and a selection of 250
                // falls back to 100.
                long selected = 0L;
                if (AppUtils.isListNotEmpty(expirationDates) && view != null) {
                    selected = expirationDates.get(0);
                    int index = expirationDates.indexOf(expirationDate);
                    if (index >= 0) {
                        selected = expirationDates.get(index);

                    }
                    // With no view, 0 is passed on, and it only matches a group whose date is 0.
                    view.showExpiration(selected);
                }
                // fromFilter false keeps the current sort and applies it to the new date's
                // markets.
                selectExpiration(selected, false);
            }
        }
    }

    /**
     * A sortOrder of 0 clears both sort fields and filters marketList directly. Any other value
     * copies marketList into sortedList, sorts the copy, and then filters it with the stored
     * direction and leverage range.
     */
    public void sortList(int sortField, int sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        if (sortOrder == 0) {
            this.sortField = 0;
            this.sortOrder = 0;
            if (sortedList != null) {
                sortedList.clear();
            }
            filterList(directionFilter, leverageInterval);
        } else {
            // 列表数据源
            if (sortedList == null) {
                sortedList = new ArrayList<>();
            }
            sortedList.clear();
            sortedList.addAll(marketList);

            // 排序
            Collections.sort(sortedList, new Comparator<MarketData>() {
                @Override
                public int compare(MarketData o1, MarketData o2) {
                    if (sortField == 1) {
                        int compare = NumberUtil.compareTo2(o1.getVolume_24(), o2.getVolume_24());
                        if (compare == 0) {
                            return 0;
                        } else if (compare > 0 && sortOrder == 1 || compare < 0 && sortOrder != 1) {
                            return -1;
                        } else {
                            return 1;
                        }
                    } else if (sortField == 2) {
                        int compare = NumberUtil.compareTo2(o1.getTrade(), o2.getTrade());
                        if (compare == 0) {
                            return 0;
                        } else if (compare > 0 && sortOrder == 1 || compare < 0 && sortOrder != 1) {
                            return -1;
                        } else {
                            return 1;
                        }
                    } else if (sortField == 3) {
                        // Change percent is converted to a string first, because compareTo2 takes
                        // strings.
                        int compare = NumberUtil.compareTo2(
                            String.valueOf(o1.getChangePercent()),
                            String.valueOf(o2.getChangePercent()));
                        if (compare == 0) {
                            return 0;
                        } else if (compare > 0 && sortOrder == 1 || compare < 0 && sortOrder != 1) {
                            return -1;
                        } else {
                            return 1;
                        }
                    } else if (sortField == 4) {
                        int compare = NumberUtil.compareTo2(o1.getStrike_price(), o2.getStrike_price());
                        if (compare == 0) {
                            return 0;
                        } else if (compare > 0 && sortOrder == 1 || compare < 0 && sortOrder != 1) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                    // Any other sortField ranks every pair equal, and Collections.sort is stable,
                    // so the copied order is kept.
                    return 0;
                }
            });

            filterList(directionFilter, leverageInterval);
        }
    }

    /**
     * Replaces marketList with the markets for this date, leaving it empty when the date is
     * unknown. A call from the filter clears the sort before filtering; any other call re-sorts
     * with the current sort.
     */
    public void selectExpiration(long expirationDate, boolean fromFilter) {
        List<MarketData> dataList = expirationMap.get(expirationDate);
        // marketList is the same list instance throughout, and sortedList is only a copy, so
        // sortList has to run again to pick up the change.
        marketList.clear();
        this.expirationDate = expirationDate;
        if (AppUtils.isListNotEmpty(dataList)) {
            marketList.addAll(dataList);
        }
        if (fromFilter) {
            resetSort();
            filterList(directionFilter, leverageInterval);
        } else {
            sortList(sortField, sortOrder);
        }
    }

    /**
     * Clears only the sort state and posts nothing; the caller must call filterList afterwards.
     */
    public final void resetSort() {
        sortField = 0;
        sortOrder = 0;
        if (sortedList != null) {
            sortedList.clear();
        }
    }

    /**
     * 筛选数据
     *
     * @param direction
     * @param leverageInterval
     */
    public final void filterList(int direction, LeverageIntervalData leverageInterval) {
        // Reads the unsorted marketList unless both sort fields are set, and sortedList otherwise.
        List<MarketData> itemList = null;
        if (sortOrder == 0 && sortField == 0) {
            itemList = marketList;
        } else {
            itemList = sortedList;
        }

        if (AppUtils.isListNotEmpty(itemList)) {
            int size = itemList.size();

            // 筛选 涨跌、杠杆
            String from = leverageInterval != null ? leverageInterval.fromIndex : String.valueOf(-Integer.MAX_VALUE);
            String to = leverageInterval != null ? leverageInterval.toIndex : String.valueOf(Integer.MAX_VALUE);
            List<MarketData> resultList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                MarketData marketData = itemList.get(i);
                String leverage = marketData.getLeverage();
                if (!TextUtils.isEmpty(leverage)) {
                    // The sign is dropped before the range check. For example, "-12.5" becomes
                    // "12.5" and passes the range [10, 20), whereas "20" does not, because the
                    // upper bound is excluded.
                    leverage = new BigDecimal(leverage).abs().toPlainString();
                }
                boolean canAdd = false;
                if (direction > 0) {
                    canAdd = marketData.getDirection() == direction
                        && NumberUtil.isGreaterOrEqual(leverage, from)
                        && NumberUtil.isGreaterThan(to, leverage);
                } else {
                    canAdd = NumberUtil.isGreaterOrEqual(leverage, from)
                        && NumberUtil.isGreaterThan(to, leverage);
                }
                if (canAdd) {
                    resultList.add(marketData);
                }
            }
            listViewModel.postListResult(resultList, false);
        } else {
            // An empty or null source is posted unchanged.
            listViewModel.postListResult(itemList, false);
        }
        // 已经筛选过
        this.directionFilter = direction;
        this.leverageInterval = leverageInterval;
    }

    /**
     * Only reacts to updates triggered under this presenter's hashCode, the key used when its
     * items were registered.
     */
    @Override public void onIndexes(List<? extends MapEntryHandler> list, int triggerKey) {
        if (AppUtils.isListNotEmpty(list) && triggerKey == hashCode()) {
            view.redrawList();
        }
    }

    /**
     * Only options coins are handled; the coin's row is looked up in the view's current list and
     * refreshed by index, and a coin that is not found (negative index) is skipped.
     */
    @Override public void onCoinData(CoinData coinData) {
        if (AppUtils.isCoinType(coinData, "options")) {
            int index = FragmentUtils.indexOfCoin(view.getMarketList(), coinData);
            if (index >= 0) {
                view.onData(index, null);
            }
        }
    }

    /**
     * The fragment that owns this presenter must implement these so the presenter can show the
     * chosen date and find rows.
     */
    public interface MarketListView extends LoadingView {
        void showExpiration(long expirationDate);

        List<MarketData> getMarketList();
    }
}
