/*
 * Gives the payment method settings screen a repository for its reads and the owner-scoped
 * PayTypeViewModel through which the results reach the screen.
 */
package com.zentatix.android.otc.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.vm.PayTypeViewModel;

import app.launch.AppBootstrap;
import app.otc.api.OtcRepository;
import f.d.a.context.LifecycleContext;

/**
 * 收款方式设置：读取已设置的银行卡、支付宝、微信收款方式，结果经 PayTypeViewModel 交给页面
 */
public class SetupPaymentMethodPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public PayTypeViewModel payTypeViewModel;

    /**
     * Both members are set here, so they are ready as soon as construction returns; nothing is
     * loaded yet.
     */
    public SetupPaymentMethodPresenter(LifecycleContext lc) {
        super(lc);
        repository = new OtcRepository();
        // The owner's store, the same one the activity observes payTypesLiveData on.
        payTypeViewModel = AppBootstrap.viewModelProviderForOwner(lc).get(PayTypeViewModel.class);
    }
}
