/*
 * Backs WinningResultDialog: the dialog calls getUserWinningResult on auctionRepository and binds
 * that call to this presenter's lifecycle, while ieoViewModel is the owner's IeoViewModel from
 * AppBootstrap.
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.mining.vm.IeoViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import f.d.a.q.api.IeoApiHolder;

public class WinningResultPresenter extends RxLifecyclePresenter {
    public IeoApiHolder auctionRepository;
    public IeoViewModel ieoViewModel;

    public WinningResultPresenter(LifecycleContext context) {
        super(context);
        auctionRepository = new IeoApiHolder();
        ieoViewModel = AppBootstrap.viewModelProviderForOwner(context).get(IeoViewModel.class);
    }
}
