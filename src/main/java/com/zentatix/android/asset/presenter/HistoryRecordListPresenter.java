/*
 * Keeps the state of one tab of an asset's history list: the category and asset chosen when it is
 * built, an optional direction, the page size, and a ListViewModel fetched from the host's
 * provider. The code here sends no request; callers read api and these fields to make one.
 */
package com.zentatix.android.asset.presenter;

import asset.api.AssetApiHelper;
import com.zentatix.android.base.component.data.PageInfo;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.base.component.mvp.viewmodel.ListViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;

/**
 * Presenter of one tab of the asset history (deposits, withdrawals, ... by category); later pages
 * follow the link of the last page's PageInfo.
 */
public class HistoryRecordListPresenter extends RxLifecyclePresenter {
    public AssetApiHelper api = new AssetApiHelper();
    public int category;
    public String asset;
    /**
     * Null unless a caller sets it; the constructor never fills it.
     */
    public String direction;
    public int pageSize = 20;
    /**
     * Null until a first page has loaded, so a null here marks the next load as the first page.
     */
    public PageInfo pageInfo;
    public ListViewModel listViewModel;

    public HistoryRecordListPresenter(LifecycleContext host, int category, String asset) {
        super(host);
        this.category = category;
        this.asset = asset;
        listViewModel = AppBootstrap.viewModelProviderForOwner(host).get(ListViewModel.class);
    }
}
