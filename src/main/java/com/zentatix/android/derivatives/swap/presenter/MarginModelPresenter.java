/*
 * Unpacks asset, position, the can_marginmode flag and the test_net flag from the launch Bundle,
 * then builds a SwapApiClient with that network flag.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.os.Bundle;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.swap.api.SwapApiClient;

public class MarginModelPresenter extends RxLifecyclePresenter {

    public SwapApiClient repository;

    public String asset;
    public String position;
    public boolean canChangeMarginMode;

    public MarginModelPresenter(LifecycleContext context, Bundle bundle) {
        super(context);

        asset = bundle.getString("asset");
        position = bundle.getString("position");
        // Absent keys give null strings and false booleans, so a bundle without can_marginmode
        // does not allow the margin mode to change.
        canChangeMarginMode = bundle.getBoolean("can_marginmode");
        boolean testnet = bundle.getBoolean("test_net", false);
        repository = new SwapApiClient(testnet);

    }
}
