/*
 * Shows the user's matched spot trades as a paged list. onCreate builds the presenter and connects
 * the fragment-scoped state and ListViewModel LiveData to observers holding this fragment. Every
 * view creation attaches the adapter and starts a refresh. A refresh builds a query map from the
 * presenter's filter and page size; load-more follows the prev link in the presenter's pageInfo.
 */
package com.zentatix.android.spot.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.zentatix.android.base.component.activity.basic.BaseListFragment;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.spot.adapter.HistoryDealOrdersAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.presenter.HistoryDealListPresenter;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.trade.api.TradingOrderRepository;
import spot.callback.HistoryDealMoreSubscriber;
import spot.callback.HistoryDealSubscriber;
import spot.contract.OrderFilterCallback;
import app.trade.fragment.HistoryDealDataObserver;
import app.trade.fragment.HistoryDealLoadingObserver;
import app.trade.fragment.HistoryDealProgressObserver;
import app.trade.fragment.HistoryDealStateObserver;
import app.network.ApiPaths;

import java.util.HashMap;

public class HistoryDealFragment extends BaseListFragment implements LifecycleContext, OrderFilterCallback {

    public HistoryDealOrdersAdapter adapter;
    public HistoryDealListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HistoryDealListPresenter(this);
        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new HistoryDealStateObserver(this));
        ListViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(ListViewModel.class);
        viewModel.refreshing.observe(this, new HistoryDealProgressObserver(this));
        viewModel.noMore.observe(this, new HistoryDealLoadingObserver(this));
        viewModel.listLiveData.observe(this, new HistoryDealDataObserver(this));
    }

    @Override
    public void onViewCreated(View contentView) {
        if (adapter == null) {
            // No click listener is set, so rows in this list do not open anything.
            adapter = new HistoryDealOrdersAdapter();
            adapter.setEmptyView(new NoDataView(getContext()));
        }
        setListAdapter(adapter);

        // Runs on each view creation, so coming back to the page reloads its first page.
        startRefresh();
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public void onRefreshRequested() {
        HistoryDealListPresenter presenter = this.presenter;
        TradingOrderRepository repository = presenter.repository;
        // Assumes the presenter and its filterParams are set; neither is null-checked here.
        int direction = presenter.filterParams.getDirection();
        String time = presenter.filterParams.getTime();
        int pageSize = presenter.pageSize;
        HashMap<String, String> map = new HashMap<>();
        // The literal is never empty, so market=spot is always sent.
        if (!TextUtils.isEmpty("spot")) {
            map.put("market", "spot");
        }
        // A negative direction omits the key: -1 sends no direction, 1 sends direction=1.
        if (direction >= 0) {
            map.put("direction", String.valueOf(direction));
        }
        // A null or empty time leaves date_type out of the query.
        if (!TextUtils.isEmpty(time)) {
            map.put("date_type", time);
        }
        // Always sent as text, e.g. a page size of 20 becomes "20".
        map.put("page_size", "" + pageSize);
        // The matches request goes to ApiPaths.baseUrl with the built map, and its result goes to
        // the subscriber with code 103.
        repository.api.fetchTradeMatches(ApiPaths.baseUrl, map).as(presenter.autoDispose()).subscribe(new HistoryDealSubscriber(presenter, presenter.viewModel, 103));
    }

    @Override
    public void loadMoreData() {
        HistoryDealListPresenter presenter = this.presenter;
        PageInfo pageInfo = presenter.pageInfo;
        // Without pageInfo or a prev link there is no further page and nothing is requested.
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            TradingOrderRepository repository = presenter.repository;
            String prev = presenter.pageInfo.getPrev();
            // Uses code 103, the same code the refresh subscriber gets.
            repository.api.fetchMatchesByUrl(ApiPaths.buildUrl(prev)).as(presenter.autoDispose()).subscribe(new HistoryDealMoreSubscriber(presenter, presenter.viewModel, 103));
        }
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        // A null presenter drops the params, but a visible page still starts a refresh.
        if (presenter != null) {
            presenter.filterParams = params;
        }
        if (getUserVisibleHint()) {
            // 切换时顺便刷新
            startRefresh();
        }
    }

    @Override
    public OrderFilterParams getFilterParams() {
        // Returns null until the presenter exists.
        return presenter != null ? presenter.filterParams : null;
    }

}
