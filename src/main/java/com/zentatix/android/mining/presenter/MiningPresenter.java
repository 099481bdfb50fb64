/*
 * Holds what a mining screen needs: a homepage API holder for the mining info, a mining API
 * holder, the HomepageMiningInfoData (null until something assigns it) and the amount to display,
 * which starts as "0".
 */
package com.zentatix.android.mining.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.home.data.HomepageMiningInfoData;

import f.d.a.context.LifecycleContext;
import app.home.api.HomepageApiHolder;
import f.d.a.q.api.MiningApiHolder;

public class MiningPresenter extends RxLifecyclePresenter {
    public String displayAmount = "0";
    public HomepageMiningInfoData miningInfo;

    public HomepageApiHolder miningInfoHolder;
    public MiningApiHolder repository;

    public MiningPresenter(LifecycleContext context) {
        super(context);
        miningInfoHolder = new HomepageApiHolder();
        repository = new MiningApiHolder();
    }
}
