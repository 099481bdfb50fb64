/*
 * Lists the user's past spot orders together with their matches, as a paged list with filters.
 * onCreate builds the presenter, connects the fragment-scoped LiveData, and also observes a change
 * LiveData from a context-scoped TradeOrderChangeViewModel. The view does not refresh on creation.
 * Tapping a row opens the deal details screen, but only for orders in state 4 or 5, passing the
 * whole order object. Refresh and load-more read the presenter's filter, page size and pageInfo.
 */
package com.zentatix.android.spot.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.basic.BaseListFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.spot.ac.EntrustDealDetailsActivity;
import com.zentatix.android.spot.adapter.HistoryEntrustOrdersAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.presenter.HistoryEntrustListPresenter;
import com.zentatix.android.spot.vm.TradeOrderChangeViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.router.RouteBuilder;
import app.router.Router2;
import app.trade.api.TradingOrderRepository;
import spot.callback.HistoryEntrustMoreSubscriber;
import spot.callback.HistoryEntrustSubscriber;
import spot.contract.OrderFilterCallback;
import app.trade.fragment.HistoryEntrustDataObserver;
import app.trade.fragment.HistoryEntrustLoadingObserver;
import app.trade.fragment.HistoryEntrustProgressObserver;
import app.trade.fragment.HistoryEntrustReloadObserver;
import app.trade.fragment.HistoryEntrustStateObserver;
import app.network.ApiPaths;

import java.util.HashMap;

public class HistoryEntrustFragment extends BaseListFragment implements LifecycleContext, BaseQuickAdapter.OnItemClickListener, OrderFilterCallback {

    public HistoryEntrustOrdersAdapter adapter;
    public HistoryEntrustListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HistoryEntrustListPresenter(this);
        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new HistoryEntrustStateObserver(this));
        ListViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(ListViewModel.class);
        viewModel.refreshing.observe(this, new HistoryEntrustProgressObserver(this));
        viewModel.noMore.observe(this, new HistoryEntrustLoadingObserver(this));
        viewModel.listLiveData.observe(this, new HistoryEntrustDataObserver(this));
        // Uses viewModelProviderForContext with getContext(), which depends on the fragment being
        // attached during onCreate.
        TradeOrderChangeViewModel changeViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(TradeOrderChangeViewModel.class);
        // A null change LiveData is created here so observe has a target; an existing one is kept.
        if (changeViewModel.change == null) {
            changeViewModel.change = new MutableLiveData<>();
        }
        changeViewModel.change.observe(this, new HistoryEntrustReloadObserver(this));
    }

    @Override
    public void onViewCreated(View contentView) {
        if (adapter == null) {
            // Built only for the first view; later views reuse the adapter and its empty view.
            adapter = new HistoryEntrustOrdersAdapter();
            adapter.setEmptyView(new NoDataView(getContext()));
        }
        setListAdapter(adapter);

        // Set on every view creation, after the adapter is attached to the list.
        adapter.onItemClickListener = this;
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public void onRefreshRequested() {
        HistoryEntrustListPresenter presenter = this.presenter;
        // Skips the request when the presenter is null; its filterParams must still be set.
        if (presenter != null) {
            TradingOrderRepository repository = presenter.repository;
            int direction = presenter.filterParams.getDirection();
            String time = presenter.filterParams.getTime();
            int pageSize = presenter.pageSize;
            HashMap<String, String> map = new HashMap<>();
            // The literal is never empty, so market=spot is always included.
            if (!TextUtils.isEmpty("spot")) {
                map.put("market", "spot");
            }
            // A negative direction leaves the filter out; 0 or above is sent as text, e.g. 2
            // becomes "2".
            if (direction >= 0) {
                map.put("direction", String.valueOf(direction));
            }
            if (!TextUtils.isEmpty(time)) {
                map.put("date_type", time);
            }
            map.put("page_size", "" + pageSize);
            // with_match=1 is added to every refresh query, unlike the trade list query.
            map.put("with_match", "1");
            // Filled orders come from ApiPaths.baseUrl with the map and go to the subscriber with
            // code 102.
            repository.api.fetchFilledOrders(ApiPaths.baseUrl, map).as(presenter.autoDispose()).subscribe(new HistoryEntrustSubscriber(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void loadMoreData() {
        HistoryEntrustListPresenter presenter = this.presenter;
        // Unlike refresh, the presenter is used here without a null check.
        PageInfo pageInfo = presenter.pageInfo;
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            TradingOrderRepository repository = presenter.repository;
            String prev = presenter.pageInfo.getPrev();
            // The prev link is made into a full URL, and the next page goes to the
            // more-subscriber, also with code 102.
            repository.api.fetchOrdersByUrl(ApiPaths.buildUrl(prev)).as(presenter.autoDispose()).subscribe(new HistoryEntrustMoreSubscriber(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        // A null presenter drops the params; a visible page still starts a refresh.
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
        // Null until onCreate has built the presenter.
        return presenter != null ? presenter.filterParams : null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter passed to the callback, not from the field.
        Object item = adapter.getItem(position);
        // Rows that are null or not TradingOrderData are ignored.
        if (item instanceof TradingOrderData) {
            TradingOrderData data = (TradingOrderData) item;
            // Only orders in state 4 or 5 open the deal details page
            if (data.getState() == 4 || data.getState() == 5) {
                RouteBuilder routeBuilder = Router2.getInstance().newPostcard(EntrustDealDetailsActivity.class);
                // The whole order goes under the "java_object" key, which needs TradingOrderData
                // to be Serializable.
                routeBuilder.extras.putSerializable("java_object", data);
                // Opens the screen from the fragment's context.
                routeBuilder.navigateIn(getContext());
            }
        }
    }

}
