/*
 * A lifecycle-bound presenter whose only job here is to create a SwapApiClient, built with false,
 * and expose it through a public field.
 */
package com.zentatix.android.derivatives.swap.fragment;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import app.swap.api.SwapApiClient;
import f.d.a.context.LifecycleContext;

public class SwapCloseMixedMarginPresenter extends RxLifecyclePresenter {
    public SwapApiClient repository;

    public SwapCloseMixedMarginPresenter(LifecycleContext context) {
        super(context);
        repository = new SwapApiClient(false);
    }
}
