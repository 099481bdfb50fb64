/*
 * Loads and shows the swap market list for one category, either from cached groups or by
 * requesting categories, and keeps rows current from live quote ticks. applyMarketList stores the
 * full list in allMarkets, registers it with the normal or testnet quote subscriber under this
 * presenter's hashCode, and reapplies the current sort. sortMarkets posts either allMarkets or a
 * sorted copy in marketData to the list view model. onCoinData and onIndexes then use the same
 * hashCode and sort state to find and redraw rows.
 */
package com.zentatix.android.spot.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.data.rx.SwapGroupManager;
import market.kline.api.MarketRepository;
import app.market.chart.MapEntryHandler;
import app.market.view.CoinListener;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.LoadingView;
import app.util2.NumberUtil;

import app.util3.FragmentUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.MarketListViewModel;
import com.zentatix.android.cxt.data.StateData;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.data.MarketGroupData;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.data.MarketGroupRouter;
import com.zentatix.android.market.api2.data.SecondaryGroupData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SwapMarketListPresenter extends RxLifecyclePresenter implements CoinListener {

    /** 排序后的交易对列表 */
    public List<MarketData> marketData;

    public MarketRepository listModel;
    /**
     * Read from the from argument; selects the testnet sources for caching and quote subscription,
     * and is passed to the repository.
     */
    public boolean fromSpot;
    public MarketListViewModel listViewModel;

    /** 所有交易对列表 */
    public List<MarketData> allMarkets;

    /** 分类路由 */
    public MarketGroupRouter groupRouter;

    public LoadingView listView;

    /**
     * The context must be both a LoadingView and a Fragment. listModel is created after the args
     * are read so that it receives fromSpot.
     */
    public SwapMarketListPresenter(LifecycleContext context, Bundle args) {
        super(context);
        // Without args, groupRouter stays null and fromSpot stays false, so only the cache path
        // for testnet can load anything.
        if (args != null) {
            String group = args.getString("_id");
            fromSpot = args.getBoolean("from");
            groupRouter = new MarketGroupRouter();
            groupRouter.market = group;
            groupRouter.parentCategory = group;
            groupRouter.subCategory = "";
        }
        listView = (LoadingView) context;
        listViewModel = AppBootstrap.viewModelProviderForFragment((Fragment) context).get(MarketListViewModel.class);
        listModel = new MarketRepository(fromSpot);
        allMarkets = new ArrayList<>();
    }

    /**
     * sortField 0 with sortOrder 0 means unsorted; onCoinData uses this pair to decide which list
     * is on screen.
     */
    public int sortField = 0;
    public int sortOrder = 0;

    @Override
    public void onCoinData(CoinData data) {
        // Only swap ticks are handled. The row index is looked up in the list on screen
        // (allMarkets when unsorted, marketData otherwise), and only that row is redrawn; a coin
        // not in the list is ignored.
        if (AppUtils.isCoinType(data, "swap")) {
            List<MarketData> list = sortOrder == 0
                    && sortField == 0
                    ? allMarkets
                    : marketData;
            int index = FragmentUtils.indexOf(list, data);
            if (index >= 0) {
                listView.onData(index, null);
            }
        }
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> indexes, int requestId) {
        // The requestId check keeps out index updates meant for other lists; applyMarketList
        // registers with this presenter's hashCode.
        if (AppUtils.isListNotEmpty(indexes) && requestId == hashCode()) {
            listView.redrawList();
        }
    }

    /**
     * A null list changes nothing. Each item first gets its quote applied, then allMarkets is
     * replaced, so the current sort is re-run over fresh data.
     */
    public final void applyMarketList(List<MarketData> list) {
        if (list != null) {
            MarketData info;
            for (int i = 0, size = list.size(); i < size; i++) {
                info = list.get(i);
                if (info != null) {
                    info.apply(info.getQuote());
                }
            }
            allMarkets.clear();
            allMarkets.addAll(list);
            MarketManager manager = MarketManager.instance;
            int hashCode = hashCode();
            // fromSpot is the testnet flag ("from"): testnet quotes are kept by their own
            // subscriber, where the list page's visibility cancels and requests them again.
            if (fromSpot) {
                manager.testnetQuotesSubscriber.updateMarketItems(list, hashCode, this);
            } else {
                manager.quotesSubscriber.updateMarketItems(list, hashCode, this);
            }
            sortMarkets(sortField, sortOrder);
        }
    }

    public void sortMarkets(int sortField, int sortOrder) {
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        // sortOrder 0 restores the unsorted list and also resets sortField, so onCoinData switches
        // back to allMarkets.
        if (sortOrder == 0) {
            listViewModel.postListResult(allMarkets, false);
            this.sortField = 0;
            this.sortOrder = 0;
            if (marketData != null) {
                marketData.clear();
            }
            return;
        }
        if(marketData == null){
            marketData = new ArrayList<>();
        }
        // Sorting works on a copy, so allMarkets keeps its original order.
        marketData.clear();
        marketData.addAll(allMarkets);
        // sortField: 1 名称, 2 最新价, 3 涨跌幅; sortOrder 为 1 时降序
        Collections.sort(marketData, new Comparator<MarketData>() {
            @Override
            public int compare(MarketData o1, MarketData o2) {
                // With sortField 2 and sortOrder 1, prices 10 and 12 compare negative, which
                // yields 1, so 12 comes first (descending). Any sortOrder other than 1 gives
                // ascending order. A sortField outside 1 to 3 returns 0 for every pair, and since
                // Collections.sort is stable, the order stays unchanged.
                int ret = 0;
                if (sortField == 1) {
                    ret = o1.getCode().compareTo(o2.getCode());
                    if (ret == 0) return 0;
                    if (ret > 0) {
                        ret = sortOrder == 1 ? -1 : 1;
                    } else {
                        ret = sortOrder != 1 ? -1 : 1;
                    }
                } else if (sortField == 2) {
                    ret = NumberUtil.compareNumbers(o1.getTrade(), o2.getTrade());
                    if (ret == 0) return 0;
                    if (ret > 0) {
                        ret = sortOrder == 1 ? -1 : 1;
                    } else {
                        ret = sortOrder != 1 ? -1 : 1;
                    }
                } else if (sortField == 3) {
                    ret = NumberUtil.compareNumbers(String.valueOf(o1.getChangePercent()),
                            String.valueOf(o2.getChangePercent()));
                    if (ret == 0) return 0;
                    if (ret > 0) {
                        ret = sortOrder == 1 ? -1 : 1;
                    } else {
                        ret = sortOrder != 1 ? -1 : 1;
                    }
                }
                return ret;
            }
        });
        listViewModel.postListResult(marketData, false);
    }

    /**
     * With useCache set, tries the cached testnet contracts or swap subgroup first and stops if it is
     * non-empty. Otherwise it requests categories, which needs groupRouter.
     */
    public void loadSwapMarkets(boolean useCache) {
        if (useCache) {
            List<MarketData> markets;
            if (fromSpot) {
                // The testnet contracts, as cached from the testnet host.
                markets = MarketManager.instance.swapFallbackManager.getMarkets();
            } else {
                SwapGroupManager swapGroups = MarketManager.instance.swapManager;
                MarketGroupRouter router = groupRouter;
                markets = null;
                if (router != null) {
                    // For non-testnet caching, looks up the group named by parentCategory, then
                    // its subgroup for subCategory, which the constructor sets to empty.
                    MarketGroupData group = swapGroups.groups.get(router.parentCategory);
                    if (group != null) {
                        SecondaryGroupData subMaps = group.getSubMaps(router.subCategory);
                        if (subMaps != null) {
                            markets = subMaps.getItems();
                        }
                    }
                }
            }
            if (AppUtils.isListNotEmpty(markets)) {
                applyMarketList(markets);
                return;
            }
        }
        // Without groupRouter nothing is requested, and the view gets no result.
        if (groupRouter != null) {
            listModel.fetchCategories(groupRouter.market,
                    groupRouter.parentCategory,
                    groupRouter.subCategory,
                    groupRouter.subGroup
            ).as(bindToLifecycle()).subscribe(new BasePresenterObserver(viewModel, 101) {
                @Override
                public void onNext(Object o) {
                    MarketGroupMaps result = (MarketGroupMaps) o;
                    if (result != null && AppUtils.isListNotEmpty(result.getSwap())) {
                        boolean exists = false;
                        List<SecondaryGroupData> list;
                        // Uses the first swap group whose first subgroup has items; if none does,
                        // or the response has no swap groups, the empty state is posted.
                        for (MarketGroupData data : result.getSwap()) {
                            list = data.getItems();
                            if (AppUtils.isListNotEmpty(list)) {
                                SecondaryGroupData secondaryGroupData = list.get(0);
                                if (secondaryGroupData != null
                                        && AppUtils.isListNotEmpty(secondaryGroupData.getItems())) {
                                    applyMarketList(secondaryGroupData.getItems());
                                    exists = true;
                                    break;
                                }
                            }
                        }
                        if (!exists) {
                            IViewModel model = SwapMarketListPresenter.this.viewModel;
                            if (model != null) {
                                model.postState(StateData.State.EMPTY, Boolean.TRUE);
                            }
                        }
                    } else {
                        IViewModel model = SwapMarketListPresenter.this.viewModel;
                        if (model != null) {
                            model.postState(StateData.State.EMPTY, Boolean.TRUE);
                        }
                    }
                }
            });
        }
    }
}
