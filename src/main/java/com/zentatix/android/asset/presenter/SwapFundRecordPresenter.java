/*
 * Loads the futures fund record list in one request. loadRecords asks for the voucher history and
 * hands the response to SwapFundRecordObserver, together with this presenter, the base class's
 * viewModel and the number 101. The ListViewModel fetched from the host's provider is kept for the
 * list to observe. The request is tied to the host through bindToLifecycle.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

import app.asset.callback.SwapFundRecordObserver;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the futures fund record: granted and recycled fund records in one list.
 */
public class SwapFundRecordPresenter extends RxLifecyclePresenter {
    public AssetApiHelper api = new AssetApiHelper();
    public ListViewModel listViewModel;

    public SwapFundRecordPresenter(LifecycleContext host) {
        super(host);
        listViewModel = AppBootstrap.viewModelProviderForOwner(host).get(ListViewModel.class);
    }

    /**
     * The request takes no page argument, so each call loads the whole record list again.
     */
    public void loadRecords() {
        api.api.getVoucherHistory(ApiPaths.host)
                .as(bindToLifecycle())
                .subscribe(new SwapFundRecordObserver(this, viewModel, 101));
    }
}
