/*
 * Shows a refreshable list of closed options positions and lets the position screen's filter
 * change what is loaded. When attached it registers a state observer on the app-wide IViewModel;
 * when its view is made it builds the list; it loads first on lazy init and again on each
 * pull-to-refresh. createPresenter, createAdapter and load are the hooks a subclass replaces, and
 * getFilterParams and setFilterParams let the host read the presenter's filter and set a new one,
 * which asks the list to refresh.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;


import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.options.adapter.OptionsClosedPositionListAdapter;
import com.zentatix.android.derivatives.options.presenter.OptionsClosedPositionListPresenter;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.launch.AppBootstrap;
import app.options.observers.ClosedPositionStateObserver;
import app.ui.callback.OnRefreshListener;
import spot.contract.OrderFilterCallback;

import java.util.List;

/**
 * Closed options positions of the logged-in account, filtered by the position page's filter.
 * OptionsHistoryDealListFragment is the same page over the deals: it gives its own presenter,
 * state observer, adapter and load.
 */
public class OptionsClosedPositionListFragment extends MultipleFragment
        implements OnRefreshListener, OptionsClosedPositionListPresenter.View2, OrderFilterCallback {

    /**
     * Kept as a raw BaseQuickAdapter so a subclass can return an adapter for other row types.
     */
    public BaseQuickAdapter adapter;
    public OptionsClosedPositionListPresenter presenter;

    public RefreshRecyclerView mRefreshRecyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        IViewModel appViewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        // createPresenter runs here in onAttach, so the presenter exists before the view is made
        // and before any load; the returned observer follows this fragment's lifecycle.
        appViewModel.stateLiveData.observe(this, createPresenter());
    }

    /** Makes the page's presenter and gives the observer that ends its refresh. */
    public StateDataObserver createPresenter() {
        // A subclass that overrides this may never set this field; getFilterParams and
        // setFilterParams check it for null.
        presenter = new OptionsClosedPositionListPresenter(this);
        return new ClosedPositionStateObserver(this);
    }

    public BaseQuickAdapter createAdapter() {
        return new OptionsClosedPositionListAdapter(null);
    }

    public void load() {
        // Relies on createPresenter having run, which onAttach ensures before lazy init or any
        // refresh.
        presenter.loadClosedPositions();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.options_pending_order_list_fragment_layout, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        mRefreshRecyclerView = view.findViewById(R.id.refresh_recycler_view);
        adapter = createAdapter();
        // An empty result shows NoDataView instead of a blank list.
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        // Load-more starts off; setLoading and setRefreshing switch it later.
        mRefreshRecyclerView.setEnableLoadMore(false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // First load; later loads come from pull-to-refresh and from the autoRefresh that
        // setFilterParams asks for.
        load();
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    public void showItems(List items, boolean more) {
        // Results that arrive while there is no adapter are dropped.
        if (adapter == null) return;
        // With more set the rows are appended as a further page; otherwise the list is replaced,
        // as after a refresh.
        if (more) {
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(refreshing);
            mRefreshRecyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void setLoading(boolean enable) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(enable);
        }
    }

    @Override
    public OrderFilterParams getFilterParams() {
        // Null when no presenter was made, as in a subclass that keeps its own presenter.
        return presenter != null ? presenter.filterParams : null;
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        if (presenter != null) {
            // The new params are stored before the refresh is asked for, so the reload can use
            // them.
            presenter.filterParams = params;
        }
        if (mRefreshRecyclerView != null) {
            // With no view yet nothing refreshes here; the params stay on the presenter.
            mRefreshRecyclerView.autoRefresh();
        }
    }
}
