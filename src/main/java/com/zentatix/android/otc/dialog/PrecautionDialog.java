/*
 * Shows a precaution message with a single acknowledge action. onViewCreated sets the title text
 * with its first characters colored, and onClick closes the dialog when gotItView is tapped.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;

import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class PrecautionDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public TextView titleText;
    public TextView gotItView;

    @Override
    public int getLayoutId(boolean isFullStyle) {
        return R.layout.dialog_otc_precaution_layout;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // titleText is also wired to this handler, but only gotItView leads to an action, so taps
        // on the title do nothing else.
        if (v == gotItView) {
            dismissDialog2();
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
       titleText = v.findViewById(R.id.transferTitleDes1TV);
        gotItView = v.findViewById(R.id.gotitTV);
        gotItView.setOnClickListener(this);
        titleText .setOnClickListener(this);
        // The range 0 to 2 colors the opening characters of otc_transfer_warning1. It depends on
        // how that string starts in each locale.
        titleText.setText(TextUtil.colorSpan(AppUtils.getString(R.string.otc_transfer_warning1),0,2, AppUtils.getColor2(R.color.color_676f81)));
    }
}
