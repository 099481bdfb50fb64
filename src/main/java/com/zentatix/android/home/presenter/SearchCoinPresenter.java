/*
 * Runs a one-time search over cached markets and keeps the matches updated with live quotes. The
 * constructor filters the spot board cache in mode 0, or the contract market cache in any other
 * mode, by substring, then sorts the matches and posts them. onCoinData pushes quote updates into
 * those result objects and redraws the matching row. registerCacheListener hands the presenter to
 * the market service and does nothing when the search found no markets.
 */
package com.zentatix.android.home.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.home.vm.SearchCoinViewModel;
import com.zentatix.android.market.api2.data.CoinData;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.launch.AppBootstrap;
import app.ui.mvp.LoadingView;
import app.common.util.AppUtils;
import app.market.chart.MapEntryHandler;
import app.market.chart.MapEntryHolder;
import app.market.view.CoinListener;
import home.presenter.rx.AssetComparator;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchCoinPresenter extends RxLifecyclePresenter implements CoinListener {

    public SearchCoinViewModel viewModel;
    public LoadingView view;

    public List<MarketData> results;

    public int mode;

    /**
     * An empty or null value leaves results empty and never sets dataLiveData. Matching uses
     * String.contains, so it is case-sensitive: "BT" matches "BTC", but "btc" does not. A coin is
     * skipped when AppUtils.containsQuoteAsset reports its asset as already in results.
     */
    public SearchCoinPresenter(LifecycleContext delegate, String value, int mode) {
        super(delegate);
        this.view = (LoadingView) delegate;
        this.viewModel = AppBootstrap.viewModelProviderForFragment((Fragment) delegate).get(SearchCoinViewModel.class);
        this.results = new ArrayList<>();
        this.mode = mode;
        if (!TextUtils.isEmpty(value)) {
            results.clear();
            if(mode == 0) { // 币币
                List<MarketData> list = MarketCacheManageApi.getInstance().getMinlineCache().getBoards(); // 从缓存中获取数据
                if (AppUtils.isListNotEmpty(list)) {
                    for (MarketData coin : list) {
                        if (!AppUtils.containsQuoteAsset(results, coin.getQuote_asset()) && coin.getQuote_asset().contains(value)) {
                            results.add(coin);
                        }
                    }
                }
            } else { // 合约
                List<MarketData> list = MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets(); // 从缓存中获取数据
                if(AppUtils.isListNotEmpty(list)) {
                    for (MarketData coin : list) {
                        if (!AppUtils.containsQuoteAsset(results, coin.getUnderlying_asset()) && coin.getUnderlying_asset().contains(value)) {
                            results.add(coin);
                        }
                    }
                }
            }
            // The list is sorted only here, so the positions used by onCoinData refer to this
            // order.
            Collections.sort(results, AssetComparator.BY_ASSET);
            if (viewModel.dataLiveData == null) {
                viewModel.dataLiveData = new MutableLiveData<>();
            }
            viewModel.dataLiveData.setValue(results);
        }
    }

    @Override
    public void onIndexes(List<? extends MapEntryHandler> indexes, int iTapId) {
        // Unlike onIndexes on the homepage, this does not check the list for emptiness; only the
        // tap id must match.
        if (iTapId == hashCode()) {
            view.redrawList();
        }
    }

    @Override
    public void onCoinData(CoinData data) {

        if (data == null) {
            return;
        }

        String quoteType = data.getType();

        // In mode 0 the type must be "spot", and in any other mode "swap"; updates of the other
        // type are dropped before any search.
        if (!quoteType.equals(mode == 0 ? "spot" : "swap")) {
            return;
        }

        MapEntryHolder entry = null;
        if (results != null) {
            int count = results.size();
            // A linear search by map id that stops at the first match. The matched item is updated
            // in place, and its position is its index in results. There is no throttling here, so
            // every matching tick redraws the row.
            for (int i = 0; i < count; ++i) {
                MapEntryHandler item = results.get(i);
                if (TextUtils.equals(item.getMapId(), data.getMapId())) {
                    item.apply(data);
                    entry = new MapEntryHolder<>(i, item);
                    break;
                }
            }
        }

        int index = -1;
        if (entry != null && entry.index >= 0) {
            index = entry.index;
        }

        if(index >= 0) {
            view.onData(index, entry.item);
        }
    }

    /**
     * Does nothing when the search found no markets or the market service is unavailable.
     */
    public void registerCacheListener() {
        if (AppUtils.isListNotEmpty(results)) {
            MarketCacheManageApi service = MarketCacheManageApi.getInstance();
            if (service.isServiceAvailable()) {
                service.getService().loadTransactions(this);
            }
        }
    }

}
