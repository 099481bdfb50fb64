/*
 * Reads the test_net flag from the launch Bundle to build a SwapApiClient, and records the user's
 * level when the presenter is constructed.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.os.Bundle;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;

public class FPLPriceModelPresenter extends RxLifecyclePresenter {
    public SwapApiClient repository;
    /**
     * A level of 0 is mapped to 1, so 0 becomes 1 while 3 stays 3.
     */
    public int userLevel = UserService.getInstance().getUserLevel() == 0 ? 1 : UserService.getInstance().getUserLevel();

    public FPLPriceModelPresenter(LifecycleContext context, Bundle bundle) {
        super(context);
        // The bundle must be non-null; a missing key gives false.
        boolean testnet = bundle.getBoolean("test_net", false);
        repository = new SwapApiClient(testnet);

    }
}
