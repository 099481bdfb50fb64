/*
 * Shows a screen for setting up three payment method kinds: bank card, alipay and wx. When the
 * content view is created, the screen creates its presenter and observes a payment-type LiveData
 * held in a PayTypeViewModel. On each onStart it asks the presenter's repository API for payment
 * methods and passes the result to a PayTypeListObserver bound to the presenter's lifecycle. A
 * click on an entry opens that entry's editor with the SetupPaymentMethodData stored in the
 * matching TextView's tag, but only when the account checks pass; otherwise a KYC prompt is shown.
 */
package com.zentatix.android.otc.ac;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.R2;
import com.zentatix.android.otc.data.SetupPaymentMethodData;
import com.zentatix.android.otc.dialog.KycPromptDialog;
import com.zentatix.android.otc.presenter.SetupPaymentMethodPresenter;
import com.zentatix.android.otc.vm.PayTypeViewModel;

import app.launch.AppBootstrap;
import f.d.a.context.LifecycleContext;
import app.otc.order.observer.PaymentMethodListObserver;
import app.otc.callback.PayTypeListObserver;
import app.router.Router2;
import app.router.RouteBuilder;
import app.network.ApiPaths;

public class OTCSetPaymentMethodActivity extends BaseActivityWrapper implements LifecycleContext {

    public SetupPaymentMethodPresenter presenter;

    @BindView(R2.id.bankCardTV)
    public TextView bankCardTV;
    @BindView(R2.id.alipayTV)
    public TextView alipayTV;
    @BindView(R2.id.wxTV)
    public TextView wxTV;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout_ attributes on its root are not
        // applied at this point.
        return inflater.inflate(R.layout.activity_setup_payment_method_layout, null);
    }

    @Override
    public void onContentViewCreated(View root) {
        setTitleRes(R.string.otc_setup_pm);
        // onStart uses presenter without a null check, so it relies on this method having run
        // before it.
        presenter = new SetupPaymentMethodPresenter(this);

        PayTypeViewModel payTypeViewModel = AppBootstrap.viewModelProviderForActivity(this).get(PayTypeViewModel.class);
        // A LiveData already on the ViewModel is reused, and a new one is created only when the
        // field is null.
        if(payTypeViewModel.payTypesLiveData == null)
            payTypeViewModel.payTypesLiveData = new MutableLiveData<>();
        // Observing with this activity as the lifecycle owner delivers updates only while the
        // activity is started, and removes the observer when it is destroyed.
        payTypeViewModel.payTypesLiveData.observe(this, PaymentMethodListObserver.of(this));
    }


    @OnClick({R2.id.bankCardLayout, R2.id.wxLayout, R2.id.alipayLayout})
    public void clickItem(View view) {

        // All three account conditions must hold. If any one fails, the user gets the KYC prompt
        // and no navigation happens.
        if(UserService.getInstance().isPhoneBound() && UserService.getInstance().isRealNameAuthed()
                &&  UserService.getInstance().isFundPasswordSet() ) {
            if (view.getId() == R.id.bankCardLayout) {

                // getTag returns null if no tag has been set yet, and the cast and the extra then
                // carry null to the next screen.
                SetupPaymentMethodData setupPaymentMethodData = (SetupPaymentMethodData) bankCardTV.getTag();
                RouteBuilder routeBuilder = Router2.getInstance().newPostcard(OTCBankCardActivity.class);
                // The type extra differs for each entry: 3 for bank card, 2 for alipay and 1 for
                // wx. alipay and wx open the same OTCOnlinePaymentActivity and differ only in this
                // value.
                routeBuilder.extras.putInt("type", 3);
                routeBuilder.extras.putSerializable("java_object", setupPaymentMethodData);
                routeBuilder.navigateIn(this);

            } else if (view.getId() == R.id.alipayLayout) {

                SetupPaymentMethodData setupPaymentMethodData = (SetupPaymentMethodData) alipayTV.getTag();
                RouteBuilder routeBuilder = Router2.getInstance().newPostcard(OTCOnlinePaymentActivity.class);
                routeBuilder.extras.putInt("type", 2);
                routeBuilder.extras.putSerializable("java_object", setupPaymentMethodData);
                routeBuilder.navigateIn(this);

            } else if (view.getId() == R.id.wxLayout) {

                SetupPaymentMethodData setupPaymentMethodData = (SetupPaymentMethodData) wxTV.getTag();
                RouteBuilder routeBuilder = Router2.getInstance().newPostcard(OTCOnlinePaymentActivity.class);
                routeBuilder.extras.putInt("type", 1);
                routeBuilder.extras.putSerializable("java_object", setupPaymentMethodData);
                routeBuilder.navigateIn(this);

            }
        }else {
            // Account requirements not met: ask the user to complete verification first
            KycPromptDialog.newInstance("PAY_SET").showDialog(this);
        }
    }



    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request runs on every onStart, so returning to this screen fetches the list again.
        // The as(bindToLifecycle()) call ties the subscription to the presenter's lifecycle.
        presenter.repository.api.getPaymentMethods(ApiPaths.HOST, "")
                .as(presenter.bindToLifecycle())
                .subscribe(new PayTypeListObserver(presenter));
    }
}
