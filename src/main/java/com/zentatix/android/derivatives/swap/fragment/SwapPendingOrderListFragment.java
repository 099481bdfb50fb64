/*
 * Shows one tab of swap orders in a pull-to-refresh list. The tab index given to newInstance
 * builds the presenter, and presenter.isFirstPage then picks between current orders and order
 * history. That flag affects the adapter mode, the previous-page endpoint and whether the order
 * subscription is bound. onAttach connects observers for view-model state, sort column and cancel
 * reason, and onContentViewCreated wires the adapter and refresh listeners. Loads start at lazy
 * init, pull-to-refresh, visibility and filter changes, ending in presenter.loadPendingOrders or
 * an auto refresh.
 */
package com.zentatix.android.derivatives.swap.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.adapter.SwapPendingOrderAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderListPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapPendingOrderCancelViewModel;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.spot.data.OrderFilterParams;
import com.zentatix.android.spot.data.TradingOrderData;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.swap.listener.PendingOrderListLoadObserver;
import app.swap.listener.PendingOrderListRefreshObserver;
import app.swap.listener.PendingOrderListStateObserver;
import app.swap.order.ui.PendingOrderListObserver2;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.market.subscription.SubscriptionManager;
import app.ui.guide.MarketNavigator;
import spot.contract.OrderFilterCallback;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.util2.ViewUtil;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;

import java.util.List;

