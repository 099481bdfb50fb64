package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.MiningApiHolder;

/**
 * Presenter for a paged bid ranking of one auction session; page starts at 1 and pageSize is 20 per
 * request.
 */
public class BidRankListPresenter extends RxLifecyclePresenter {
    public int pageSize = 20;
    public MiningApiHolder repository;
    public MiningViewModel miningViewModel;
    public int page = 1;
    public String sessionId;

    public BidRankListPresenter(LifecycleContext context, String sessionId) {
        super(context);
        this.sessionId = sessionId;

        repository = new MiningApiHolder();
        // Shares the owner's MiningViewModel, so results are visible to other observers of the
        // same owner.
        miningViewModel = AppBootstrap.viewModelProviderForOwner(context).get(MiningViewModel.class);
    }
}
