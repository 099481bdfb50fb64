/*
 * Shows a paged list of pending orders. onAttach creates the presenter from the "_id" and "from"
 * arguments and observes the state LiveData. The list loads on lazy init, on pull-to-refresh and,
 * when the presenter is loading, on becoming visible. The list also reloads when updateFilter sets
 * a new symbol filter. Load more requests the page's "prev" URL and passes the result to a
 * PendingOrderObserver. While the page is hidden, the RxTimers task keyed 101 is cancelled.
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
import com.zentatix.android.derivatives.alvedor.adapter.AlveDorPendingOrderListAdapter;
import com.zentatix.android.derivatives.alvedor.data.MPPageInfo;
import com.zentatix.android.derivatives.alvedor.presenter.AlveDorPendingOrderPresenter;

import app.account.manager.AccountManager;
import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.alvedor.callback.PendingOrderObserver;
import alvedor.network.AlveDorApiProvider;
import app.alvedor.ui.observers.FilterUpdater;
import app.alvedor.ui.observers.PendingOrderStateObserver;
import app.network.ApiPaths;
import app.ui.callback.OnLoadMoreListener;
import app.ui.callback.OnRefreshListener;
import f.d.a.e.a.timer.RxTimers;

import java.util.List;

/**
 * 委托
 */
public class AlveDorPendingOrderFragment extends MultipleFragment implements AlveDorPendingOrderPresenter.PendingOrderView,
        OnRefreshListener, FilterUpdater, OnLoadMoreListener {

    public RefreshRecyclerView recyclerView;
    public AlveDorPendingOrderListAdapter listAdapter;

    public AlveDorPendingOrderPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2131558660, null);
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // The list starts with no data. A NoDataView with its own prompt string serves as the
        // empty view.
        recyclerView = contentView.findViewById(2131363125);
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setPromptResource(2131821376);
        listAdapter = new AlveDorPendingOrderListAdapter(null);
        listAdapter.setEmptyView(noDataView);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setOnLoadMoreListener(this);
        // This relies on onAttach having already built the presenter. presenter.type comes from
        // the "from" argument: a value above 0 turns pull-to-refresh on, while 0 or a negative
        // value turns it off.
        boolean isRefreshType = presenter.type > 0;
        if (isRefreshType) {
            recyclerView.setOnRefreshListener(this);
        } else {
            recyclerView.setEnableRefresh(false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This requires arguments carrying an "_id" string and a "from" int.
        presenter = new AlveDorPendingOrderPresenter(this, getArguments().getString("_id"), getArguments().getInt("from"));
        IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        viewModel.stateLiveData.observe(this, new PendingOrderStateObserver(this));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        presenter.loadPendingOrders();
    }

    @Override
    public void onSupportVisible() {
        // The reload runs only while presenter.loading is true. A logged-out user first has
        // existing rows cleared and the empty view turned on.
        if (presenter != null && presenter != null && presenter.loading) {
            if (!AccountManager.getInstance().isLoggedIn()) {
                if (listAdapter != null && FragmentUtils.isFragmentAlive(this)) {
                    if (AppUtils.isListNotEmpty(listAdapter.data)) {
                        listAdapter.setNewData(null);
                    }
                    listAdapter.mIsUseEmpty = true;
                }
            }
            presenter.loadPendingOrders();
        }
    }

    @Override
    public void onSupportInvisible() {
        if (presenter != null) {
            // The RxTimers task keyed 101 is cancelled whenever the page is hidden. The presenter
            // check only confirms that onAttach has run.
            RxTimers.cancel(101);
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
        presenter.loadPendingOrders();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (recyclerView != null) {
            recyclerView.setEnableLoadMore(refreshing);
            recyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void updateFilter(String symbol, boolean isAll) {
        // The symbol and the isAll flag are stored on the presenter as given, with isAll going
        // into useSymbol. The list then reloads under the new filter.
        if (presenter != null) {
            presenter.symbol = symbol;
            presenter.useSymbol = isAll;
            presenter.loadPendingOrders();
        }
    }

    @Override
    public void showItems(List list, boolean isLoadMore) {
        if (listAdapter != null && recyclerView != null && FragmentUtils.isFragmentAlive(this)) {
            // Load-more pages are appended. A fresh page replaces the list and resets
            // no-more-data, so paging can continue.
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
        // Load more needs pageInfo with a non-null prev link. The result goes to a
        // PendingOrderObserver tagged 102, the same tag the history list uses.
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            AlveDorApiProvider apiProvider = presenter.api;
            String prev = presenter.pageInfo.getPrev();
            apiProvider.api.getOrdersByUrl(prev).as(presenter.bindToLifecycle()).subscribe(new PendingOrderObserver(presenter, presenter.viewModel, 102));
        }
    }

}
