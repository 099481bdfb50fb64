/*
 * Loads a column's spot market list, keeps it in arrival order and publishes it to a
 * fragment-scoped MarketListViewModel, either in that order or sorted by code, trade volume or
 * change percent. loadMarketData reads the group from MarketManager's spot cache when asked and
 * otherwise falls back to a network fetch. Both paths end in applyMarketData, which stores the
 * list, registers it for quote updates under this presenter's hash code and re-applies the current
 * sort. Quote callbacks then redraw the list or update a single row, looking the coin up in
 * whichever list was last posted.
 */
package com.zentatix.android.spot.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.MarketListViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.util3.FragmentUtils;
import app.launch.AppBootstrap;
import app.market.chart.MapEntryHandler;
import app.market.data.rx.MarketManager;
import app.market.data.rx.SpotGroupManager;
import app.market.view.CoinListener;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.LoadingView;
import app.util2.NumberUtil;
import market.kline.api.MarketRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpotMarketListPresenter extends RxLifecyclePresenter implements CoinListener {

    public LoadingView view;
    /**
     * Read from the "column" argument; its group field routes both the cache lookup and the fetch,
     * and without it nothing is loaded.
     */
    public Column column;

    /**
     * Items in the order received; the source for every sort and the list posted when unsorted.
     */
    public List<MarketData> unsortedList;
    /**
     * Sorted copy of unsortedList, used only while a sort is active and cleared when the sort is
     * turned off.
     */
    public List<MarketData> marketList;

    // 0: unsorted, 1: by code, 2: by trade volume, 3: by change percent
    public int sortField = 0;
    // 0: unsorted, 1: descending, otherwise ascending
    public int sortOrder = 0;

    public MarketRepository repository;

    public MarketListViewModel marketListViewModel;

    public SpotMarketListPresenter(LifecycleContext lifecycleContext, Bundle args) {
        super(lifecycleContext);
        if (args != null) {
            column = args.getParcelable("column");
        }
        view = (LoadingView) lifecycleContext;
        marketListViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) lifecycleContext).get(MarketListViewModel.class);
        repository = new MarketRepository(false);
        unsortedList = new ArrayList<>();
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> list, int i) {
        if (AppUtils.isListNotEmpty(list)) {
            // The id passed back is compared with hashCode(), the id applyMarketData registers
            // under, so updates for other lists are ignored.
            if (i == hashCode()) {
                view.redrawList();
            }
        }
    }

    @Override
    public void onCoinData(CoinData coin) {
        if (AppUtils.isCoinType(coin, "spot")) {
            int position;
            // The row position must come from the list the view is showing: unsortedList when no
            // sort is active, otherwise the sorted copy.
            if (sortOrder == 0 && sortField == 0) {
                position = FragmentUtils.indexOfCoin(unsortedList, coin);
            } else {
                position = FragmentUtils.indexOfCoin(marketList, coin);
            }
            // A coin absent from the shown list, which gives a negative index, is ignored.
            if (position >= 0) {
                view.onData(position, null);
            }
        }
    }

    public final void applyMarketData(List<MarketData> marketList) {
        if (marketList != null) {
            for (int i = 0, size = marketList.size(); i < size; i++) {
                MarketData quoteData = marketList.get(i);
                if (quoteData != null) {
                    // Each item's quote is applied to it before the list is stored and published.
                    quoteData.apply(quoteData.getQuote());
                }
            }
            unsortedList.clear();
            unsortedList.addAll(marketList);
            MarketManager.instance.quotesSubscriber.updateMarketItems(marketList, hashCode(), this);
            // Re-applies the current sort so a reload keeps the order the user chose.
            sortMarketList(sortField, sortOrder);
        }
    }

    public void loadMarketData(boolean fromCache) {
        if (fromCache) {
            SpotGroupManager groupManager = MarketManager.instance.spotManager;
            MarketGroupRouter cacheRouter = getGroupRouter();
            List<MarketData> cacheList = null;
            if (cacheRouter != null) {
                // Cache path: the router's parentId picks a group and childId its sub-group; a
                // missing level or an empty list falls through to the network fetch.
                MarketGroupData cachedGroup = groupManager.groups.get(cacheRouter.parentId);
                if (cachedGroup != null) {
                    SecondaryGroupData subMaps = cachedGroup.getSubMaps(cacheRouter.childId);
                    if (subMaps != null) {
                        cacheList = subMaps.getItems();
                    }
                }
            }
            if (AppUtils.isListNotEmpty(cacheList)) {
                applyMarketData(cacheList);
                // A non-empty cached list skips the request entirely.
                return;
            }
        }

        if (getGroupRouter() != null) {
            MarketGroupRouter router = getGroupRouter();
            repository.fetchCategories(router.market,
                    router.parentCategory,
                    router.subCategory,
                    router.subGroup).as(bindToLifecycle())
                    .subscribe(new BasePresenterObserver<MarketGroupMaps>(viewModel, 101) {
                        @Override
                        public void onNext(MarketGroupMaps marketGroupMaps) {
                            boolean success = false;
                            // Takes the first spot group whose first sub-group has items and stops
                            // there; for example, if group A's first sub-group is empty and group
                            // B's holds 12 markets, B's 12 are applied.
                            if (marketGroupMaps != null && AppUtils.isListNotEmpty(marketGroupMaps.getSpot())) {
                                for (MarketGroupData groupData : marketGroupMaps.getSpot()) {
                                    List<SecondaryGroupData> subGroups = groupData.getItems();
                                    if (AppUtils.isListNotEmpty(subGroups)) {
                                        SecondaryGroupData target = subGroups.get(0);
                                        if (target != null) {
                                            if (AppUtils.isListNotEmpty(target.getItems())) {
                                                applyMarketData(target.getItems());
                                                success = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // When nothing usable is in the response, the EMPTY state is posted if
                            // a view model is attached.
                            if (!success) {
                                IViewModel presenterViewModel = SpotMarketListPresenter.this.viewModel;
                                if (presenterViewModel != null) {
                                    presenterViewModel.postState(StateData.State.EMPTY, Boolean.TRUE);
                                }
                            }
                        }
                    });
        }
    }

    public void sortMarketList(int sortField, int sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;

        // Order 0 means unsorted whatever the field: unsortedList is posted and both settings
        // reset to 0, so later coin updates look positions up in unsortedList.
        if (sortOrder == 0) {
            marketListViewModel.postListResult(unsortedList, false);
            this.sortField = 0;
            this.sortOrder = 0;
            if (marketList != null) {
                marketList.clear();
            }
        } else {
            if (marketList == null) {
                marketList = new ArrayList<>();
            }
            marketList.clear();
            // A fresh copy is made each time, so sorting never changes the arrival order in
            // unsortedList.
            marketList.addAll(unsortedList);

            Collections.sort(marketList, new Comparator<MarketData>() {
                @Override
                public int compare(MarketData o1, MarketData o2) {
                    // Order 1 flips each comparison to give descending order, and any other
                    // non-zero order keeps ascending; for example, codes "BTC" and "ETH" compare
                    // negative, so with order 1 the result is 1 and ETH comes first.
                    if (sortField == 1) {
                        int result = o1.getCode().compareTo(o2.getCode());
                        if (result == 0) {
                            return 0;
                        } else if (result > 0) {
                            if (sortOrder == 1) {
                                return -1;
                            } else {
                                return 1;
                            }
                        } else {
                            if (sortOrder == 1) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    } else if (sortField == 2) {
                        // Trade values are compared by NumberUtil.compareTo2 and mapped to -1, 0
                        // or 1 the same way as codes.
                        int result = NumberUtil.compareTo2(o1.getTrade(), o2.getTrade());
                        if (result == 0) {
                            return 0;
                        } else if (result > 0) {
                            if (sortOrder == 1) {
                                return -1;
                            } else {
                                return 1;
                            }
                        } else {
                            if (sortOrder == 1) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    } else if (sortField == 3) {
                        // Change percents are turned into strings and compared the same way.
                        int result = NumberUtil.compareTo2(String.valueOf(o1.getChangePercent()), String.valueOf(o2.getChangePercent()));
                        if (result == 0) {
                            return 0;
                        } else if (result > 0) {
                            if (sortOrder == 1) {
                                return -1;
                            } else {
                                return 1;
                            }
                        } else {
                            if (sortOrder == 1) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    }

                    // An unknown field compares every pair equal; Collections.sort is stable, so
                    // the copy keeps arrival order.
                    return 0;
                }
            });
            marketListViewModel.postListResult(marketList, false);
        }
    }

    public MarketGroupRouter getGroupRouter() {
        // Null when no column argument was given, which makes both load paths do nothing.
        return column != null ? column.group : null;
    }

}
