/*
 * Drives the home screen. loadHomepage fetches the homepage payload, using the pro variant when
 * the user is logged in. It publishes banners, report coins, beginner-guide info and ten-item
 * dashboard pages into HPViewModel, then passes the result to applyHomepageResult. That method
 * flattens the result into one ordered ListGroup list for spotLiveData and rebuilds itemsByMapId.
 * The presenter is also the CoinListener given to the market cache: onCoinData finds each live
 * quote's row through itemsByMapId and redraws that single row, so the map must be rebuilt
 * whenever the list is.
 */
package com.zentatix.android.home.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.ChooseEasilyItemData;
import com.zentatix.android.home.data.HPDashboardData;
import com.zentatix.android.home.data.HomepageBannerData;
import com.zentatix.android.home.data.HomepageCoinData;
import com.zentatix.android.home.data.HomepageGroupData;
import com.zentatix.android.home.data.HomepageResult;
import com.zentatix.android.home.data.ListGroup;
import com.zentatix.android.home.data.ListTitleItemData;
import com.zentatix.android.home.vm.HPViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.launch.AppBootstrap;
import app.ui.mvp.BasePresenterObserver;
import app.ui.mvp.LoadingView;
import app.gesture.constants.ExpiryConstants;
import app.common.util.AppUtils;
import app.home.api.HomepageApiHolder;
import home.data.DashboardDataHolder;
import home.view.HomepageView;
import home.presenter.rx.RefreshUserAction;
import home.presenter.rx.SetLoadingConsumer;
import home.presenter.rx.SortComparator;
import app.market.view.CoinListener;
import app.market.chart.MapEntryHandler;
import app.market.chart.MapEntryHolder;
import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepagePresenter extends RxLifecyclePresenter implements CoinListener {

    public HomepageView listener;

    public HPViewModel viewModel;
    public LoadingView view;

    /**
     * Keyed by each coin row's map id. The holder keeps the row's position in the list last posted
     * to spotLiveData, plus the row object, so onCoinData can reach a row without searching.
     * applyHomepageResult clears and refills it.
     */
    public Map<String, MapEntryHolder> itemsByMapId;

    public boolean loaded = false;
    public boolean refreshPending = false;

    public HomepageApiHolder repository;

    public HomepageResult lastHomepageResult;
    /**
     * Chooses the rows in applyHomepageResult: 0 adds the swap list, 1 adds the spot list, and any
     * other value adds no coin rows. loadHomepage reuses the last value applied, which starts at
     * 0.
     */
    public int listMode = 0;

    /**
     * The delegate must be a Fragment that also implements LoadingView and HomepageView, or one of
     * these casts throws ClassCastException.
     */
    public HomepagePresenter(LifecycleContext delegate) {
        super(delegate);
        this.view = (LoadingView) delegate;
        this.viewModel = AppBootstrap.viewModelProviderForFragment((Fragment) delegate).get(HPViewModel.class);
        this.repository = new HomepageApiHolder();
        this.itemsByMapId = new HashMap<>();
        this.listener = (HomepageView) delegate;
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> indexes, int iTapId) {
        // The tap id is this presenter's hashCode, the same id passed to loadKLines. This stops
        // callbacks meant for other screens from redrawing the list here.
        if (AppUtils.isListNotEmpty(indexes) && iTapId == hashCode()) {
            view.redrawList();
        }
    }

    @Override
    public void onCoinData(CoinData data) {
        // Stays -1, meaning no redraw, when the map id is unknown, the row is not a coin row, or
        // the update is throttled.
        int index = -1;
        if (itemsByMapId != null && data != null) {
            MapEntryHolder entry = itemsByMapId.get(data.getMapId());
            if (entry != null && entry.item instanceof HomepageCoinData) {
                HomepageCoinData item = (HomepageCoinData) entry.item;

                // The quote is applied even when the redraw below is skipped, so the next redraw
                // shows the newest values.
                item.apply(data);

                long now = System.currentTimeMillis();

                long elapsedTime = now - item.getLastRefreshTime();

                // 限制刷新频率，至少间隔 1 秒
                boolean ok = 1000L < elapsedTime;

                if (ok) {
                    item.setLastRefreshTime(now);
                    index = entry.index;
                }
            }
        }
        if(index >= 0) {
            // Only the row position is passed, because the item has already been changed in place.
            view.onData(index, null);
        }
    }

    /**
     * Hands this presenter to the market service's loadTransactions only when the service is
     * available and at least one coin row is mapped.
     */
    public void registerCacheListener(){
        if (AppUtils.isMapNotEmpty(itemsByMapId)) {

            MarketCacheManageApi service = MarketCacheManageApi.getInstance();

            if (service.isServiceAvailable()) {
                service.getService().loadTransactions(this);
            }

        }
    }

    /**
     * isBeginnerGuide selects a partial refresh that updates fastPayInfo alone and leaves the list
     * untouched. Loading is set at subscription. RefreshUserAction runs on completion, error or
     * disposal. The subscription is bound to the presenter's lifecycle.
     */
    public void loadHomepage(boolean isBeginnerGuide) {
        HomepageApiHolder repository = this.repository;
        (UserService.getInstance().isLogin()
                ? repository.api.loadProHomepage(3, 3, 3, ApiPaths.DEFAULT, 2, ExpiryConstants.weekExpiryText)
                : repository.api.loadHomepage(3, 3, 3, ApiPaths.DEFAULT, 2, ExpiryConstants.weekExpiryText))
                .doOnSubscribe(new SetLoadingConsumer(this))
                .doFinally(new RefreshUserAction(this))
                .as(bindToLifecycle())
                .subscribe(new BasePresenterObserver(super.viewModel, 1) {
                    @Override
                    public void onNext(Object value){
                        HomepageResult result = (HomepageResult) value;
                        // the observer's own viewModel field hides the presenter's home view model
                        HPViewModel viewModel = HomepagePresenter.this.viewModel;
                        if (result != null) {
                            if (isBeginnerGuide) {
                                if (HomepagePresenter.this.viewModel.fastPayInfo == null) {
                                    HomepagePresenter.this.viewModel.fastPayInfo = new MutableLiveData<>();
                                }
                                HomepagePresenter.this.viewModel.fastPayInfo.setValue(result.getBeginner_guide());
                            } else {
                                List<HomepageBannerData> bannerList = result.getBanner_index();
                                // A missing banner list is posted as an empty list, whereas
                                // missing dashboard data is posted as null.
                                List banners = bannerList == null ? new ArrayList<>() : bannerList;
                                HomepagePresenter.this.viewModel.bannerData.setValue(banners);

                                if (HomepagePresenter.this.viewModel.coinData == null) {
                                    HomepagePresenter.this.viewModel.coinData = new MutableLiveData<>();
                                }
                                HomepagePresenter.this.viewModel.coinData.setValue(result.getReport_index());

                                if (HomepagePresenter.this.viewModel.fastPayInfo == null) {
                                    HomepagePresenter.this.viewModel.fastPayInfo = new MutableLiveData<>();
                                }
                                HomepagePresenter.this.viewModel.fastPayInfo.setValue(result.getBeginner_guide());

                                List<HPDashboardData> dashboardList = result.getCfg_list_index();
                                ArrayList<DashboardDataHolder> pages;
                                // The loop adds each page before checking the bound, so the final
                                // page is filled after the loop. With 25 items the pages are
                                // [0,10), [10,20) and [20,25), the last padded with five blank
                                // HPDashboardData to reach ten. With 20 items the pages are
                                // exactly [0,10) and [10,20), because end equals size. With 5
                                // items there is one page of five real and five blank entries.
                                if (AppUtils.isListNotEmpty(dashboardList)) {
                                    // 每页 10 项，最后一页不足时用空项补齐
                                    pages = new ArrayList<>();
                                    int size = dashboardList.size();
                                    int end = 10;
                                    int start = 0;
                                    try {
                                        DashboardDataHolder page;
                                        while (true) {
                                            page = new DashboardDataHolder();
                                            pages.add(page);
                                            if (end >= size) {
                                                break;
                                            }
                                            page.items = dashboardList.subList(start, end);
                                            start = end;
                                            end += 10;
                                        }
                                        if (end == size) {
                                            page.items = dashboardList.subList(start, end);
                                        } else {
                                            ArrayList<HPDashboardData> lastItems = new ArrayList<>();
                                            lastItems.addAll(dashboardList.subList(start, size));
                                            for (int count = lastItems.size(); count < 10; count++) {
                                                lastItems.add(new HPDashboardData());
                                            }
                                            page.items = lastItems;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    // An empty or missing dashboard list publishes null to
                                    // guideData.
                                    pages = null;
                                }
                                if (HomepagePresenter.this.viewModel.guideData == null) {
                                    HomepagePresenter.this.viewModel.guideData = new MutableLiveData<>();
                                }
                                HomepagePresenter.this.viewModel.guideData.setValue(pages);

                                // Passes the stored listMode, so a full reload keeps the mode last
                                // applied.
                                applyHomepageResult(result, listMode);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the rows in a fixed order: an optional title with the easy-choice items, an optional
     * fast-pay entry, one HomepageGroupData header carrying listMode, then the coin rows for that
     * mode. A null result returns without touching any state.
     */
    public final void applyHomepageResult(HomepageResult result, int listMode) {

        if (result == null) {
            return;
        }

        this.lastHomepageResult = result;
        this.listMode = listMode;

        List<ListGroup> groups = new ArrayList<>();

        List<ChooseEasilyItemData> homeEasyList = result.getEasy_list();

        if(AppUtils.isListNotEmpty(homeEasyList)){

            groups.add(new ListTitleItemData(AppUtils.getString(R.string.options_choose_easily)));

            // Sorts the result's own list in place. Only the last item after sorting gets the
            // last-of-type flag, and the coin rows below are flagged the same way.
            Collections.sort(homeEasyList, SortComparator.BY_SORT);

            homeEasyList.get(homeEasyList.size() - 1).setTheLastOfSameType(true);

            groups.addAll(homeEasyList);
        }

        // 快捷支付交易入口

        if(result.getFast_pay() != null) {
            groups.add(result.getFast_pay());
        }

        HomepageGroupData group = new HomepageGroupData();

        group.setListMode(listMode);

        groups.add(group);

        switch (listMode) {

            case 0: {

                List<MarketData> perpetual_list = result.getSwap_list();

                if (AppUtils.isListNotEmpty(perpetual_list)) {

                    // Each swap market is copied into a new HomepageCoinData, with the underlying
                    // asset used as the quote asset and the market's quote applied.
                    for (int i = 0; i < perpetual_list.size(); i++) {
                        MarketData data = perpetual_list.get(i);
                        HomepageCoinData item = new HomepageCoinData();
                        item.setId(data.getId());
                        item.setCode(data.getCode());
                        item.setType(data.getType());
                        item.setBaseAsset(data.getBase_asset());
                        item.setQuoteAsset(data.getUnderlying_asset());
                        item.apply(data.getQuote());
                        groups.add(item);
                        if (i == perpetual_list.size() - 1) {
                            item.setTheLastOfSameType(true);
                        }
                    }
                }
                break;
            }
            case 1: {
                List<HomepageCoinData> coinList = result.getSpot_list();
                if (AppUtils.isListNotEmpty(coinList)) {
                    for (HomepageCoinData item : coinList) {
                        // Spot rows are taken from the result directly and refreshed from their
                        // own embedded quote.
                        item.apply(item.getQuote());
                    }
                    coinList.get(coinList.size() - 1).setTheLastOfSameType(true);
                    groups.addAll(coinList);
                }
                break;
            }
            default:
                break;
        }

        if (viewModel.spotLiveData == null) {
            viewModel.spotLiveData = new MutableLiveData<>();
        }
        viewModel.spotLiveData.setValue(groups);

        // registerCacheListener tests itemsByMapId, which at this point still holds the previous
        // call's entries, because the map is cleared and refilled just below.
        registerCacheListener(); // 注册实时刷新

        itemsByMapId.clear();
        MarketCacheManageApi service = MarketCacheManageApi.getInstance();
        List coinItems = new ArrayList<>();
        // Positions are indexes into groups and count the title, fast-pay and header rows, so they
        // match the posted list. For example, a title, two easy items, a fast-pay entry and the
        // header place the first coin at index 5.
        for (int i = 0; i < groups.size(); i++) {
            ListGroup item = groups.get(i);
            if (item instanceof HomepageCoinData) {
                HomepageCoinData coin = (HomepageCoinData) item;
                coinItems.add(coin);
                itemsByMapId.put(coin.getMapId(), new MapEntryHolder<>(i, coin));
            }
        }
        // hashCode() is the tap id that onIndexes later compares, which ties the index callback to
        // this presenter.
        service.loadKLines(coinItems, hashCode(), this);
    }

}
