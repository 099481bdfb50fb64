/*
 * Gives an income table screen a MiningApiHolder for its requests and the MiningViewModel of its
 * lifecycle owner, looked up through AppBootstrap's provider for that owner rather than
 * constructed.
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.MiningViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.MiningApiHolder;

public class IncomeTablePresenter extends RxLifecyclePresenter {
    public MiningViewModel miningViewModel;
    public MiningApiHolder repository;

    public IncomeTablePresenter(LifecycleContext context) {
        super(context);
        repository = new MiningApiHolder();
        miningViewModel = AppBootstrap.viewModelProviderForOwner(context).get(MiningViewModel.class);
    }
}
