/*
 * Bottom-sheet alert that asks to switch an asset's margin mode and, on confirm, sends the switch
 * request. onViewCreated creates the SwapOpenMixedMarginPresenter and fills the title from the
 * "asset" argument. onClick then takes that presenter's API client and marginMode, calls
 * setMixedMarginMode and passes the outcome to a MixedMarginSwitchObserver2. The presenter exists
 * only after onViewCreated, so the click handling depends on that order.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenMixedMarginPresenter;

import f.d.a.context.LifecycleContext;
import app.swap.listener.MixedMarginSwitchObserver2;
import app.common.util.AppUtils;
import app.swap.api.SwapApiClient;
import app.util2.ViewUtil;

public class SwapOpenMixedMarginAlertDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public TextView titleText;

    public ImageView closeButton;
    public CommitButton confirmButton;

    public SwapOpenMixedMarginPresenter presenter;


    @Override
    public int getLayoutId(boolean dual) {
        return R.layout.swap_margin_switch_dialog_layout;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.AnimateBottomDialog;
    }


    @Override
    public void onClick(View v) {
        // Quick repeated taps flagged by ViewUtil are dropped before any request is sent.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == confirmButton) {
            SwapApiClient apiClient = presenter.marginState;
            int marginMode = presenter.marginMode;
            // The request goes to the client's host with the presenter's mode and is bound to the
            // presenter's lifecycle, so the observer is tied to the dialog's lifetime.
            apiClient.service.setMixedMarginMode(apiClient.getHost(), marginMode).as(presenter.bindToLifecycle())
                    .subscribe(new MixedMarginSwitchObserver2(presenter, presenter.viewModel, 666));
        } else if (v == closeButton) {
            dismissDialog2();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter = new SwapOpenMixedMarginPresenter(this);
        // Without arguments the title stays empty; otherwise the asset is inserted into the title
        // format string.
        String assetName = "";
        if (getArguments() != null) {
            assetName = AppUtils.getStringWithArgs(R.string.swap_mixed_to_cross_title, getArguments().getString("asset"));
        }
        closeButton = view.findViewById(R.id.close);
        confirmButton = view.findViewById(R.id.commit_button);
        titleText = view.findViewById(R.id.dialog_op_asset_name);
        titleText.setText(assetName);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.bind(this);
    }

}
