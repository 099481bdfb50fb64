/*
 * Holds what selling the WELL coin needs: the coin name, a mining API holder, an account service
 * and an asset helper for the sell request, and the owner's AuctionViewModel from AppBootstrap's
 * provider. The constructor creates or fetches each of them once.
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import app.account.api.AccountService;
import asset.api.AssetApiHelper;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.MiningApiHolder;

public class SellWellPresenter extends RxLifecyclePresenter {
    public String coinName = "WELL";

    public MiningApiHolder repository;
    public AuctionViewModel auctionViewModel;

    public AccountService sellRequest;

    public AssetApiHelper sellParams;

    public SellWellPresenter(LifecycleContext context) {
        super(context);
        repository = new MiningApiHolder();
        sellRequest = new AccountService();
        sellParams = new AssetApiHelper();
        auctionViewModel = AppBootstrap.viewModelProviderForOwner(context).get(AuctionViewModel.class);
    }
}
