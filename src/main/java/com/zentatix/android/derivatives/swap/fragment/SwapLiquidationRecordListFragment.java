/*
 * Shows liquidation records in a refreshable list. The presenter is created in onAttach, before
 * the view exists; lazy init and pull-to-refresh ask it for records. The presenter feeds results
 * back through the ListLoadView methods: showItems fills the adapter, and setLoading or
 * setRefreshing toggle load-more, which starts disabled. reload requests the previous page URL
 * when the user is logged in and a previous page exists.
 */
package com.zentatix.android.derivatives.swap.fragment;

import com.zentatix.android.R2;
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
import com.zentatix.android.derivatives.swap.adapter.SwapLiquidationRecordListAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapLiquidationRecordListPresenter;

import app.account.manager.AccountManager;
import app.launch.AppBootstrap;
import app.swap.api.SwapApiClient;
import app.swap.listener.LiquidationRecordStateObserver;
import app.swap.order.ui.LiquidationRecordListObserver;
import app.ui.callback.Reloadable;
import app.ui.mvp.list.ListLoadView;
import app.ui.callback.OnRefreshListener;

import java.util.List;

public class SwapLiquidationRecordListFragment extends MultipleFragment
        implements ListLoadView, OnRefreshListener, Reloadable {
    @BindView(R2.id.mRefreshRecyclerView)
    public RefreshRecyclerView mRefreshRecyclerView;

    public SwapLiquidationRecordListAdapter adapter;
    /**
     * Created in onAttach, so it already exists when onLazyInitView, onRefresh and reload use it.
     */
    public SwapLiquidationRecordListPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.swap_fragment_liquidation_record, null);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The first fetch happens on lazy init rather than at view creation.
        presenter.fetchRecords();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Auto-refresh on becoming visible again runs only after the presenter has made a request,
        // so the first showing relies on the lazy-init fetch alone.
        if(presenter != null && presenter != null && presenter.requested) {
            mRefreshRecyclerView.autoRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new SwapLiquidationRecordListPresenter(this);
        IViewModel viewModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        // The state LiveData is observed with this fragment as owner, so state updates stop when
        // the fragment is destroyed.
        viewModel.stateLiveData.observe(this, new LiquidationRecordStateObserver(this));
    }

    @Override
    public void onContentViewCreated(View rootView) {
        // The adapter starts with no data, so the NoDataView shows until records arrive.
        adapter = new SwapLiquidationRecordListAdapter(null);
        adapter.setEmptyView(new NoDataView(getContext()));
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        // Load-more stays off until setLoading or setRefreshing enables it.
        mRefreshRecyclerView.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh() {
        presenter.fetchRecords();
    }

    @Override
    public void reload() {
        // Only logged-in users page back through earlier records
        if (AccountManager.getInstance().isLoggedIn()) {
            PageInfo pageInfo = presenter.page;
            // Nothing is requested when there is no page info or no previous link. The result of
            // the previous-link request is handled by LiquidationRecordListObserver, tied to the
            // presenter's lifecycle.
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                SwapApiClient api = presenter.model;
                String prev = presenter.page.getPrev();
                api.service.getTradingOrdersByUrl(api.buildUrl(prev))
                        .as(presenter.bindToLifecycle())
                        .subscribe(new LiquidationRecordListObserver(presenter, presenter.viewModel, 102));
            }
        }
    }

    @Override
    public void setLoading(boolean hasNext) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showItems(List list, boolean more) {
        // Results are dropped unless the list exists and the fragment is visible, added and not
        // detached. When more is true the records are appended; otherwise they replace the current
        // data.
        if (adapter != null && mRefreshRecyclerView != null
                && helper.isSupportVisible && isAdded() && !isDetached()) {
            if (more) {
                adapter.addData(list);
            } else {
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void setRefreshing(boolean hasNext) {
        // The same hasNext value goes to both the load-more switch and the no-more-data flag.
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(hasNext);
            mRefreshRecyclerView.setNoMoreData(hasNext);
        }
    }
}
