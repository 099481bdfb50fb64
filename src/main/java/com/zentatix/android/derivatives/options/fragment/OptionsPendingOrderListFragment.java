/*
 * Shows the user's pending orders in a pull-to-refresh list and acts as the view for
 * OptionsOrderListPresenter. Depending on the presenter's source, the orders are either options
 * orders or regular orders. onAttach builds the presenter from the "type" argument and registers
 * the LiveData observers, and onContentViewCreated wires the adapter and the refresh and load-more
 * callbacks. onLazyInitView and onRefresh ask the presenter for the first page, and reload follows
 * the presenter's PageInfo link for the next one. Results return through showItems, and filter
 * changes and cancellations from elsewhere arrive through setFilterParams and onCancelled.
 */
package com.zentatix.android.derivatives.options.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.options.adapter.OptionsPendingOrderAdapter;
import com.zentatix.android.derivatives.options.presenter.OptionsOrderListPresenter;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;

import app.account.manager.AccountManager;
import app.adapter.item.NotifyItemChangedTask;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.subscription.SubscriptionManager;
import app.options.callbacks.OrderListLoadSubscriber;
import app.options.observers.PendingOrderRefreshObserver;
import app.options.observers.PendingOrderStateObserver;
import app.trade.api.TradingOrderRepository;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.ui.guide.MarketNavigator;
import app.util2.ViewUtil;
import spot.contract.OrderFilterCallback;

import app.util3.FragmentUtils;
import app.network.ApiPaths;
import app.rx.lifecycle.ScopedSubscribeProxy;

import io.reactivex.Observable;

import java.util.List;

