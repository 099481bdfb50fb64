/*
 * Holds the form state for adding or editing a payment method with pay type 3. The constructor
 * builds an OtcRepository, takes the PayTypeViewModel scoped to the lifecycle owner, and prefills
 * AddPaytypeParams with the pay type and, when editing, the existing id.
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

public class OTCBankCardPresenter extends RxLifecyclePresenter {
    public OtcRepository repository;
    public SetupPaymentMethodData paymentMethod;
    public PayTypeViewModel payTypeViewModel;

    public AddPaytypeParams addParams = new AddPaytypeParams();

    public OTCBankCardPresenter(LifecycleContext lc,
                                 SetupPaymentMethodData paymentMethod) {
        super(lc);
        this.paymentMethod = paymentMethod;

        repository = new OtcRepository();
        payTypeViewModel = ViewModelUtils.viewModelProviderForOwner(lc).get(PayTypeViewModel.class);
        addParams.setPaytype(3);
        // The id is copied only for an existing method, so the params for a new method keep no id.
        if (!isNewPaymentMethod()) {
            addParams.setId(paymentMethod.getId());
        }
    }

    /**
     * True when no method was passed or its id is null or empty; any non-empty id counts as
     * editing.
     */
    public boolean isNewPaymentMethod() {
        return paymentMethod == null || TextUtils.isEmpty(paymentMethod.getId());
    }
}
