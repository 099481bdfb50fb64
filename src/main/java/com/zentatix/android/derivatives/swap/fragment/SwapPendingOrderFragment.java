/*
 * Shows the swap pending-order list with a load-more footer and a filter header whose tabs carry
 * count titles, acting as the view side of SwapPendingOrderPresenter. onAttach must run first,
 * because it builds the presenter and hooks the view-model observers. onContentViewCreated then
 * wires the adapter and filter view to that presenter. It also either issues the first-page
 * request or zeroes the tab titles, depending on login state. Later reloads go through refreshData
 * into presenter.loadPendingOrders, triggered by lazy init, tab selection, visibility and progress
 * callbacks. The PendingOrderView methods showItems, setTotalCount, setPageNumber and the loading
 * setters are the calls that update the rows and tab titles.
 */
package com.zentatix.android.derivatives.swap.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.SwapPendingOrderAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapPendingOrderPresenter;
import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;
import com.zentatix.android.derivatives.swap.vm.SwapPendingOrderCancelViewModel;
import com.zentatix.android.spot.data.TradingOrderData;

import app.util3.FragmentUtils;

import app.common.util.AppUtils;
import app.derivatives.main.ui.MainPageView;
import app.swap.api.SwapApiClient;
import app.swap.listener.FilterPendingOrderConsumer;
import app.swap.listener.PendingOrderLoadObserver;
import app.swap.listener.PendingOrderStateObserver;
import app.swap.order.ui.PendingOrderResultConsumer;
import app.swap.order.ui.PendingOrderResultObserver;
import app.swap.order.ui.PendingOrderTagProvider;
import com.zentatix.android.spot.data.TradingOrderResult;
import app.launch.AppBootstrap;
import app.market.subscription.RequestWrapper;
import app.market.subscription.SubscriptionManager;
import app.ui.callback.Reloadable;
import app.util2.TextUtil;

import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.Optional;

import java.util.List;

/**
 * Pending-order panel: loads the first page on view creation when logged in, and
 * reloads on tab selection, visibility and progress changes.
 */
