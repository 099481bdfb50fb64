/*
 * Reuses the closed-position page for options deals by swapping in a deals presenter, state
 * observer, adapter and load call. Its presenter lives in dealsPresenter, so the parent's
 * presenter field stays null; every parent method that uses it is either null-checked or
 * overridden here.
 */
package com.zentatix.android.derivatives.options.fragment;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.mvp.viewmodel.StateDataObserver;
import com.zentatix.android.derivatives.options.adapter.OptionsDealOrdersAdapter;
import com.zentatix.android.derivatives.options.presenter.OptionsHistoryDealListPresenter;
import com.zentatix.android.spot.data.OrderFilterParams;

import app.options.observers.HistoryDealStateObserver;

/**
 * Options deals (order history matches) of the logged-in account, filtered by the orders page
 * filter: the closed positions' page over the deals.
 */
public class OptionsHistoryDealListFragment extends OptionsClosedPositionListFragment
        implements OptionsHistoryDealListPresenter.View2 {

    public OptionsHistoryDealListPresenter dealsPresenter;

    @Override
    public StateDataObserver createPresenter() {
        // Runs from the parent's onAttach, so the deals presenter exists before the first load.
        dealsPresenter = new OptionsHistoryDealListPresenter(this);
        return new HistoryDealStateObserver(this);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new OptionsDealOrdersAdapter(null);
    }

    @Override
    public void load() {
        dealsPresenter.loadHistoryDeals();
    }

    /**
     * Reads the deals presenter, since the parent's presenter field is never set on this page.
     */
    @Override
    public OrderFilterParams getFilterParams() {
        return dealsPresenter != null ? dealsPresenter.filterParams : null;
    }

    @Override
    public void setFilterParams(OrderFilterParams params) {
        if (dealsPresenter != null) {
            dealsPresenter.filterParams = params;
        }
        if (mRefreshRecyclerView != null) {
            mRefreshRecyclerView.autoRefresh();
        }
    }
}
