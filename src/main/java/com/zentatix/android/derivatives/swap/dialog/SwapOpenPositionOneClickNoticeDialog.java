/*
 * Notice dialog for a one-click position action, titled with an optional asset name. Each of its
 * three buttons dismisses it. Only confirm first passes the caller's onConfirmListener to
 * OneClickNoticeAccepter.INSTANCE. Dismissal clears the listener, so the caller has to set it
 * again before the dialog is reused.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;

import app.swap.position.listener.OneClickNoticeAccepter;
import app.common.util.AppUtils;

import java.util.Optional;
import java.util.function.Consumer;

public class SwapOpenPositionOneClickNoticeDialog extends BaseDialog implements View.OnClickListener {

    public static final int FLAG_NONE = 0;

    /**
     * Set by the caller before the dialog is shown; it may be null, in which case confirm only
     * dismisses.
     */
    public Consumer<Integer> onConfirmListener;

    @Override
    public void dismissDialog2() {
        super.dismissDialog2();
        // Dropping the reference after dismissal stops the dismissed dialog from holding on to the
        // caller's listener.
        onConfirmListener = null;
    }

    @Override
    public int getLayoutId(boolean dual) {
        return R.layout.swap_open_position_one_click_notice;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_one_click_notice_confirm) {
            // This must run before dismissDialog2 below, because dismissal nulls the listener.
            Optional.ofNullable(onConfirmListener).ifPresent(OneClickNoticeAccepter.INSTANCE);
        }
        this.dismissDialog2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ImageView close = view.findViewById(R.id.dialog_one_click_notice_close);
        TextView cancel = view.findViewById(R.id.dialog_one_click_notice_cancel);
        TextView confirm = view.findViewById(R.id.dialog_one_click_notice_confirm);
        TextView titleView = view.findViewById(R.id.dialog_one_click_notice_title);

        // Arguments must already be set. A null or empty asset selects the generic title;
        // otherwise the asset name fills both placeholders of the other string.
        String assetName = getArguments().getString("asset");
        if (TextUtils.isEmpty(assetName)) {
            titleView.setText(R.string.swap_set_8178);
        } else {
            titleView.setText(AppUtils.getStringWithArgs(R.string.swap_set_8180, assetName, assetName));
        }
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        close.setOnClickListener(this);
    }

}
