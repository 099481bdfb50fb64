/*
 * Keeps the state of a paged list of one asset's grant history: which asset is listed, the page
 * counter and page size the requests use, and the ListViewModel fetched from the host's view-model
 * provider for the list to observe. The presenter only holds this state; the code here sends no
 * request itself.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of the airdrop/voucher grant history of one asset, paged by page number.
 */
public class DestributionHistoryListPresenter extends RxLifecyclePresenter {
    public AssetApiHelper api = new AssetApiHelper();
    public String asset;
    /** The page the next "load more" asks for; a refresh asks for page 1. */
    public int pageNo = 1;
    public int pageSize = 20;
    public ListViewModel listViewModel;

    public DestributionHistoryListPresenter(LifecycleContext host, String asset) {
        super(host);
        this.asset = asset;
        listViewModel = AppBootstrap.viewModelProviderForOwner(host).get(ListViewModel.class);
    }
}