public class OptionsPendingOrderListFragment extends MultipleFragment
        implements OnRefreshListener, Reloadable, BaseQuickAdapter.OnItemChildClickListener, OptionsOrderListPresenter.OrderListView,
        OrderFilterCallback {

    /**
     * Created in onContentViewCreated, so it is null until the content view exists, which is why
     * the callbacks check it.
     */
    public OptionsPendingOrderAdapter adapter;
    /**
     * Created in onAttach, before onLazyInitView, onRefresh and reload run, which is why those
     * methods use it without a null check.
     */
    public OptionsOrderListPresenter presenter;

    /**
     * Filled in by the binding class and cleared on unbind, so callbacks that can run outside the
     * bound period check it for null.
     */
    @BindView(R.id.refresh_recycler_view)
    public RefreshRecyclerView mRefreshRecyclerView;

    /**
     * Stores the order type under the "type" key, which onAttach reads back to construct the
     * presenter. An existing arguments bundle is reused, and a new one is created if there is
     * none.
     */
    public static OptionsPendingOrderListFragment newInstance(int type) {
        OptionsPendingOrderListFragment fragment = new OptionsPendingOrderListFragment();
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OrderFilterParams getFilterParams() {
        // Returns null while the presenter has not yet been created in onAttach.
        return presenter != null ? presenter.filterParams : null;
    }

    @Override
    public void reload() {
        // Nothing is requested when there is no page info or no previous-page link, so paging
        // simply stops there.
        PageInfo pageInfo = presenter.pageInfo;
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            // Whichever endpoint is chosen, the request is bound to the presenter's lifecycle, and
            // its result goes to OrderListLoadSubscriber together with the presenter and its view
            // model.
            Observable observable;
            // Options orders and regular orders are requested from different endpoints
            if (presenter.isOptionsSource()) {
                TradingOrderRepository repository = presenter.repository;
                String prev = presenter.pageInfo.getPrev();
                observable = repository.api.fetchPendingOrdersByUrl(prev);
            } else {
                TradingOrderRepository repository = presenter.repository;
                String prev = presenter.pageInfo.getPrev();
                observable = repository.api.fetchOrdersByUrl(prev);
            }
            ((ScopedSubscribeProxy) observable.as(presenter.bindToLifecycle()))
                    .subscribe(new OrderListLoadSubscriber(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void setLoading(boolean enable) {
        if (mRefreshRecyclerView != null) {
            // Controls whether reaching the bottom of the list triggers another page load.
            mRefreshRecyclerView.setEnableLoadMore(enable);
        }
    }

    @Override
    public void showItems(List list, boolean isLoadMore) {
        // Drops results that arrive before binding, after the adapter is gone, while the app is in
        // the background, or once the fragment is detached.
        if (adapter == null || mRefreshRecyclerView == null || !isFragmentActive()) return;
        // A load-more page is appended to the rows already shown, while a fresh load replaces them
        // all.
        if (isLoadMore) {
            adapter.addData(list);
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps repeated too quickly are ignored.
        if (ViewUtil.isRapidClick()) return;
        if (view.getId() == R.id.layout_contract) {
            // Only the contract area reacts to a tap. It looks up the market by the order's code
            // and opens that market's main route on the buy side, and a null item or an unknown
            // code does nothing.
            TradingOrderData item = (TradingOrderData) adapter.getItem(position);
            MarketData marketData = MarketManager.instance.findMarketData(item != null ? item.getCode() : null);
            if (marketData != null) {
                MarketNavigator.openMainRoute(getContext(), marketData, "buy");
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first load is deferred until the fragment is first shown instead of running in
        // onAttach.
        presenter.refresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs only after a first request has been made. If the user has logged out in the
        // meantime, the stale rows are cleared and the empty view is enabled before the list
        // refreshes.
        if (presenter != null && presenter.requested) {
            boolean isLoggedIn = AccountManager.getInstance().isLoggedIn();
            if (!isLoggedIn && adapter != null && isFragmentActive()) {
                if (AppUtils.isListNotEmpty(adapter.data)) {
                    adapter.setNewData(null);
                }
                adapter.mIsUseEmpty = true;
            }
            mRefreshRecyclerView.autoRefresh();
        }
        // For options-source lists, the fragment rebinds itself to the order subscription each
        // time it becomes visible.
        if (presenter != null && presenter.isOptionsSource()) {
            SubscriptionManager subscriptionManager = SubscriptionManager.getInstance();
            subscriptionManager.orderSubscription.bindUser(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter must exist before any observer or lazy-init callback fires. getArguments()
        // is read without a check, since newInstance always sets the arguments.
        presenter = new OptionsOrderListPresenter(this, getArguments().getInt("type"));
        // App-state changes go to PendingOrderStateObserver. The tab-selection LiveData on the
        // owner-scoped OrderPositionsViewModel is created if it is absent, so observing it cannot
        // fail on null.
        IViewModel appViewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        appViewModel.stateLiveData.observe(this, new PendingOrderStateObserver(this));
        OrderPositionsViewModel pViewModel = AppBootstrap.viewModelProviderForOwner(this).get(OrderPositionsViewModel.class);
        if (pViewModel.selectedTab == null) {
            pViewModel.selectedTab = new MutableLiveData<>();
        }
        pViewModel.selectedTab.observe(this, new PendingOrderRefreshObserver(this));
    }

    @Override
    public void onContentViewCreated(View view) {
        // Needs the presenter, so this must run after onAttach. The adapter also receives the same
        // options-source flag that reload uses.
        adapter = new OptionsPendingOrderAdapter(presenter, null, presenter.isOptionsSource());
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        // Load-more starts off and is switched on later through setLoading.
        mRefreshRecyclerView.setEnableLoadMore(false);
        adapter.onItemChildClickListener = this;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.options_pending_order_list_fragment_layout, null);
    }

    public final boolean isFragmentActive() {
        // True only while the app is in the foreground and the fragment is added and not detached;
        // the UI updates in this class are skipped otherwise.
        return AppState.foreground && isAdded() && !isDetached();
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        // The new filter is stored on the presenter. When the app is in the foreground and the
        // list view is bound, a refresh follows so the rows match the filter.
        if (presenter != null) {
            presenter.filterParams = params;
        }
        if (AppState.foreground && mRefreshRecyclerView != null) {
            mRefreshRecyclerView.autoRefresh();
        }
    }

    @Override
    public void onCancelled(String orderId) {
        // A negative index means the cancelled order is not among the loaded rows, so nothing is
        // redrawn.
        int index = AppUtils.clearUndoAndFindIndex(adapter.data, orderId);
        if (mRefreshRecyclerView == null) return;
        if (index < 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRefreshRecyclerView.getRecyclerView().getLayoutManager();
        // Only rows at or before the last visible position are redrawn here.
        if (FragmentUtils.findLastVisiblePosition(layoutManager) >= index) {
            // RecyclerView throws if it is notified during a layout pass, so in that case the
            // change is posted to run after the current pass.
            if (!mRefreshRecyclerView.getRecyclerView().isComputingLayout()) {
                mRefreshRecyclerView.notifyRangeChanged(index, 1);
            } else {
                mRefreshRecyclerView.getRecyclerView().post(new NotifyItemChangedTask(adapter, index, 1));
            }
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The same flag drives both the load-more switch and the no-more-data state.
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(refreshing);
            mRefreshRecyclerView.setNoMoreData(refreshing);
        }
    }
}
