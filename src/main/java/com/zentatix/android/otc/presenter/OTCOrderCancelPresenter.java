/*
 * Cancels one order. orderCancel sends the stored orderId to the cancel endpoint under the OTC
 * base URL and hands the result to OrderCancelObserver, bound to the presenter's lifecycle.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;

import f.d.a.context.LifecycleContext;
import app.network.ApiPaths;
import app.otc.api.OtcRepository;
import app.otc.callback.OrderCancelObserver;

public class OTCOrderCancelPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public String orderId;

    public OTCOrderCancelPresenter(LifecycleContext lc,
                                   String orderId
    ) {
        super(lc);

        this.orderId = orderId;
        repository = new OtcRepository();
    }

    /** 取消订单，结果经 OTCOrderInfoViewModel 通知订单页 */
    public void orderCancel() {
        // orderId is fixed at construction, so repeated calls target the same order each time.
        repository.api.cancelOrder(ApiPaths.OTC_BASE_URL, orderId).as(bindToLifecycle())
                .subscribe(new OrderCancelObserver(this, viewModel, 666));
    }
}
