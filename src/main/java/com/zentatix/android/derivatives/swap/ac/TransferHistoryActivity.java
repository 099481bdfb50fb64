/*
 * Shows a paged list of asset transfer records. onViewCreated creates the presenter and adapter,
 * installs the adapter and starts a refresh. It then subscribes observers to the state, list,
 * refreshing and no-more live data obtained through AppBootstrap. Refresh and load-more both call
 * getMarketTransfers on the presenter's repository with the presenter's page size, bound to the
 * presenter's lifecycle. Refresh resets presenter.pageNumber to 1 and passes 1 to its observer.
 * Load-more requests presenter.pageNumber as it stands and passes 2, so the presenter's page
 * counter is the paging state both paths share.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.content.Context;
import android.view.View;

import com.zentatix.android.R;
import com.zentatix.android.base.component.activity.basic.BaseListActivity;
import com.zentatix.android.base.component.mvp.viewmodel.IViewModel;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.derivatives.swap.adapter.TransferHistoryListAdapter;
import com.zentatix.android.derivatives.swap.presenter.TransferHistoryListPresenter;

import app.launch.AppBootstrap;
import app.swap.api.SwapApiClient;
import app.swap.callback.TransferHistoryErrorObserver;
import app.swap.callback.TransferHistoryLoadingObserver;
import app.swap.callback.TransferHistoryObserver;
import app.swap.callback.TransferHistoryStateObserver;
import app.swap.order.ui.TransferHistoryLoadMoreObserver;
import app.swap.order.ui.TransferHistoryRefreshObserver;
import f.d.a.context.LifecycleContext;

public class TransferHistoryActivity extends BaseListActivity implements LifecycleContext {


    /**
     * Assigned in onViewCreated; loadMoreData and onRefreshRequested dereference it, so neither
     * may run before that.
     */
    public TransferHistoryListPresenter presenter;
    public TransferHistoryListAdapter adapter;

    /**
     * Returns the activity itself to satisfy LifecycleContext.
     */
    @Override
    public Context getContext() {
        return this;
    }



    /**
     * Does not advance presenter.pageNumber, so consecutive calls request the same page unless
     * something else updates the counter in between.
     */
    @Override
    public void loadMoreData() {
        SwapApiClient apiClient = presenter.repository;
        apiClient.service.getMarketTransfers(apiClient.getHost(), presenter.pageNumber, presenter.pageSize, "1,2")
                .as(presenter.bindToLifecycle())
                .subscribe(new TransferHistoryLoadMoreObserver(presenter, presenter.viewModel, 2));
    }

    @Override
    public void onViewCreated(View view) {
        setTitleRes(R.string.transfer_of_assets);
        // The presenter must exist before startRefresh below, since onRefreshRequested reads
        // presenter.apiClient and presenter.pageNumber.
        presenter = new TransferHistoryListPresenter(this);

        adapter = new TransferHistoryListAdapter(null);
        // The NoDataView is attached before setListAdapter, so the list has its placeholder from
        // the moment it is installed.
        NoDataView emtyView = new NoDataView(this);
        adapter.setEmptyView(emtyView);

        setListAdapter(adapter);
        startRefresh();

        // State comes from the IViewModel looked up through AppBootstrap, a separate lookup from
        // the ListViewModel that feeds the three observers below.
        AppBootstrap.of(this).get(IViewModel.class).stateLiveData.observe(this, new TransferHistoryStateObserver(this));
        ListViewModel viewModel = AppBootstrap.of(this).get(ListViewModel.class);
        viewModel.listLiveData.observe(this, new TransferHistoryObserver(this));
        viewModel.refreshing.observe(this, new TransferHistoryErrorObserver(this));
        viewModel.noMore.observe(this, new TransferHistoryLoadingObserver(this));
    }



    @Override
    public void onRefreshRequested() {
        // The counter is reset first so that it agrees with the page 1 requested below; the next
        // load-more then starts from this value.
        presenter.pageNumber = 1;
        SwapApiClient apiClient = presenter.repository;
        apiClient.service.getMarketTransfers(apiClient.getHost(), 1, presenter.pageSize, "1,2")
                .as(presenter.bindToLifecycle())
                .subscribe(new TransferHistoryRefreshObserver(presenter, presenter.viewModel, 1));
    }
}