public class SwapPendingOrderFragment
    extends MultipleFragment
    implements
    Reloadable,
    SwapPendingOrderPresenter.PendingOrderView,
    MainPageView {

  /**
   * Bound in SwapPendingOrderFragment_ViewBinding; this fragment registers itself as its load-more
   * listener in onContentViewCreated.
   */
  @BindView(2131363125)
  public LoadMoreRecyclerView mLoadMoreRecyclerView;

  /**
   * Bound by the view binding and set back to null on unbind, so each use below checks it for null
   * first.
   */
  @BindView(2131363573)
  public SwapFilterPendingOrderView swapFilterPendingOrderView;

  /**
   * Created in onAttach and shared with the adapter and filter view; refreshData tolerates it
   * still being null.
   */
  public SwapPendingOrderPresenter presenter;
  /**
   * Null until onContentViewCreated, which is why the visibility, progress and display callbacks
   * test it first.
   */
  public SwapPendingOrderAdapter adapter;

  @Override
  public void selectTab(int index) {
    // Only indices 1 and 3 trigger a reload, and only while this fragment is visible; selecting
    // any other tab leaves the list as it is.
    if ((index == 1 || index == 3) && FragmentUtils.isFragmentVisible(this)) {
      refreshData();
    }
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(2131558641, null);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The presenter is built here, before the content view exists, because onContentViewCreated
    // hands it to the adapter and the filter view.
    presenter = new SwapPendingOrderPresenter(this);

    final IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
        .get(IViewModel.class);
    // State changes from the fragment-scoped view model are routed to PendingOrderStateObserver
    // together with this fragment.
    viewModel.stateLiveData.observe(this, new PendingOrderStateObserver(this));

    final SwapPendingOrderCancelViewModel cancelViewModel =
        AppBootstrap.viewModelProviderForFragment(this)
            .get(SwapPendingOrderCancelViewModel.class);

    // Cancel-reason updates from the cancel view model go to PendingOrderLoadObserver.
    cancelViewModel.getCancelReason().observe(this,
        new PendingOrderLoadObserver(this));
  }

  @Override
  public void onContentViewCreated(View view) {

    // The empty view is switched on, so an empty result shows NoDataView; onSupportVisible sets
    // the same flag again after clearing rows.
    adapter = new SwapPendingOrderAdapter(presenter, null, true);
    adapter.mIsUseEmpty = true;
    adapter.mFootAndEmptyEnable = false;
    adapter.setEmptyView(new NoDataView(getContext()));
    mLoadMoreRecyclerView.setAdapter(adapter);
    mLoadMoreRecyclerView.setOnILoadMoreListener(this);

    swapFilterPendingOrderView.setPresenter(presenter);
    // Either request the first page of orders or reset the tab counters
    if (UserService.getInstance().isLoggedIn()) {
      RequestWrapper<TradingOrderResult> requestWrapper = presenter.ordersLoader;
      // The loader is marked subscribed before the check. A first-page request is sent only when
      // its completed flag is set, so nothing starts here while the wrapper is marked incomplete.
      requestWrapper.subscribed = true;
      if (requestWrapper.completed) {
        SwapApiClient apiClient = presenter.orderRepository;
        String code = presenter.getSymbolFilter();
        // The request asks for "swap" orders filtered by the presenter's type and symbol, with a
        // page size of 20 and two arguments left null. PendingOrderResultConsumer sees each result
        // before PendingOrderResultObserver, which receives 101 here while reload passes 102.
        String filterType = presenter.orderHelper.typeFilter;
        ((ObservableSubscribeProxy) requestWrapper
            .wrapRequest(apiClient.getPendingOrderList("swap", null, null, filterType, code, 20)
                .doOnNext(new PendingOrderResultConsumer(presenter)), new PendingOrderTagProvider(presenter))
            .as(presenter.bindToLifecycle()))
            .subscribe(new PendingOrderResultObserver(presenter, presenter.viewModel, 101));
      }
    } else {
      // When not logged in, both tab badges and the page count are reset to zero instead of
      // loading.
      presenter.view.setPageNumber(0);
      presenter.view.setTotalCount(0);
      presenter.orderHelper.updateTitle(0);
    }
  }

  @Override
  public void onRefreshDone() {
    // This runs only after onLazyCreate has set lazyInitDone, so a refresh before first creation
    // does nothing.
    if (lazyInitDone) {
      // Only the logged-out branch loads here; while logged in, this callback does nothing.
      if (!UserService.getInstance().isLoggedIn()) {
        presenter.loadPendingOrders();
      }
    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Nothing is reloaded on becoming visible until presenter.loaded is set.
    if (presenter.loaded) {
      if (!UserService.getInstance().isLoggedIn()) {
        // When not logged in, stale rows are cleared and the adapter is flagged to reload, so
        // old data never shows on return.
        if (adapter != null && isViewReady()) {
          if (AppUtils.isListNotEmpty(adapter.data)) {
            adapter.setNewData(null);
          }
          adapter.mIsUseEmpty = true;
        }
      }
      // Runs whether or not the user is logged in, after any clearing done above.
      refreshData();
    }

    // The order subscription connects only when logged in, which matches the
    // condition for the initial load.
    if (UserService.getInstance().isLoggedIn()) {
      SubscriptionManager
          .getInstance()
          .orderSubscription
          .bindContext(getContext());
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    // Setting the flag first lets onRefreshDone act from now on; refreshData then starts the first
    // load through the presenter.
    lazyInitDone = true;
    refreshData();
  }

  public final void refreshData() {
    // Guards calls that arrive before onAttach has built the presenter.
    if (presenter != null) {
      presenter.loadPendingOrders();
    }
  }

  public final boolean isViewReady() {
    // Requires the app-wide foreground flag as well as attachment, so display updates are skipped
    // while the app is in the background.
    return AppState.isForeground && isAdded() && !isDetached();
  }

  @Override
  public List<TradingOrderData> getOrders() {
    // Returns the adapter's rows. Before onContentViewCreated has built the adapter, it returns
    // the rows of a newly constructed one, so the call does not fail on a null adapter.
    return Optional.ofNullable(adapter)
        .orElse(new SwapPendingOrderAdapter(presenter, null, true))
        .data;
  }

  @Override
  public void setLoading(boolean loading) {
    // The loading flag decides whether load-more is enabled; the recycler is null while the view
    // is unbound.
    if (mLoadMoreRecyclerView != null) {
      mLoadMoreRecyclerView.setEnableLoadMore(loading);
    }
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    if (mLoadMoreRecyclerView != null) {
      // The refreshing flag is passed straight to the no-more-data state.
      mLoadMoreRecyclerView.setNoMoreData(refreshing);
    }
  }

  @Override
  public void showItems(List data, boolean lodeMore) {
    // When the view is not ready, the incoming data is dropped rather than kept for later.
    if (adapter != null && mLoadMoreRecyclerView != null && isViewReady()) {
      // lodeMore appends a page; otherwise the list is replaced and the no-more-data state is
      // reset so load-more can fire again.
      if (lodeMore) {
        adapter.addData(data);
      } else {
        adapter.setNewData(data);
        mLoadMoreRecyclerView.setNoMoreData(false);
      }

      // After either update, the filter view, if bound, is handed to FilterPendingOrderConsumer
      // with this fragment.
      Optional.ofNullable(swapFilterPendingOrderView)
          .ifPresent(new FilterPendingOrderConsumer(this));
    }
  }

  /**
   * 设置tab格式
   */
  @Override
  public void setTotalCount(int size) {
    // Tab index 2 gets the label paired with the size in the shared count format; nothing changes
    // while the filter view or its tab layout is missing.
    if (swapFilterPendingOrderView != null && swapFilterPendingOrderView.tabLayout != null) {
      String title1 = TextUtil.formatPair(AppUtils.getString(2131822108),
          AppUtils.getStringWithArgs(2131820691, size));

      swapFilterPendingOrderView.tabLayout.setTabTitle(2, title1);
    }
  }

  /**
   * 设置tab格式
   */
  @Override
  public void setPageNumber(int pageSize) {
    // Same pattern as setTotalCount, but for tab index 1 and a different label, reusing the same
    // count format.
    if (swapFilterPendingOrderView != null && swapFilterPendingOrderView.tabLayout != null) {
      String title1 = TextUtil.formatPair(AppUtils.getString(2131821980),
          AppUtils.getStringWithArgs(2131820691, pageSize));

      swapFilterPendingOrderView.tabLayout.setTabTitle(1, title1);
    }
  }

  // Requests the previous page when the page info has one
  @Override
  public void reload() {
    PageInfo pageInfo = presenter.orderHelper.page;
    // No request is sent when there is no page info or no previous link. Otherwise buildUrl turns
    // the previous link into a full URL, and the result reaches the same observer type as the
    // first page, with 102 instead of 101.
    if (pageInfo != null && !pageInfo.isPrevNull()) {
      SwapApiClient apiClient = presenter.orderRepository;
      String prev = presenter.orderHelper.page.getPrev();
      apiClient.service.getOrderListByUrl(apiClient.buildUrl(prev))
          .as(presenter.bindToLifecycle())
          .subscribe(new PendingOrderResultObserver(presenter, presenter.viewModel, 102));
    }
  }

  @Override
  public void onProgressChanged(boolean reverseIndex) {
    if (FragmentUtils.isFragmentActive(this)) {
      // Progress changes reload only an active fragment whose list already has items; an empty
      // list is left to the other triggers.
      if (adapter != null && adapter.getItemCount() > 0) {
        refreshData();
      }
    }
  }

  @Override
  public void onIndexChanged(int i) {
    if (mLoadMoreRecyclerView != null && mLoadMoreRecyclerView.getRecyclerView() != null
        && isViewReady()) {
      // Scrolls to position i only when the recycler and its inner view exist and the view is
      // ready.
      mLoadMoreRecyclerView.getRecyclerView().scrollToPosition(i);
    }
  }
}
