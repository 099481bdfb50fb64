/*
 * Shows the paged list of open spot orders for the current user. onCreate registers the fragment
 * with the order subscription, builds the presenter and hands each LiveData to an observer object
 * that holds this fragment. Refresh and load-more both read the presenter's repository, filter,
 * page size and page info, so the presenter must exist before either runs. Filter changes are
 * stored on the presenter and start a refresh only while the page is visible to the user.
 */
package com.zentatix.android.spot.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.zentatix.android.base.component.activity.basic.BaseListFragment;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.adapter.CurrentEntrustOrdersAdapter;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.presenter.CurrentEntrustListPresenter;
import com.zentatix.android.spot.vm.CurrentEntrustViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.market.subscription.RequestWrapper;
import com.zentatix.android.spot.data.TradingOrderResult;
import app.market.subscription.SubscriptionManager;
import app.trade.api.TradingOrderRepository;
import spot.callback.CurrentEntrustMoreSubscriber;
import spot.callback.CurrentEntrustSubscriber;
import spot.callback.CurrentEntrustTipProvider;
import spot.contract.OrderFilterCallback;
import app.trade.fragment.CurrentEntrustDataObserver;
import app.trade.fragment.CurrentEntrustLoadMoreObserver;
import app.trade.fragment.CurrentEntrustProgressObserver;
import app.trade.fragment.CurrentEntrustRefreshObserver;
import app.trade.fragment.CurrentEntrustReloadObserver;
import app.trade.fragment.CurrentEntrustScrollObserver;
import app.trade.fragment.CurrentEntrustStateObserver;
import app.network.ApiPaths;

public class CurrentEntrustFragment extends BaseListFragment implements LifecycleContext, OrderFilterCallback {

    /**
     * Created once in onViewCreated and kept, so a recreated view reattaches the same adapter and
     * its empty view.
     */
    public CurrentEntrustOrdersAdapter adapter;
    /**
     * Holds the repository, filterParams, pageInfo, pageSize, request wrapper and view model that
     * the refresh and load-more paths read.
     */
    public CurrentEntrustListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the presenter is created, so it depends only on the fragment instance.
        SubscriptionManager.getInstance().orderSubscription.bindUser(this);
        presenter = new CurrentEntrustListPresenter(this);
        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new CurrentEntrustStateObserver(this));
        CurrentEntrustViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(CurrentEntrustViewModel.class);
        viewModel.refreshing.observe(this, new CurrentEntrustProgressObserver(this));
        viewModel.getLoading().observe(this, new CurrentEntrustRefreshObserver(this));
        viewModel.noMore.observe(this, new CurrentEntrustLoadMoreObserver(this));
        viewModel.listLiveData.observe(this, new CurrentEntrustDataObserver(this));
        // The cancelResult LiveData may be null on a fresh view model; it is created here so
        // observe has a target, and a retained view model keeps its existing instance.
        if (viewModel.cancelResult == null) {
            viewModel.cancelResult = new MutableLiveData<>();
        }
        viewModel.cancelResult.observe(this, new CurrentEntrustScrollObserver(this));
        // The positions model comes from viewModelProviderForOwner, not the fragment provider used
        // above; its positions LiveData gets the same lazy creation before being observed.
        OrderPositionsViewModel positionsViewModel = AppBootstrap.viewModelProviderForOwner(this).get(OrderPositionsViewModel.class);
        if (positionsViewModel.positions == null) {
            positionsViewModel.positions = new MutableLiveData<>();
        }
        positionsViewModel.positions.observe(this, new CurrentEntrustReloadObserver(this));
    }

    @Override
    public void onViewCreated(View contentView) {
        // The adapter is built only on the first view; later calls skip creation and only set it
        // again on the list.
        if (adapter == null) {
            adapter = new CurrentEntrustOrdersAdapter(presenter);
            NoDataView noDataView = new NoDataView(getContext());
            noDataView.setPromptResource(R.string.bw_dialog_message_no_data);
            adapter.setEmptyView(noDataView);
        }
        setListAdapter(adapter);
    }

    @Override
    public View createTitleBar() {
        return null;
    }

    @Override
    public void onRefreshRequested() {
        CurrentEntrustListPresenter presenter = this.presenter;
        RequestWrapper<TradingOrderResult> requestWrapper = presenter.resultData;
        // Marks the wrapper subscribed even when no new query is issued.
        requestWrapper.subscribed = true;
        // A new query starts only when the wrapper's completed flag is set; otherwise the call
        // only sets subscribed.
        if (requestWrapper.completed) {
            // Queries the "spot" market with the filter's direction and time, a null fourth
            // argument and the presenter page size; autoDispose ties the subscription to the
            // presenter, and the result goes to the subscriber with code 101.
            requestWrapper.wrapRequest(presenter.orderRepository.queryOrders("spot", presenter.filterParams.getDirection(), presenter.filterParams.getTime(), null, presenter.pageSize), new CurrentEntrustTipProvider(presenter))
                    .as(presenter.autoDispose()).subscribe(new CurrentEntrustSubscriber(presenter, presenter.viewModel, 101));
        }
    }

    @Override
    public void loadMoreData() {
        CurrentEntrustListPresenter presenter = this.presenter;
        PageInfo pageInfo = presenter.pageInfo;
        // Does nothing before the first page has set pageInfo, or when the last page has no prev
        // link.
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            TradingOrderRepository repository = presenter.orderRepository;
            String prev = presenter.pageInfo.getPrev();
            // The prev link becomes a full URL through ApiPaths.buildUrl, and the next page goes
            // to the more-subscriber with code 102.
            repository.api.fetchPendingOrdersByUrl(ApiPaths.buildUrl(prev)).as(presenter.autoDispose()).subscribe(new CurrentEntrustMoreSubscriber(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        // Before onCreate the presenter is null and the params are dropped, although a visible
        // page still calls startRefresh.
        if (presenter != null) {
            presenter.filterParams = params;
        }
        // Hidden pages keep the new params and use them on their next refresh.
        if (getUserVisibleHint()) {
            // 切换时顺便刷新
            startRefresh();
        }
    }

    @Override
    public OrderFilterParams getFilterParams() {
        // Returns null until onCreate has created the presenter.
        return presenter != null ? presenter.filterParams : null;
    }

}