public class SwapPendingOrderListFragment
    extends MultipleFragment
    implements
    OnRefreshListener,
    Reloadable,
    BaseQuickAdapter.OnItemChildClickListener,
    SwapPendingOrderListPresenter.PendingOrderListView,
    OrderFilterCallback {

  /**
   * Bound in the view binding; this fragment is registered as both its refresh and load-more
   * listener.
   */
  @BindView(2131363124)
  public RefreshRecyclerView mRefreshRecyclerView;

  /**
   * Created in onAttach from the "type" argument; it holds the current filter params.
   */
  public SwapPendingOrderListPresenter presenter;
  public SwapPendingOrderAdapter adapter;

  /**
   * Stores tabIndex under "type", which onAttach reads. A fragment made without this factory has
   * no arguments, and the read in onAttach would throw.
   */
  public static SwapPendingOrderListFragment newInstance(int tabIndex) {
    SwapPendingOrderListFragment fragment = new SwapPendingOrderListFragment();
    Bundle args = fragment.getArguments();
    if (args == null) {
      args = new Bundle();
    }
    args.putInt("type", tabIndex);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public OrderFilterParams getFilterParams() {
    // Returns null before onAttach has built the presenter.
    return presenter != null ? presenter.filterParams : null;
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(2131558686, null);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    presenter = new SwapPendingOrderListPresenter(this, getArguments().getInt("type"));

    final IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
        .get(IViewModel.class);
    viewModel.stateLiveData.observe(this, new PendingOrderListStateObserver(this));

    final OrderPositionsViewModel positionsViewModel =
        AppBootstrap.viewModelProviderForOwner(this).get(OrderPositionsViewModel.class);
    // sortColumn comes from the owner-scoped provider and may be unset, so it is created before
    // observing; changes reach PendingOrderListRefreshObserver.
    if (positionsViewModel.sortColumn == null) {
      positionsViewModel.sortColumn = new MutableLiveData<>();
    }
    positionsViewModel.sortColumn.observe(this, new PendingOrderListRefreshObserver(this));

    final SwapPendingOrderCancelViewModel cancelViewModel =
        AppBootstrap.viewModelProviderForFragment(this)
            .get(SwapPendingOrderCancelViewModel.class);

    // Cancel-reason updates go to PendingOrderListLoadObserver.
    cancelViewModel.getCancelReason().observe(this,
        new PendingOrderListLoadObserver(this));
  }

  @Override
  public void onContentViewCreated(View view) {

    // The same isFirstPage flag that picks the endpoint in reload is passed to the adapter.
    adapter = new SwapPendingOrderAdapter(presenter, null, presenter.isFirstPage());
    adapter.setEmptyView(new NoDataView(getContext()));
    mRefreshRecyclerView.setAdapter(adapter);
    mRefreshRecyclerView.setOnRefreshListener(this);
    mRefreshRecyclerView.setOnLoadMoreListener(this);
    // Load-more starts disabled; setLoading and setRefreshing switch it on later.
    mRefreshRecyclerView.setEnableLoadMore(false);

    // Item child clicks come back to onItemChildClick below.
    adapter.onItemChildClickListener = this;
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reloads through the presenter.
    presenter.loadPendingOrders();
  }

  // Requests the previous page of current or history orders
  @Override
  public void reload() {
    PageInfo pageInfo = presenter.pageInfo;
    // Nothing happens without page info or a previous link. Otherwise buildUrl expands the
    // previous link, and the current-order or history endpoint is chosen by isFirstPage.
    // PendingOrderListObserver2 receives the result along with 102.
    if (pageInfo != null && !pageInfo.isPrevNull()) {
      Observable observable;
      if (presenter.isFirstPage()) {
        SwapApiClient apiClient = presenter.orderRepository;
        String prev = presenter.pageInfo.getPrev();
        observable = apiClient.service.getOrderListByUrl(apiClient.buildUrl(prev));
      } else {
        SwapApiClient apiClient = presenter.orderRepository;
        String prev = presenter.pageInfo.getPrev();
        observable = apiClient.service.getOrderHistoryByUrl(apiClient.buildUrl(prev));
      }
      ((ObservableSubscribeProxy) observable.as(presenter.bindToLifecycle()))
          .subscribe(new PendingOrderListObserver2(presenter, presenter.viewModel, 102));
    }
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    if (mRefreshRecyclerView != null) {
      // Both the load-more switch and the no-more-data state follow the same flag.
      mRefreshRecyclerView.setEnableLoadMore(refreshing);
      mRefreshRecyclerView.setNoMoreData(refreshing);
    }
  }

  @Override
  public void setLoading(boolean loading) {
    if (mRefreshRecyclerView != null) {
      mRefreshRecyclerView.setEnableLoadMore(loading);
    }
  }

  @Override
  public void onSupportInvisible() {
    // Ends an in-progress load-more when the fragment is hidden, so the footer is not left in its
    // loading state.
    if (mRefreshRecyclerView.getSmartRefreshLayout().isLoading()) {
      mRefreshRecyclerView.finishLoadMore();
    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Only after presenter.isLoaded is set. For a logged-out user, old rows are removed and the
    // empty view is re-enabled before the auto refresh.
    if (presenter != null && presenter.isLoaded) {
      if (!AccountManager.getInstance().isLoggedIn()) {
        if (adapter != null && isViewReady()) {
          if (AppUtils.isListNotEmpty(adapter.data)) {
            adapter.setNewData(null);
          }
          adapter.mIsUseEmpty = true;
        }
      }
      mRefreshRecyclerView.autoRefresh();
    }

    if (presenter != null) {
      // Only the first-page tab binds the order subscription to this fragment.
      if (presenter.isFirstPage()) {
        SubscriptionManager.getInstance().orderSubscription.bindUser(this);
      }
    }
  }

  @Override
  public void setFilterParams(OrderFilterParams params) {
    if (presenter != null) {
      presenter.filterParams = params;
    }

    // The new params stay on the presenter even when the refresh is skipped. The refresh waits for
    // the app to be in the foreground and the view to exist.
    if (AppState.isForeground && mRefreshRecyclerView != null) {
      mRefreshRecyclerView.autoRefresh();
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    // First load when the fragment is lazily initialised; it relies on onAttach having set the
    // presenter.
    presenter.loadPendingOrders();
  }

  public final boolean isViewReady() {
    // Combines the app-wide foreground flag with attachment state.
    return AppState.isForeground && isAdded() && !isDetached();
  }

  @Override
  public void showItems(List data, boolean lodeMore) {
    // Data arriving while the view is not ready is dropped; lodeMore appends a page, otherwise the
    // rows are replaced.
    if (adapter != null && mRefreshRecyclerView != null && isViewReady()) {
      if (lodeMore) {
        adapter.addData(data);
      } else {
        adapter.setNewData(data);
      }
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Repeated quick taps are ignored.
    if (ViewUtil.isRapidClick()) {
      return;
    }
    if (view.getId() == R.id.item_right_tv) {
      final TradingOrderData item = (TradingOrderData) adapter.getItem(position);
      // A null item gives a null symbol. When findMarketData returns null, the tap does nothing;
      // otherwise the market's main route opens with "buy".
      final String symbol = item != null ? item.getCode() : null;
      final MarketData data = MarketManager.instance.findMarketData(symbol);
      if (data != null) {
        MarketNavigator.openMainRoute(getContext(), data, "buy");
      }
    }
  }
}
