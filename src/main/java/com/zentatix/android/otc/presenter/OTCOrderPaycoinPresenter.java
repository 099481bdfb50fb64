/*
 * Keeps one order id and a fresh OtcRepository for a screen that acts on that order. No request is
 * made here.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.otc.api.OtcRepository;

public class OTCOrderPaycoinPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public String orderId;

    public OTCOrderPaycoinPresenter(LifecycleContext lc,
                                    String orderId
    ) {
        super(lc);

        this.orderId = orderId;
        repository = new OtcRepository();
    }
}
