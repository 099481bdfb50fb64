/*
 * Sends an appeal for one order. orderAppeal posts the stored orderId and the given reason to the
 * dispute endpoint under the OTC base URL. The result is handled by OrderAppealObserver, and the
 * call is bound to the presenter's lifecycle.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;
import app.otc.api.OtcRepository;
import app.otc.callback.OrderAppealObserver;

public class OTCOrderAppealPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public String orderId;

    public OTCOrderAppealPresenter(LifecycleContext lc,
                                   String orderId
    ) {
        super(lc);

        this.orderId = orderId;
        repository = new OtcRepository();
    }

    /** 申诉：订单和理由交给服务器，结果经 OTCOrderInfoViewModel 通知订单页 */
    public void orderAppeal(String reason) {
        // orderId is fixed at construction, so every call appeals the same order. The reason is
        // passed through unchanged.
        repository.api.dispute(ApiPaths.OTC_BASE_URL, orderId, reason).as(bindToLifecycle())
                .subscribe(new OrderAppealObserver(this, viewModel, 666));
    }
}
