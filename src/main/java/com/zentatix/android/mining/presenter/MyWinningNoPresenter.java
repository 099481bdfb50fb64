/*
 * Gives the winning-numbers screen an IEO API holder for its requests and the owner's
 * IeoViewModel, looked up through AppBootstrap's provider rather than constructed.
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.IeoApiHolder;

public class MyWinningNoPresenter extends RxLifecyclePresenter {
    public IeoApiHolder auctionRepository;
    public IeoViewModel ieoViewModel;

    public MyWinningNoPresenter(LifecycleContext context) {
        super(context);
        auctionRepository = new IeoApiHolder();
        ieoViewModel = AppBootstrap.viewModelProviderForOwner(context).get(IeoViewModel.class);
    }
}
