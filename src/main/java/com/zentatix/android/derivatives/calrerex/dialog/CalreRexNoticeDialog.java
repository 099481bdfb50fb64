/*
 * Shows an order confirmation whose asset, type, direction and percentage tip all come from the
 * dialog arguments. Cancel, close and confirm each dismiss it, and only confirm is reported to the
 * caller through NoticeCallback.
 */
package com.zentatix.android.derivatives.calrerex.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class CalreRexNoticeDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set by the caller before showing. If it stays null, confirming only dismisses the dialog.
     */
    public NoticeCallback listener;

    @Override
    public int getLayoutId(boolean isLightStatusBar) {
        return R.layout.dialog_bf_notice;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls the listener before the shared dismiss. Cancel and close skip straight to
        // dismiss.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onConfirmClicks();
            }
        }
        dismissDialog();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView closeView = view.findViewById(R.id.iv_close);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        TextView confirmView = view.findViewById(R.id.tv_confirm);

        TextView assetView = view.findViewById(R.id.tv_asset);
        TextView directionView = view.findViewById(R.id.tv_direction);
        TextView typeView = view.findViewById(R.id.tv_type);

        TextView tipView = view.findViewById(R.id.tv_tip);

        // The "url" argument, or an empty string if it is absent, is turned into percent text by
        // NumberUtil.toPercentText and placed into the balance tip.
        tipView.setText(String.format(getString(R.string.text_bf_balance_tip), NumberUtil.toPercentText(getArguments().getString("url", ""))));
        assetView.setText(String
                .format(getContext().getString(R.string.text_bs_asset), getArguments().getString("asset", "")));
        // "type" has no default, so a missing key passes null as the format argument.
        typeView.setText(AppUtils.getStringWithArgs(R.string.text_bf_type, getArguments().getString("type"), ""));
        // Only an exact "from" value of "call" gives the green call label. Any other value,
        // including a missing one, gives the red put label.
        if (getArguments().getString("from", "").equals("call")) {
            directionView.setTextColor(getResources().getColor(R.color.color_green));
            directionView.setText(R.string.text_calrerex_call);
        } else {
            directionView.setTextColor(getResources().getColor(R.color.btn_dollar_red));
            directionView.setText(R.string.text_calrerex_put);
        }

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Implemented by whoever opens the dialog, to act when the user confirms.
     */
    public interface NoticeCallback {
        void onConfirmClicks();

    }

}
