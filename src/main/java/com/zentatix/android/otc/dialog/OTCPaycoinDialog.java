/*
 * Shows a confirmation dialog for paying coin on one order. newInstance stores the order id in the
 * arguments. onViewCreated reads the id back, builds the presenter, starts observing the shared
 * view model and wires the views. The commit button follows the agreement checkbox. A commit with
 * the box ticked calls payCoin for the presenter's order, and PaycoinOrderObserver handles the
 * result.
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
import com.zentatix.android.otc.presenter.OTCOrderPaycoinPresenter;
import com.zentatix.android.otc.vm.OTCOrderInfoViewModel;

import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.otc.api.OtcRepository;
import app.otc.callback.PaycoinOrderObserver;
import app.otc.dialog.listener.PaycoinDialogObserver;
import app.network.ApiPaths;
import app.util2.ViewUtil;

public class OTCPaycoinDialog extends BaseDialog implements LifecycleContext, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public ImageView closeImage;
    public CheckBox agreeCheckBox;
    public TextView agreeTextView;
    public CommitButton commitButton;

    public OTCOrderPaycoinPresenter presenter;

    /**
     * The order id travels under the "_id" key so that onViewCreated can read it again.
     * cancelableOnTouch is false, so the dialog does not treat a tap as a cancel.
     */
    public static OTCPaycoinDialog newInstance(String orderId) {
        OTCPaycoinDialog paycoinDialog = new OTCPaycoinDialog();
        paycoinDialog.cancelableOnTouch = false;
        Bundle args = paycoinDialog.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString("_id",orderId);
        paycoinDialog.setArguments(args);
        return paycoinDialog;
    }

    @Override
    public int getLayoutId(boolean isFullStyle) {
        return R.layout.dialog_otc_order_confirm_paycoin_layout;
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored while ViewUtil.isRapidClick() returns true.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == closeImage) {
            dismissDialog2();
        } else if (v == agreeTextView) {
            // performClick toggles the checkbox, which fires onCheckedChanged. Tapping the label
            // therefore also enables or disables the commit button.
            agreeCheckBox.performClick();
        } else if (v == commitButton) {
            // The checkbox is tested again here, so a commit click sends no request unless the box
            // is ticked.
            if (agreeCheckBox.isChecked()){
                OTCOrderPaycoinPresenter presenter = this.presenter;
                OtcRepository repository = presenter.repository;
                String orderId = presenter.orderId;
                // The request uses the presenter's repository and order id. It is bound to the
                // presenter's lifecycle and subscribed with the presenter, its view model and the
                // value 666.
                repository.api.payCoin(ApiPaths.BASE, orderId).as(presenter.bindToLifecycle())
                        .subscribe(new PaycoinOrderObserver(presenter, presenter.viewModel, 666));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The commit button's enabled state always matches the checkbox.
        commitButton.setEnabled(isChecked);
    }

    @Override
    public void onViewCreated(@NonNull View v,@Nullable Bundle savedInstanceState) {
        String orderId = null;
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("_id");
        }
        // orderId stays null when the dialog has no arguments, and the presenter is still created
        // with that null id.
        presenter = new OTCOrderPaycoinPresenter(this,orderId);
        OTCOrderInfoViewModel viewModel = AppBootstrap.viewModelProviderForContext(getContext()).get(OTCOrderInfoViewModel.class);
        // Observes with this dialog as the LifecycleOwner, so updates to the appeal-orders
        // LiveData reach PaycoinDialogObserver only while the dialog's lifecycle is active.
        viewModel.getAppealOrdersLiveData().observe(this, new PaycoinDialogObserver(this));
        TextView promptTextView = v.findViewById(R.id.promptText1TV);
        closeImage = v.findViewById(R.id.closeIV);
        agreeCheckBox = v.findViewById(R.id.agreeCB);
        agreeTextView = v.findViewById(R.id.agreeTextTV);
        commitButton = v.findViewById(R.id.commitTV);

        closeImage.setOnClickListener(this);
        agreeTextView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(this);

        commitButton.bind(this);

    }
}
