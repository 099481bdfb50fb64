/*
 * Shows a one-button notice dialog whose position text comes from the "position" argument and
 * whose confirm button dismisses it.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

/**
 * 【ROE 说明】弹框
 */
public class SwapROERemindDialog extends BaseDialog implements View.OnClickListener {


    @Override
    public int getAnimationStyle() {
        return R.style.BaseDialogAnim;
    }

    @Override
    public int getLayoutId(boolean b) {
        return R.layout.swap_dialog_roe_remind;
    }


    /**
     * Only confirm_text is registered, so any click here dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        final TextView confirm_text = view.findViewById(R.id.confirm_text);
        final TextView position_text = view.findViewById(R.id.position_text);

        // Falls back to an empty string when the dialog was created without arguments.
        position_text.setText( this.getArguments() != null ? this.getArguments().getString("position") : "");

        confirm_text.setOnClickListener(this);
    }
}
