/*
 * Holds the form state for adding or editing an online payment method whose pay type is passed in.
 * It builds an OtcRepository and takes PayTypeViewModel from the lifecycle owner. It prefills
 * AddPaytypeParams with the type and, for an existing method, with its id and the matching payment
 * URL.
 */
package com.zentatix.android.otc.presenter;

import android.text.TextUtils;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.otc.data.AddPaytypeParams;
import com.zentatix.android.otc.data.SetupPaymentMethodData;
import com.zentatix.android.otc.vm.PayTypeViewModel;

import f.d.a.context.LifecycleContext;
import app.otc.api.OtcRepository;
import app.core.base.vm.ViewModelUtils;

public class OTCOnlinePaymentPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public SetupPaymentMethodData paymentMethod;
    public PayTypeViewModel payTypeViewModel;
    public String payUrl;

    public AddPaytypeParams addParams = new AddPaytypeParams();

    public OTCOnlinePaymentPresenter(LifecycleContext lc,
                                     SetupPaymentMethodData paymentMethod, int payType) {
        super(lc);
        this.paymentMethod = paymentMethod;

        repository = new OtcRepository();
        payTypeViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(PayTypeViewModel.class);
        // This must be set before the check below, because isAlipay reads the pay type back from
        // addParams.
        addParams.setPaytype(payType);
        if (!isNewPaymentMethod()) {
            addParams.setId(paymentMethod.getId());
            // Pay type 2 takes the Alipay URL, and any other type takes the Weixin URL. For a new
            // method payUrl stays null.
            payUrl = isAlipay() ? paymentMethod.getAlipay_url() : paymentMethod.getWeixin_url();
        }
    }

    public boolean isNewPaymentMethod() {
        // True when no method was passed or its id is null or empty.
        return paymentMethod == null || TextUtils.isEmpty(paymentMethod.getId());
    }

    public boolean isAlipay() {
        return addParams.getPaytype() == 2;
    }
}
