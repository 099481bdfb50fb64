/*
 * Shows a product usage note as two intro texts, each with a colored leading span. The dialog has
 * a close text that dismisses it.
 */
package com.zentatix.android.derivatives.alvedor.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.util2.TextUtil;

/**
 * 产品使用说明 弹窗
 */
public class AlveDorProductIntroDialog extends BaseDialog implements View.OnClickListener {

    public TextView firstIntroText;
    public TextView secondIntroText;
    public TextView closeText;

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558562;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeText = view.findViewById(2131362209);
        secondIntroText = view.findViewById(2131361939);
        firstIntroText = view.findViewById(2131362016);
        closeText.setOnClickListener(this);
        // The first intro gets a color span from 0 to an end value of 4 when
        // FragmentUtils.isWideScreen() is true, and 3 otherwise.
        firstIntroText.setText(TextUtil.colorSpan(AppUtils.getString(2131821341),
                0,
                FragmentUtils.isWideScreen() ? 4 : 3,
                AppUtils.getColor2(2131099730)));
        // The condition here is written in negated form, but it gives the same ends as the first
        // text: 4 on wide screens and 3 otherwise. Only the color differs.
        secondIntroText.setText(TextUtil.colorSpan(AppUtils.getString(2131821342),
                0,
                !FragmentUtils.isWideScreen() ? 3 : 4,
                AppUtils.getColor2(2131099787)));
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }
}
