/*
 * Shows an introduction whose text is a format string filled with an "asset" argument, with one
 * confirm button that closes it.
 */
package com.zentatix.android.derivatives.calrerex.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

public class CalreRexIntroduceDialog extends BaseDialog implements View.OnClickListener {

    @Override
    public int getLayoutId(boolean isLightStatusBar) {
        return R.layout.dialog_bf_instroduce;
    }

    /**
     * Only forwards to the base class.
     */
    @Override
    public void showDialog(Context context) {
        super.showDialog(context);
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        // getArguments() must not be null here. A missing or empty "asset" falls back to "5", so
        // the text is formatted with "5" in its placeholder.
        String asset = getArguments().getString("asset", "");
        if (TextUtils.isEmpty(asset)) {
            asset = "5";
        }

        TextView tipView = view.findViewById(R.id.tv_tip);
        tipView.setText(String.format(getString(R.string.text_bf_detail_intro_content), asset));
        confirmView.setOnClickListener(this);
    }

}
