package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.AuctionViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.MiningApiHolder;

/**
 * Presenter for bidding on one auction, identified by sessionId, with results going to the owner's
 * AuctionViewModel.
 */
public class BiddingPresenter extends RxLifecyclePresenter {
    public MiningApiHolder repository;
    public AuctionViewModel auctionViewModel;
    public String sessionId;

    public BiddingPresenter(LifecycleContext context, String sessionId) {
        super(context);
        this.sessionId = sessionId;
        this.repository = new MiningApiHolder();
        this.auctionViewModel = AppBootstrap.viewModelProviderForOwner(context).get(AuctionViewModel.class);
    }
}
