/*
 * Shows a paged history of orders. onAttach creates the presenter with the "_id" argument and
 * observes the state LiveData. The list loads on lazy init, on pull-to-refresh and, when the
 * presenter is loading, on becoming visible. Load more asks the API for the page's "prev" URL and
 * passes the result to a HistoryOrderObserver. showItems then either replaces the list or appends
 * to it.
 */
package com.zentatix.android.derivatives.alvedor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.alvedor.adapter.AlveDorHistoryOrderListAdapter;
import com.zentatix.android.derivatives.alvedor.data.MPPageInfo;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorHistoryOrderPresenter;

import app.account.manager.AccountManager;
import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.alvedor.callback.HistoryOrderObserver;
import alvedor.network.AlveDorApiProvider;
import app.alvedor.ui.observers.HistoryOrderStateObserver;
import app.alvedor.ui.observers.OrderItemClickListener;
import app.network.ApiPaths;
import app.ui.callback.OnLoadMoreListener;
import app.ui.callback.OnRefreshListener;

import java.util.List;

/**
 * 历史委托
 */
public class AlveDorHistoryOrderFragment extends MultipleFragment implements AlveDorHistoryOrderPresenter.HistoryOrderView,
        OnRefreshListener, OnLoadMoreListener {

    public RefreshRecyclerView recyclerView;
    public AlveDorHistoryOrderListAdapter listAdapter;

    public AlveDorHistoryOrderPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2131558660, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // The adapter starts with no data, and a NoDataView serves as the empty view.
        recyclerView = contentView.findViewById(2131363125);
        NoDataView noDataView = new NoDataView(getContext());
        listAdapter = new AlveDorHistoryOrderListAdapter(null);
        listAdapter.setEmptyView(noDataView);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        listAdapter.onItemClickListener = new OrderItemClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This requires arguments carrying an "_id" string, which is handed to the presenter.
        presenter = new AlveDorHistoryOrderPresenter(this, getArguments().getString("_id"));
        IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        viewModel.stateLiveData.observe(this, new HistoryOrderStateObserver(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        presenter.loadHistory();
    }

    @Override
    public void onSupportVisible() {
        // The reload runs only while presenter.loading is true. For a logged-out user, existing
        // rows are cleared and the empty view is turned on first, so no earlier account's orders
        // stay on screen.
        if (presenter != null && presenter != null && presenter.loading) {
            if (!AccountManager.getInstance().isLoggedIn()) {
                if (listAdapter != null && FragmentUtils.isFragmentAlive(this)) {
                    if (AppUtils.isListNotEmpty(listAdapter.data)) {
                        listAdapter.setNewData(null);
                    }
                    listAdapter.mIsUseEmpty = true;
                }
            }
            presenter.loadHistory();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (recyclerView != null) {
            recyclerView.setEnableLoadMore(loading);
        }
    }

    @Override
    public void onRefresh() {
        presenter.loadHistory();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (recyclerView != null) {
            recyclerView.setEnableLoadMore(refreshing);
            recyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void showItems(List list, boolean isLoadMore) {
        if (listAdapter != null && recyclerView != null && FragmentUtils.isFragmentAlive(this)) {
            // Load-more pages are appended. A fresh page replaces the list and resets no-more-data
            // to false, so load more can fire again.
            if (isLoadMore) {
                listAdapter.addData(list);
            } else {
                listAdapter.setNewData(list);
                recyclerView.getSmartRefreshLayout().setNoMoreData(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        MPPageInfo pageInfo = presenter.pageInfo;
        // Load more needs pageInfo with a non-null prev link. The request is bound to the
        // presenter's lifecycle, and its result goes to a HistoryOrderObserver tagged 102.
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            AlveDorApiProvider apiProvider = presenter.api;
            String prev = presenter.pageInfo.getPrev();
            apiProvider.api.getOrdersByUrl(prev).as(presenter.bindToLifecycle()).subscribe(new HistoryOrderObserver(presenter, presenter.viewModel, 102));
        }
    }

}
