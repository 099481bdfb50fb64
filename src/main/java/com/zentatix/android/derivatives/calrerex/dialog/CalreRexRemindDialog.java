/*
 * Shows a single reminder text passed in through newInstance, with a confirm button that closes
 * the dialog.
 */
package com.zentatix.android.derivatives.calrerex.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

public class CalreRexRemindDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Reuses any existing arguments, or else a new Bundle, and stores the text under "type".
     * Fragment arguments are restored when the system recreates the dialog, so the text survives
     * that.
     */
    public static CalreRexRemindDialog newInstance(String remind) {
        CalreRexRemindDialog remindDialog = new CalreRexRemindDialog();
        Bundle bundle = remindDialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("type", remind);
        remindDialog.setArguments(bundle);
        return remindDialog;

    }

    @Override
    public int getLayoutId(boolean isLightStatusBar) {
        return R.layout.dialog_bf_remind;
    }

    @Override
    public void onClick(View v) {
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        TextView tipView = view.findViewById(R.id.tv_tip);
        // Reads the "type" key written by newInstance. A dialog created without it shows null
        // text.
        tipView.setText(getArguments().getString("type"));
        confirmView.setOnClickListener(this);
    }

}
