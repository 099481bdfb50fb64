/*
 * Bottom-sheet alert with a confirm button and a close icon, each of which only dismisses it after
 * a rapid-click check. The views are looked up and wired in onViewCreated, and the confirm button
 * is bound to the dialog as its LifecycleContext.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.CommitButton;

import f.d.a.context.LifecycleContext;
import app.util2.ViewUtil;

public class SwapOpenPositionStopOrderAlertDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public ImageView closeButton;
    public CommitButton confirmButton;


    @Override
    public int getLayoutId(boolean dual) {
        return R.layout.swap_op_order_alert_dialog;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.AnimateBottomDialog;
    }


    @Override
    public void onClick(View v) {
        // Taps flagged by ViewUtil.isRapidClick are ignored before either button is checked.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == confirmButton) {
            dismissDialog2();
        } else if (v == closeButton) {
            dismissDialog2();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.close);
        confirmButton = view.findViewById(R.id.commit_button);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        confirmButton.bind(this);
    }

}
