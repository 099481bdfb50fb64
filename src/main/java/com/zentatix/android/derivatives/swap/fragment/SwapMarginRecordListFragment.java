/*
 * Shows a pull-to-refresh list of margin records. A presenter fetches the records and calls back
 * through the list-load methods to switch load-more on or off and to supply rows. The presenter
 * and an observer on the shared state view model are created in onAttach, before the content view
 * exists, so the callbacks that touch views first check those views for null. Records are fetched
 * on lazy init and on each pull to refresh. When the fragment becomes visible again, it
 * auto-refreshes only after the presenter has marked a request as made.
 */
package com.zentatix.android.derivatives.swap.fragment;

import f.d.a.lifecycle.AppState;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.SwapMarginRecordListAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapMarginRecordListPresenter;

import app.account.manager.AccountManager;
import app.launch.AppBootstrap;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import app.ui.mvp.list.ListLoadView;
import app.swap.api.SwapApiClient;
import app.swap.listener.MarginRecordStateObserver;
import app.swap.order.ui.MarginRecordListObserver;

import java.util.List;

public class SwapMarginRecordListFragment extends MultipleFragment implements OnRefreshListener, Reloadable, ListLoadView {
    public SwapMarginRecordListAdapter adapter;
    public SwapMarginRecordListPresenter presenter;

    @BindView(R.id.mRefreshRecyclerView)
    public RefreshRecyclerView mRefreshRecyclerView;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_swap_margin_record_list, null);
    }

    // Loads the previous page for a logged-in user while one is available
    @Override
    public void reload() {
        if (AccountManager.getInstance().isLoggedIn()) {
            PageInfo pageInfo = presenter.page;
            // Nothing loads while the presenter has no page info or its page has no previous link.
            // The link is turned into a full URL by the API client, and the subscription is tied
            // to the presenter's lifecycle.
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                SwapApiClient apiClient = presenter.model;
                String prev = presenter.page.getPrev();
                apiClient.service.getMarginByUrl(apiClient.buildUrl(prev))
                        .as(presenter.bindToLifecycle())
                        .subscribe(new MarginRecordListObserver(presenter, presenter.viewModel, 102));
            }
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        presenter.fetchMarginRecords();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The presenter is checked for null because this callback can run before onAttach has
        // created it, and the requested flag keeps it from refreshing before any fetch has
        // started.
        if (presenter != null && presenter.requested) {
            mRefreshRecyclerView.autoRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new SwapMarginRecordListPresenter(this);
        // The state observer is bound to this fragment's lifecycle, so it stops receiving updates
        // once the fragment is destroyed.
        AppBootstrap.viewModelProviderForFragment(this)
                .get(IViewModel.class)
                .stateLiveData
                .observe(this, new MarginRecordStateObserver(this));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        adapter = new SwapMarginRecordListAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        // Load-more starts disabled; setLoading and setRefreshing are what turn it back on.
        mRefreshRecyclerView.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh() {
        presenter.fetchMarginRecords();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (mRefreshRecyclerView != null) {
            // Both the load-more switch and the no-more-data marker follow the same flag.
            mRefreshRecyclerView.setEnableLoadMore(isRefreshing);
            mRefreshRecyclerView.setNoMoreData(isRefreshing);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(isLoading);
        }
    }

    @Override
    public void showItems(List items, boolean isLoadMore) {
        if (adapter != null && mRefreshRecyclerView != null) {
            // Rows are ignored while the app is inactive or the fragment is not attached, so a
            // late result never reaches the adapter. A load-more result is appended; any other
            // result replaces the whole list.
            if (AppState.active && isAdded() && !isDetached()) {
                if (isLoadMore) {
                    adapter.addData(items);
                } else {
                    adapter.setNewData(items);
                }
            }
        }
    }
}
