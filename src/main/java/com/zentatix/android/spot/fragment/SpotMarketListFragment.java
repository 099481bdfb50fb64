/*
 * Shows a list of spot markets that can be sorted, refreshed by pulling down and updated with live
 * quotes. onCreate builds the presenter from the arguments and observes the state and list
 * LiveData. The root view is inflated and bound once, then reused. The first lazy init loads data,
 * and becoming hidden or visible cancels or renews quote subscriptions through MarketManager.
 * Single-row updates redraw one item only while the list is idle, and sort headers and row taps go
 * to the presenter and MarketNavigator.
 */
package com.zentatix.android.spot.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentatix.android.base.component.activity.fragmentation.SupportFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.listener.ListValidRefreshListener;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.MarketListViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.MarketColumnLayout;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.R;
import com.zentatix.android.spot.adapter.MarketListAdapter;
import com.zentatix.android.spot.presenter.SpotMarketListPresenter;

import app.common.util.AppUtils;
import app.ui.guide.MarketNavigator;
import app.launch.AppBootstrap;
import app.market.data.rx.MarketManager;
import app.trade.fragment.MarketListChangeObserver;
import app.trade.fragment.MarketListStateObserver;
import app.ui.callback.OnRefreshListener;
import app.ui.mvp.LoadingView;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

import java.util.List;

public class SpotMarketListFragment extends SupportFragment implements OnRefreshListener, LoadingView, MarketColumnLayout.SortingListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Returned by ButterKnife.bind when the root view is first inflated.
     */
    public Unbinder unbinder;
    @BindView(R.id.bw_id_market_refresh)
    public RefreshRecyclerView mRefreshRecyclerView;
    @BindView(R.id.bw_id_market_header_column)
    public MarketColumnLayout mMarketColumnLayout;

    /**
     * Cached so that onCreateView inflates and binds only once.
     */
    public View rootView;

    public BaseQuickAdapter adapter;
    /**
     * Returned by attach in setupRecyclerView and read by isIdle in onData.
     */
    public ListValidRefreshListener refreshListener;
    public SpotMarketListPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SpotMarketListPresenter(this, getArguments());
        AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class).stateLiveData.observe(this,
                new MarketListStateObserver(this));
        AppBootstrap.viewModelProviderForFragment(this).get(MarketListViewModel.class).listLiveData.observe(this,
                new MarketListChangeObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned.
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated with no root, then bound, so setupRecyclerView finds the injected views.
            rootView = inflater.inflate(R.layout.bw_fragment_market_list, null);
            unbinder = ButterKnife.bind(this, rootView);
            setupRecyclerView();
        }
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // 首次加载行情数据
        if (presenter != null) {
            // Passes true on this first load; onRefresh passes false.
            presenter.loadMarketData(true);
        }
    }

    @Override
    public void onSupportInvisible() {
        // When the presenter holds no markets there is nothing to cancel, so the call is skipped.
        if (presenter != null && AppUtils.isListNotEmpty(presenter.unsortedList)) {
            MarketManager.instance.cancelSubscriptions(false, presenter);
        }
    }

    @Override
    public void onSupportVisible() {
        if (presenter != null && AppUtils.isListNotEmpty(presenter.unsortedList)) {
            MarketManager marketManager = MarketManager.instance;
            // Without an active sort the unsorted list is subscribed
            List<MarketData> list = presenter.sortOrder == 0 && presenter.sortField == 0
                    ? presenter.unsortedList
                    : presenter.marketList;
            // The presenter's hash code is passed with the presenter to updateMarketItems.
            int hashCode = presenter.hashCode();
            marketManager.quotesSubscriber.updateMarketItems(list, hashCode, presenter);
        }
    }

    public final void setupRecyclerView() {
        // Starts with no data; the rows are filled later.
        adapter = new MarketListAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        // The listener attached here is what isIdle checks in onData.
        refreshListener = ListValidRefreshListener.attach(mRefreshRecyclerView.getRecyclerView());
        FragmentUtils.initRecyclerView(mRefreshRecyclerView.getRecyclerView());
        mRefreshRecyclerView.setOnRefreshListener(this);
        mMarketColumnLayout.setSortingListener(this);
        adapter.onItemClickListener = this;
    }

    @Override
    public void onData(int position, Object data) {
        // A negative position, or an update before the adapter exists, is ignored.
        if (position >= 0 && adapter != null) {
            // While the list is not idle the update is dropped and no row is redrawn.
            if (ListValidRefreshListener.isIdle(refreshListener)) {
                // Header rows are added to the offset: position 3 with one header redraws adapter
                // row 4, one item.
                mRefreshRecyclerView.notifyRangeChanged(adapter.getHeaderLayoutCount() + position, 1);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadMarketData(false);
        }
    }

    @Override
    public void onSort(int column, int sort) {
        if (presenter != null) {
            // The column and direction go to the presenter, which reorders the data.
            presenter.sortMarketList(column, sort);
        }
    }

    @Override
    public void redrawList() {
        // Safe to call before the view is bound; a null list view is skipped.
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.notifyDataChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A second tap in quick succession is ignored.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // Assumes each row item is MarketData; the details screen opens with its code and a null
        // third argument.
        MarketData marketData = (MarketData) adapter.getItem(position);
        MarketNavigator.openMarketDetails(getContext(), marketData.getCode(), null);
    }

}
