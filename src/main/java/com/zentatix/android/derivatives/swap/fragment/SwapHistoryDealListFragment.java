/*
 * Shows swap deal history in a pull-to-refresh list driven by SwapHistoryDealListPresenter, which
 * is created in onAttach and calls back through setLoading, showItems and setRefreshing. The first
 * page is fetched on lazy init and on each pull-to-refresh, while reload follows the previous-page
 * cursor in the presenter's page info. Filter changes are stored on the presenter and trigger an
 * automatic refresh while visible. State changes arrive through a view model's LiveData observed
 * by HistoryDealStateObserver.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.SwapHistoryDealListAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapHistoryDealListPresenter;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.launch.AppBootstrap;
import spot.contract.OrderFilterCallback;
import app.swap.api.SwapApiClient;
import app.swap.order.ui.HistoryDealListObserver;
import app.swap.listener.FeeDetailsItemClickListener;
import app.swap.listener.HistoryDealStateObserver;

import java.util.List;

public class SwapHistoryDealListFragment extends MultipleFragment implements OnRefreshListener, Reloadable,
        SwapHistoryDealListPresenter.DealListView, OrderFilterCallback {
    @BindView(R.id.yb_refresh_layout)
    public RefreshRecyclerView mRefreshRecyclerView;

    public SwapHistoryDealListAdapter adapter;
    public SwapHistoryDealListPresenter presenter;

    @Override
    public OrderFilterParams getFilterParams() {
        // Null before onAttach has created the presenter.
        return presenter != null ? presenter.filterParams : null;
    }


    @Override
    public void reload() {
        //按上一页游标继续加载
        PageInfo pageInfo = presenter.page;
        // Runs only when a page has been loaded and still has a previous cursor; the cursor
        // becomes a full URL and the page goes to the list observer with code 102.
        if (pageInfo != null && !pageInfo.isPrevNull()) {
            SwapApiClient apiClient = presenter.model;
            String prev = presenter.page.getPrev();
            apiClient.service.getDealRecordsByUrl(apiClient.buildUrl(prev))
                    .as(presenter.bindToLifecycle())
                    .subscribe(new HistoryDealListObserver(presenter, presenter.viewModel, 102));
        }
    }

    @Override
    public void setLoading(boolean isLoadMore) {
        // The view field is null once bindings are cleared, so late presenter callbacks are
        // dropped.
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(isLoadMore);
        }
    }

    @Override
    public void showItems(List items, boolean clear) {
        // Results are dropped unless the fragment is visible, added and not detached.
        if (adapter == null || mRefreshRecyclerView == null
                || !(isSupportVisible() && isAdded() && !isDetached())) {
            return;
        }

        if (clear) {
            // Set for a load-more page, which is appended; a refresh's first page replaces the list.
            adapter.addData(items);
        } else {
            adapter.setNewData(items);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.yb_fragment_history_deal_list, null);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first fetch waits until the fragment is lazily initialised.
        presenter.fetchDeals();
    }

    @Override
    public void onSupportInvisible() {
        // Ends a running load-more when the fragment is hidden so its indicator does not stay
        // active.
        if (mRefreshRecyclerView.getSmartRefreshLayout().isLoading()) {
            mRefreshRecyclerView.finishLoadMore();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Auto refresh only after a request has been made; the first showing relies on
        // onLazyInitView.
        if (presenter != null && presenter.requested) {
            if (mRefreshRecyclerView != null) {
                mRefreshRecyclerView.autoRefresh();
            }
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.presenter = new SwapHistoryDealListPresenter(this);

        IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this)
                .get(IViewModel.class);
        // The observer is bound to the fragment's lifecycle and stops receiving when it is
        // destroyed.
        viewModel.stateLiveData.observe(this, new HistoryDealStateObserver(this));
    }

    @Override
    public void onContentViewCreated(View view) {
        adapter = new SwapHistoryDealListAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        // Load-more stays off until the presenter enables it through setLoading.
        mRefreshRecyclerView.setEnableLoadMore(false);

        // Child clicks inside rows go to FeeDetailsItemClickListener.
        adapter.onItemChildClickListener = new FeeDetailsItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.fetchDeals();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (mRefreshRecyclerView != null) {
            // Load-more and the no-more-data flag both take the value of refreshing.
            mRefreshRecyclerView.setEnableLoadMore(refreshing);
            mRefreshRecyclerView.setNoMoreData(refreshing);
        }
    }

    @Override
    public void setFilterParams(OrderFilterParams filterParams) {
        if (presenter != null) {
            presenter.filterParams = filterParams;
        }
        // A hidden fragment keeps the new filter and refreshes on a later showing, once a request
        // has been made.
        if (isSupportVisible()) {
            if (mRefreshRecyclerView != null) {
                mRefreshRecyclerView.autoRefresh();
            }
        }
    }
}
