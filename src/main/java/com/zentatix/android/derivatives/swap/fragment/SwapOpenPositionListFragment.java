/*
 * Shows open swap positions in a pull-to-refresh list and serves as the SwapOptDataView that
 * SwapOpenPositionListPresenter fills through showItems, onData, setLoading and setRefreshing.
 * onAttach must run first, because it creates the presenter that onLazyInitView and onRefresh call
 * without a null check. It also observes four view-model LiveData sources. onContentViewCreated
 * builds the adapter and an idle-tracking listener that gates single-row updates. The presenter's
 * filterParams and the adapter's data are shared state, read back through getFilterParams and
 * getData.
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
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.SwapOpenPositionsOrderAdapter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionListPresenter;
import com.zentatix.android.derivatives.swap.vm.SwapClosePositionViewModel;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;
import com.zentatix.android.market.api2.vm.OrderPositionsViewModel;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.common.util.AppUtils;
import app.swap.listener.LiquidationToggleObserver;
import app.swap.listener.OpenPositionRefreshObserver;
import app.swap.listener.OpenPositionReloadObserver;
import app.swap.listener.OpenPositionStateObserver;
import app.swap.position.OptionPositionClickListener;
import swap.trading.view.SwapOptDataView;
import app.launch.AppBootstrap;
import app.market.subscription.SubscriptionManager;
import spot.contract.OrderFilterCallback;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.util3.FragmentUtils;

import java.util.List;

public class SwapOpenPositionListFragment extends MultipleFragment implements OnRefreshListener, Reloadable, SwapOptDataView, OrderFilterCallback {

  @BindView(R.id.mRefreshRecyclerView) public RefreshRecyclerView mRefreshRecyclerView;

  public SwapOpenPositionsOrderAdapter adapter;
  public SwapOpenPositionListPresenter presenter;
  public ListValidRefreshListener refreshListener;

  @Override
  public void onData(int position, Object data) {
    // Single-row refreshes only happen once the list is bound and the fragment is active. The row
    // index adds the header count, so with one header, item 3 becomes row 4.
    if ((position >= 0) && (adapter != null) && (mRefreshRecyclerView != null) && FragmentUtils.isFragmentActive(this)) {
      // When refreshListener is missing or not idle, nothing is notified for this change.
      if ((refreshListener != null) && refreshListener.idle) {
        final int pos = adapter.getHeaderLayoutCount() + position;
        mRefreshRecyclerView.notifyRangeChanged(pos, 1);
      }
    }
  }

  @Override
  public OrderFilterParams getFilterParams() {
    return (presenter != null) ? presenter.filterParams : null;
  }

  @Override
  public List<SwapOPTData> getData() {
    // onSupportVisible reads this list through the presenter's view to resubscribe symbols. It is
    // null before onContentViewCreated.
    return (adapter != null) ? adapter.data : null;
  }

  @Override
  public void setLoading(boolean loading) {
    if (mRefreshRecyclerView != null) {
      mRefreshRecyclerView.setEnableLoadMore(loading);
    }
  }

  @Override
  public void showItems(List items, boolean append) {
    if ((adapter != null) && (mRefreshRecyclerView != null) && FragmentUtils.isFragmentActive(this)) {
      if (append) {
        adapter.addData(items);
      } else {
        adapter.setNewData(items);
      }
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle state) {
    // Fetches positions when lazy initialisation runs. The presenter must already exist from
    // onAttach.
    presenter.fetchPositions();
  }

  @Override
  public void onSupportInvisible() {
    if (presenter != null) {
      presenter.refreshPositions();
      presenter.dataLoader.reset();
    }
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();

    // Only after the presenter has made a request does showing the page resubscribe and
    // auto-refresh. Before that, the lazy first fetch does the loading.
    if ((presenter != null) && presenter.requested && (mRefreshRecyclerView != null)) {
      if (presenter.view != null) {
        // Symbols are taken from the rows currently shown, and only then is subscribe called.
        presenter.positionAdapter.subscribeSymbols(presenter.view.getData());
        presenter.positionAdapter.subscribe();
      }
      mRefreshRecyclerView.autoRefresh();
    }

    // Runs on every show, whether or not the refresh above happened.
    SubscriptionManager.getInstance().positionSubscription.bindUser(this);
  }

  @Override
  public void redrawList() {
    if ((mRefreshRecyclerView != null) && FragmentUtils.isFragmentActive(this)) {
      mRefreshRecyclerView.notifyDataChanged();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    presenter = new SwapOpenPositionListPresenter(this);
    // Each observer is tied to this fragment's lifecycle, so LiveData removes it when the fragment
    // is destroyed.
    AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this, new OpenPositionStateObserver(this));
    OrderPositionsViewModel positionsViewModel = AppBootstrap.viewModelProviderForFragment(this).get(OrderPositionsViewModel.class);
    // pageIndex can be null on the view model, so it is created here before observing it.
    if (positionsViewModel.pageIndex == null) {
      positionsViewModel.pageIndex = new MutableLiveData<>();
    }
    positionsViewModel.pageIndex.observe(this, new OpenPositionReloadObserver(this));
    // This view model comes from the context-scoped provider rather than the fragment-scoped one,
    // so its closePosition lives in the context's scope.
    SwapClosePositionViewModel closePositionViewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(SwapClosePositionViewModel.class);
    if (closePositionViewModel.closePosition == null) {
      closePositionViewModel.closePosition = new MutableLiveData<>();
    }
    closePositionViewModel.closePosition.observe(this, new LiquidationToggleObserver(this));
    AppBootstrap.viewModelProviderForFragment(this).get(SwapViewModel.class).getLeverage().observe(this, new OpenPositionRefreshObserver(this));
  }

  @Override
  public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_swap_open_positions_orders_list, null);
  }

  @Override
  public void onContentViewCreated(View root) {
    // Created with no data, so rows arrive only through showItems. The NoDataView with the
    // noPositions prompt covers the empty case.
    adapter = new SwapOpenPositionsOrderAdapter(null, false, false);
    NoDataView noDataView = new NoDataView(getContext());
    noDataView.setPrompt(AppUtils.getString(R.string.noPositions));
    adapter.setEmptyView(noDataView);
    mRefreshRecyclerView.setAdapter(adapter);
    adapter.onItemChildClickListener = new OptionPositionClickListener(this, false);
    FragmentUtils.configureRecyclerView(mRefreshRecyclerView.getRecyclerView());
    mRefreshRecyclerView.setOnRefreshListener(this);
    mRefreshRecyclerView.setOnLoadMoreListener(this);
    // Load-more starts disabled. setLoading and setRefreshing switch it later.
    mRefreshRecyclerView.setEnableLoadMore(false);
    // The returned listener's idle flag decides whether onData notifies a row.
    refreshListener = ListValidRefreshListener.attach(mRefreshRecyclerView.getRecyclerView());
  }

  @Override
  public void onRefresh() {
    presenter.fetchPositions();
  }

  @Override
  public void reload() {
  }

  @Override
  public void setFilterParams(OrderFilterParams filterParams) {
    if (presenter != null) {
      presenter.filterParams = filterParams;
    }
    // New params are stored even in the background, but the list only auto-refreshes while the app
    // is foreground and the view is bound.
    if (AppState.isForeground && (mRefreshRecyclerView != null)) {
      mRefreshRecyclerView.autoRefresh();
    }
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    if (mRefreshRecyclerView != null) {
      mRefreshRecyclerView.setEnableLoadMore(refreshing);
      mRefreshRecyclerView.setNoMoreData(refreshing);
    }
  }
}
