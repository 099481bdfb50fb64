/*
 * Shows the closed swap positions in a pull-to-refresh list that a SwapClosedPositionListPresenter
 * fills. The presenter is created in onAttach, before any view callback runs. It loads the first
 * page on lazy init and on each refresh. The fragment implements the presenter's view interface,
 * which carries the item list and the load-more and no-more-data flags back here. reload fetches
 * the page named by the presenter's prev cursor. Filter parameters are stored on the presenter, so
 * setting them asks the list to auto-refresh.
 */
package com.zentatix.android.derivatives.swap.fragment;

import f.d.a.lifecycle.AppState;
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
import com.zentatix.android.derivatives.swap.adapter.SwapClosedPositionListAdapter;
import com.zentatix.android.derivatives.swap.presenter.SwapClosedPositionListPresenter;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.launch.AppBootstrap;
import app.swap.api.SwapApiClient;
import app.swap.listener.ClosedPositionItemClickListener;
import app.swap.listener.ClosedPositionStateObserver;
import app.swap.order.ui.ClosedPositionListObserver;
import app.ui.callback.OnRefreshListener;
import app.ui.callback.Reloadable;
import spot.contract.OrderFilterCallback;

import java.util.List;

public class SwapClosedPositionListFragment extends MultipleFragment implements OnRefreshListener, Reloadable, SwapClosedPositionListPresenter.SwapClosedPositionView, OrderFilterCallback {

    /**
     * Set by the generated binding class and cleared again on unbind, so it can be null outside
     * that window; hence the null checks below.
     */
    @BindView(2131363124)
    public RefreshRecyclerView mRefreshRecyclerView;
    /**
     * Null until onAttach, which is why the filter methods check it first.
     */
    public SwapClosedPositionListPresenter presenter;
    public SwapClosedPositionListAdapter adapter;

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2131558686, null);
    }

    @Override
    public void onContentViewCreated(View view) {
        adapter = new SwapClosedPositionListAdapter(null);
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setPrompt(AppUtils.getString(2131821377));
        adapter.setEmptyView(noDataView);
        mRefreshRecyclerView.setAdapter(adapter);
        mRefreshRecyclerView.setOnRefreshListener(this);
        mRefreshRecyclerView.setOnLoadMoreListener(this);
        mRefreshRecyclerView.setEnableLoadMore(false);

        // Clicks on child views of an item go to a listener that holds this fragment.
        adapter.onItemChildClickListener = new ClosedPositionItemClickListener(this);
    }

    /**
     * Guards late results: showItems touches the adapter only while the app is active and this
     * fragment is attached.
     */
    private boolean isViewAlive() {
        return AppState.active && isAdded() && !isDetached();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Safe to call here because onAttach, which builds the presenter, always runs before lazy
        // init.
        presenter.loadClosedPositions();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshes on becoming visible again only after a first request has been made, so the
        // initial lazy load is not repeated.
        if (presenter != null && presenter.requested) {
            mRefreshRecyclerView.autoRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new SwapClosedPositionListPresenter(this);
        final IViewModel stateModel = AppBootstrap.viewModelProviderForFragment(this).get(IViewModel.class);
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        stateModel.stateLiveData.observe(this, new ClosedPositionStateObserver(this));
    }

    @Override
    public void reload() {
        // Loads the previous page only for a logged-in account
        if (AccountManager.getInstance().isLoggedIn()) {
            PageInfo pageInfo = presenter.pageInfo;
            // With no page info yet, or no previous cursor, nothing is fetched.
            if (pageInfo != null && !pageInfo.isPrevNull()) {
                SwapApiClient repository = presenter.repository;
                String prev = presenter.pageInfo.getPrev();
                // The prev cursor is turned into a URL by the repository. The call is bound to the
                // presenter's lifecycle, and its result goes to an observer together with the
                // presenter, its view model and the code 102.
                repository.service.getClosedPositionsByUrl(repository.buildUrl(prev))
                        .as(presenter.bindToLifecycle())
                        .subscribe(new ClosedPositionListObserver(presenter, presenter.viewModel, 102));
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.setEnableLoadMore(loading);
        }
    }

    @Override
    public void showItems(List positionBeans, boolean more) {
        if (adapter != null && mRefreshRecyclerView != null && isViewAlive()) {
            // A further page is appended; the first page replaces the list.
            if (more) {
                adapter.addData(positionBeans);
            } else {
                adapter.setNewData(positionBeans);
            }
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
    public void onRefresh() {
        presenter.loadClosedPositions();
    }

    @Override
    public void setFilterParams(OrderFilterParams filterParams) {
        if (presenter != null) {
            // The new filter takes effect on the presenter's next load.
            presenter.filterParams = filterParams;
        }
        // Without an active app or a bound list, the filter is only stored and is picked up by the
        // next load.
        if (AppState.active && mRefreshRecyclerView != null) {
            mRefreshRecyclerView.autoRefresh();
        }
    }

    @Nullable
    @Override
    public OrderFilterParams getFilterParams() {
        // Null while no presenter exists.
        return presenter != null ? presenter.filterParams : null;
    }
}
