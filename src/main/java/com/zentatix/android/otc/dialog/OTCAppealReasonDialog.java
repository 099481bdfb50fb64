/*
 * Read-only dialog that shows an appeal reason passed in at creation and closes when the got-it
 * text is tapped. newInstance stores the reason in the arguments under "_id", and onViewCreated
 * reads it back into reasonContentTV.
 */
package com.zentatix.android.otc.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.otc.R;

import app.util2.ViewUtil;
import f.d.a.context.LifecycleContext;

public class OTCAppealReasonDialog extends BaseDialog implements LifecycleContext, View.OnClickListener {

    public static OTCAppealReasonDialog newInstance(String reason) {
        OTCAppealReasonDialog dialog = new OTCAppealReasonDialog();
        dialog.cancelableOnTouch = false;
        dialog.cancelableOnTouch = false;
        Bundle bundle = dialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("_id", reason);
        dialog.setArguments(bundle);
        return dialog;
    }


    public TextView reasonContentTV, gotitTV;

    @Override
    public int getLayoutId(boolean inflated) {
        return R.layout.dialog_otc_order_appeal_reason_layout;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, and gotitTV is the only view given this listener.
        if (ViewUtil.isRapidClick()) {
            return;
        }
        if (v == gotitTV) {
            dismissDialog2();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        reasonContentTV = view.findViewById(R.id.reasonContentTV);
        gotitTV = view.findViewById(R.id.gotitTV);
        gotitTV.setOnClickListener(this);
        // The empty default covers a dialog built without arguments. With arguments but no "_id"
        // entry, Bundle.getString gives null instead.
        String reason = "";
        if(getArguments() != null) {
             reason =getArguments().getString("_id");
        }
        reasonContentTV.setText(reason);

    }
}
