/*
 * Lists swap fund records through a base list activity. Refreshing asks the presenter to load
 * them, and the presenter publishes the list, the refreshing flag, the no-more flag and the
 * request state through separate LiveData. Each of these has its own observer class that updates
 * this page.
 */
package com.zentatix.android.asset.ac;

import android.content.Context;
import android.view.View;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.adapter.FundRecordListAdapter;
import com.zentatix.android.asset.presenter.SwapFundRecordPresenter;
import com.zentatix.android.base.component.activity.basic.BaseListActivity;
import com.zentatix.android.base.component.view.NoDataView;
import com.zentatix.android.router.annotation.Router;

import app.asset.coinselect.SwapFundLoadingObserver;
import app.asset.coinselect.SwapFundRecordObserver;
import app.asset.coinselect.SwapFundRecordStateObserver;
import app.asset.coinselect.SwapFundRefreshObserver;
import f.d.a.context.LifecycleContext;

/**
 * Futures fund records: the funds granted to the swap account and those taken back, in one list.
 */
@Router(path = "/asset/FundRecordActivity")
public class SwapFundRecordActivity extends BaseListActivity implements LifecycleContext {

    public SwapFundRecordPresenter presenter;
    public FundRecordListAdapter adapter;

    @Override
    public void onViewCreated(View view) {
        setTitleRes(R.string.asset_fund_record_title);
        presenter = new SwapFundRecordPresenter(this);

        // The adapter starts with no data; the list observer fills it after the first load.
        adapter = new FundRecordListAdapter(null);
        NoDataView noDataView = new NoDataView(this);
        noDataView.setPromptResource(R.string.no_records_found);
        adapter.setEmptyView(noDataView);
        setListAdapter(adapter);
        // The server sends every record at once: there is no next page to load.
        setLoadMoreEnabled(false);

        presenter.viewModel.stateLiveData.observe(this, new SwapFundRecordStateObserver(this));
        presenter.listViewModel.listLiveData.observe(this, new SwapFundRecordObserver(this));
        presenter.listViewModel.refreshing.observe(this, new SwapFundLoadingObserver(this));
        presenter.listViewModel.noMore.observe(this, new SwapFundRefreshObserver(this));
        // Starts the first load as soon as the observers are attached, so its results reach them.
        startRefresh();
    }

    @Override
    public void onRefreshRequested() {
        // Every refresh reloads the whole list, since there is no paging.
        presenter.loadRecords();
    }

    /** Ends both the pull-to-refresh and the load-more indicators. */
    public void finishLoadAndRefresh() {
        // The list helper may have no refresh view, in which case there is no indicator to end.
        if (listHelper.refreshView != null) {
            listHelper.refreshView.finishRefresh();
            listHelper.refreshView.finishLoadMore();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
