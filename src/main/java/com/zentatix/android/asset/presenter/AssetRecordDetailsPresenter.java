/*
 * Loads one deposit or withdraw record by id through the asset API and binds the request to the
 * host's lifecycle. AssetRecordDetailsObserver receives the response along with this presenter,
 * the inherited viewModel and the code 101.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.asset.vm.AssetDetailsViewModel;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.asset.callback.AssetRecordDetailsObserver;
import app.launch.AppBootstrap;
import app.network.ApiPaths;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of one deposit/withdraw record's detail page.
 */
public class AssetRecordDetailsPresenter extends RxLifecyclePresenter {
    public AssetApiHelper api = new AssetApiHelper();
    /**
     * Fetched from the host at construction. loadRecord passes the inherited viewModel to the
     * observer, not this field.
     */
    public AssetDetailsViewModel assetDetailsViewModel;

    public AssetRecordDetailsPresenter(LifecycleContext host) {
        super(host);
        assetDetailsViewModel = AppBootstrap.viewModelProviderForOwner(host).get(AssetDetailsViewModel.class);
    }

    public void loadRecord(String logId) {
        api.api.getTransDetail(ApiPaths.host, logId)
                .as(bindToLifecycle())
                .subscribe(new AssetRecordDetailsObserver(this, viewModel, 101));
    }
}
