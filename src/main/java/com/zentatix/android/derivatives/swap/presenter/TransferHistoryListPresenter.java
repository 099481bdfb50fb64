/*
 * Sets up a list presenter with a mainnet API client and a ListViewModel taken from the host's
 * view-model provider, with paging fields starting at page 1 and 20 items per page.
 */
package com.zentatix.android.derivatives.swap.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;
import com.zentatix.android.otc.data.OTCOrderFilterParams;

import app.swap.api.SwapApiClient;
import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

public class TransferHistoryListPresenter extends RxLifecyclePresenter {

    public ListViewModel viewModel9;
    public SwapApiClient repository;
    public int pageNumber = 1;
    public int pageSize = 20;

    public TransferHistoryListPresenter(LifecycleContext host) {
        super(host);
        new OTCOrderFilterParams();
        repository = new SwapApiClient(false);
        viewModel9 = AppBootstrap.viewModelProviderForOwner(host).get(ListViewModel.class);
    }
}
