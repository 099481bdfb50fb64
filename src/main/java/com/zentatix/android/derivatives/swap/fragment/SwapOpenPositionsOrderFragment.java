/*
 * Shows open swap positions under a filter bar and serves as the SwapOptDataView and MainPageView
 * for SwapOpenPositionsOrderPresenter. onAttach creates the presenter and observes leverage
 * changes. onContentViewCreated must come after it, because the adapter and click listener read
 * presenter.isParentTradingReady. lazyInitDone, set in onLazyInitView, gates onRefreshDone.
 * Several updates also require the app to be foreground and the fragment attached, checked through
 * isViewAlive or FragmentUtils.isFragmentActive.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.refreshview.XRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.SwapOpenPositionsOrderAdapter;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.presenter.SwapOpenPositionsOrderPresenter;
import com.zentatix.android.derivatives.swap.view.SwapFilterOrderView;
import com.zentatix.android.derivatives.swap.vm.SwapViewModel;

import app.common.util.AppUtils;
import app.derivatives.main.ui.MainPageView;
import app.swap.listener.FilterClickListener;
import app.swap.listener.OneClickVisibilityConsumer;
import app.swap.listener.OpenPositionOneClickListener;
import app.swap.listener.OpenPositionsDataConsumer;
import app.swap.listener.OpenPositionsOrderFilter;
import app.swap.listener.OpenPositionsOrderRefreshObserver;
import app.swap.listener.OrderInitConsumer;
import app.swap.listener.RecyclerReadyPredicate;
import app.swap.listener.RefreshConsumer;
import app.swap.listener.ScrollToPositionConsumer;
import app.swap.position.OptionPositionClickListener;
import swap.trading.view.SwapOptDataView;
import app.launch.AppBootstrap;
import app.market.subscription.SubscriptionManager;
import app.util3.FragmentUtils;
import f.d.a.lifecycle.AppState;

import java.util.Optional;

import java.util.List;

public class SwapOpenPositionsOrderFragment extends MultipleFragment implements SwapOptDataView, MainPageView {

  public static final int INITIAL_STATE;

  static {
    INITIAL_STATE = 0;
  }

  @BindView(R.id.mLoadMoreRecyclerView) public XRecyclerView mLoadMoreRecyclerView;

  @BindView(R.id.mSwapFilterOrderView) public SwapFilterOrderView mSwapFilterOrderView;

  public SwapOpenPositionsOrderAdapter adapter;
  public SwapOpenPositionsOrderPresenter presenter;

  @Override
  public View createContentView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_swap_open_positions_orders, null);
  }

  @Override
  public void onContentViewCreated(View view) {
    FragmentUtils.configureRecyclerView(mLoadMoreRecyclerView);
    // The trading-ready flag is read once, at view creation, and passed to both the adapter and
    // the item click listener.
    adapter = new SwapOpenPositionsOrderAdapter(null, presenter.isParentTradingReady());
    adapter.mIsUseEmpty = true;
    adapter.mFootAndEmptyEnable = false;
    NoDataView noDataView = new NoDataView(getContext());
    noDataView.setPrompt(AppUtils.getString(R.string.noPendingPositionHint));
    adapter.setEmptyView(noDataView);
    mLoadMoreRecyclerView.setAdapter(adapter);
    adapter.onItemChildClickListener = new OptionPositionClickListener(this, presenter.isParentTradingReady());

    // The filter view's pending-order filter callback and its one-click closing callback both
    // route back to this fragment.
    mSwapFilterOrderView.setFilterPendingOrderLisenter(new FilterClickListener(this));
    mSwapFilterOrderView.setOneClickClosingListener(new OpenPositionOneClickListener(this));
  }

  @Override
  public void selectTab(int index) {
    // Nothing happens when the presenter is null or OpenPositionsOrderFilter rejects it for this
    // tab index. Otherwise OrderInitConsumer runs on it.
    Optional.ofNullable(presenter).filter(new OpenPositionsOrderFilter(this, index)).ifPresent(new OrderInitConsumer(this));
  }

  @Override
  public void onIndexChanged(int position) {
    // Scrolls to the position only when the list is bound and RecyclerReadyPredicate accepts it.
    Optional.ofNullable(mLoadMoreRecyclerView).filter(new RecyclerReadyPredicate(this)).ifPresent(new ScrollToPositionConsumer(position));
  }

  @Override
  public void onData(int position, Object data) {
    if ((position >= 0) && (adapter != null) && (mLoadMoreRecyclerView != null) && isViewAlive()) {
      // Adapter row is the header count plus the item index, so with two headers, item 0 is row 2.
      final int pos = (adapter.getHeaderLayoutCount() + position);
      XRecyclerView recyclerView = mLoadMoreRecyclerView;
      // RecyclerView rejects adapter notifications while it is computing layout, so in that state
      // the update is skipped.
      if (recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
        final int firstVisibleItem = FragmentUtils.findFirstVisibleItemPosition(recyclerView.getLayoutManager());
        final int lastVisibleItem = FragmentUtils.findLastVisibleItemPosition(recyclerView.getLayoutManager());
        // A row between the first and last visible positions gets a one-item change. Any other row
        // falls through to a full redraw.
        if ((pos >= 0) && (firstVisibleItem <= pos) && (pos <= lastVisibleItem)) {
          try {
            recyclerView.getAdapter().notifyItemRangeChanged(pos, 1);
          } catch (Exception e) {
            try {
              // The fallback notifies as many items as the distance to the last visible row. For
              // example, pos 5 with last visible 9 notifies 4 items starting at 5. When pos is the
              // last visible row, the count is 0.
              final int i = Math.abs(lastVisibleItem - pos);
              recyclerView.getAdapter().notifyItemRangeChanged(pos, i);
            } catch (Exception e2) {
              // ignored
            }
          }
        } else {
          recyclerView.notifyDataChanged();
        }
      }
    }
  }

  @Override
  public void onRefreshDone() {
    if (lazyInitDone) {
      if (FragmentUtils.isFragmentActive(this)) {
        // RefreshConsumer runs only for an active fragment, but refreshOpenPositions is called
        // whenever lazy init is done.
        Optional.ofNullable(presenter).ifPresent(RefreshConsumer.instance);
      }
      presenter.refreshOpenPositions();
    }
  }

  @Override
  public List<SwapOPTData> getData() {
    // When adapter is null, a fresh adapter with null data is built and its data is returned.
    // Without a presenter, the ready flag falls back to false.
    final SwapOpenPositionsOrderAdapter adapter = Optional.ofNullable(this.adapter).orElse(new SwapOpenPositionsOrderAdapter(null, (presenter != null) ? presenter.isParentTradingReady() : false));
    return adapter.data;
  }

  @Override
  public void setLoading(boolean loading) {

  }

  @Override
  public void setRefreshing(boolean refreshing) {

  }

  @Override
  public void onProgressChanged(boolean loading) {
    if (FragmentUtils.isFragmentActive(this)) {
      // While loading, positions are refreshed. When loading ends, an empty list is refreshed
      // again, while a non-empty one only has its volumes formatted and redrawn.
      if (loading && (adapter != null)) {
        presenter.refreshOpenPositions();
      } else if (!loading && (adapter != null)) {
        if (adapter.getItemCount() <= 0) {
          presenter.refreshOpenPositions();
        } else {
          final SwapOpenPositionsOrderPresenter p = presenter;
          final XRecyclerView v = mLoadMoreRecyclerView;
          // The rows are read through the presenter's view and passed to formatVolumes before the
          // full redraw.
          final List<SwapOPTData> list = p.view.getData();
          presenter.formatVolumes(list);
          v.notifyDataChanged();
        }
      }
    }
  }

  @Override
  public void showItems(List items, boolean append) {
    // Items are ignored unless the app is foreground and the fragment is added and not detached.
    if ((adapter != null) && (mLoadMoreRecyclerView != null) && isAdded() && !isDetached() && AppState.isForeground) {
      if (append) {
        adapter.addData(items);
      } else {
        adapter.setNewData(items);
      }
      // After every accepted update, OneClickVisibilityConsumer is applied to the filter view.
      Optional.ofNullable(mSwapFilterOrderView).ifPresent(new OneClickVisibilityConsumer(this));
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle state) {
    // Sets lazyInitDone before the fetch, so onRefreshDone begins acting on results.
    lazyInitDone = true;
    presenter.refreshOpenPositions();
  }

  @Override
  public void onSupportInvisible() {
    Optional.ofNullable(presenter).ifPresent(RefreshConsumer.instance);
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Each time the page shows, OpenPositionsDataConsumer runs on the presenter if it exists.
    Optional.ofNullable(presenter).ifPresent(new OpenPositionsDataConsumer(this));
    // Order subscription starts only while logged in.
    if (UserService.getInstance().isLoggedIn()) {
      SubscriptionManager.getInstance().positionSubscription.bindContext(getContext());
    }
  }

  @Override
  public void redrawList() {
    if ((mLoadMoreRecyclerView != null) && isViewAlive()) {
      mLoadMoreRecyclerView.notifyDataChanged();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    presenter = new SwapOpenPositionsOrderPresenter(this);
    // Leverage changes reach OpenPositionsOrderRefreshObserver only while this fragment's
    // lifecycle is active.
    AppBootstrap.viewModelProviderForFragment(this).get(SwapViewModel.class).getLeverage().observe(this, new OpenPositionsOrderRefreshObserver(this));
  }

  /**
   * Requires the app to be foreground and the fragment to be added and not detached. onData and
   * redrawList check it before touching the list.
   */
  public final boolean isViewAlive() {
    return AppState.isForeground && isAdded() && !isDetached();
  }
}
