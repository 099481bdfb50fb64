/*
 * Shows a confirmation dialog for paying money on one order, built like the paycoin dialog.
 * newInstance puts the order id into the arguments. onViewCreated creates the presenter, observes
 * the completed-orders LiveData, wires the views and tints part of the prompt. The commit button
 * is enabled only while the agreement box is ticked. Committing calls payMoney, and
 * PaymentOrderObserver receives the response.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.presenter.OTCOrderPaymentPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.otc.api.OtcRepository;
import app.otc.callback.PaymentOrderObserver;
import app.otc.dialog.listener.PaymentDialogObserver;
import app.network.ApiPaths;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class OTCPaymentDialog extends BaseDialog implements LifecycleContext, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public TextView promptText;
    public ImageView closeImage;
    public CheckBox agreeCheckBox;
    public TextView agreeTextView;
    public CommitButton commitButton;

    public OTCOrderPaymentPresenter presenter;
    /**
     * The order id is stored under "_id", the key that onViewCreated reads. cancelableOnTouch is
     * set to false.
     */
    public static OTCPaymentDialog newInstance(String orderId) {
        OTCPaymentDialog paymentDialog = new OTCPaymentDialog();
        paymentDialog.cancelableOnTouch = false;
        Bundle args = paymentDialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString("_id", orderId);
        paymentDialog.setArguments(args);
        return paymentDialog;
    }

    @Override
    public int getLayoutId(boolean isFullStyle) {
        return R.layout.dialog_otc_order_confirm_payment_layout;
    }

    @Override
    public void onClick(View v) {
        // A click is skipped whenever ViewUtil.isRapidClick() returns true.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == closeImage) {
            dismissDialog2();
        } else if (v == agreeTextView) {
            // Simulating a checkbox click runs onCheckedChanged, so tapping the label also changes
            // whether commit is enabled.
            agreeCheckBox.performClick();
        } else if (v == commitButton) {
            // The checkbox is checked again before sending, so no payMoney call is made while it
            // is unticked.
            if (agreeCheckBox.isChecked()){
                OTCOrderPaymentPresenter presenter = this.presenter;
                OtcRepository repository = presenter.repository;
                String orderId = presenter.orderId;
                // The call uses the presenter's repository and orderId and is bound to the
                // presenter's lifecycle. The observer receives the presenter, its view model and
                // 666.
                repository.api.payMoney(ApiPaths.BASE, orderId).as(presenter.bindToLifecycle())
                        .subscribe(new PaymentOrderObserver(presenter, presenter.viewModel, 666));
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        String orderId = null;
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("_id");
        }
        // With no arguments, orderId is null and is still passed to the presenter.
        presenter = new OTCOrderPaymentPresenter(this,orderId);
        OTCOrderInfoViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(OTCOrderInfoViewModel.class);
        // PaymentDialogObserver receives completed-orders updates only while this dialog's
        // lifecycle is active.
        viewModel.getCompletedOrdersLiveData().observe(this, new PaymentDialogObserver(this));
        promptText = v.findViewById(R.id.promptText1TV);
       closeImage = v.findViewById(R.id.closeIV);
        agreeCheckBox = v.findViewById(R.id.agreeCB);
        agreeTextView = v.findViewById(R.id.agreeTextTV);
        commitButton = v.findViewById(R.id.commitTV);

        closeImage.setOnClickListener(this);
        agreeTextView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);
        // The offsets 10 and 23 are fixed positions in the localized otc_order_prompt3 string.
        // They must match its text in every translation, or the wrong characters get the color.
        promptText.setText(TextUtil.colorSpan(AppUtils.getString(R.string.otc_order_prompt3),10,23, AppUtils.getColor2(R.color.color_e18b3b)));
        commitButton.bind(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the commit button's enabled state equal to the checkbox state.
        commitButton.setEnabled(isChecked);
    }
}
