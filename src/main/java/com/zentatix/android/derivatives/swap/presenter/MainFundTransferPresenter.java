/*
 * Tracks the transfer direction as a string that defaults to spot_to_swap; isSpotToSwap compares
 * against that value, and a null mode gives false.
 */
package com.zentatix.android.derivatives.swap.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;

public class MainFundTransferPresenter extends RxLifecyclePresenter {
    public String transferMode = "spot_to_swap";

    public MainFundTransferPresenter(LifecycleContext context) {
        super(context);
    }

    public boolean isSpotToSwap() {
        return TextUtils.equals(transferMode, "spot_to_swap");
    }
}
