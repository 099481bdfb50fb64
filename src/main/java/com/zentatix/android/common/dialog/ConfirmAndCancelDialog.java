/*
 * A two-button dialog that shows a message and reports which button was tapped. onViewCreated
 * binds the message, cancel and confirm views, fills their text from the "message", "cancel" and
 * "confirm" arguments, and makes the dialog the click handler for both buttons. onClick then
 * passes the tapped button's text to the listener and dismisses the dialog. The listener is
 * cleared after any click and on dismissal, so one listener fires at most once.
 */
package com.zentatix.android.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.common.R;

import app.mining.observer.SellWellConfirmListener;
import app.util2.TextUtil;

public class ConfirmAndCancelDialog extends BaseDialog implements View.OnClickListener {
    public SellWellConfirmListener listener;
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView messageView;

    @Override
    public void dismissDialog2() {
        super.dismissDialog2();
        listener = null;
    }

    @Override
    public void onClick(View view) {
        // Both buttons call the same confirmSell callback, so the receiver can tell them apart
        // only by the button text it is given.
        if (view == cancelButton) {
            if (listener != null) {
                listener.confirmSell(TextUtil.getViewString(cancelButton));
            }
            dismissDialog2();
        } else if (view == confirmButton) {
            if (listener != null) {
                listener.confirmSell(TextUtil.getViewString(confirmButton));
            }
            dismissDialog2();
        }
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View itemView, @Nullable Bundle savedInstanceState) {
        confirmButton = itemView.findViewById(R.id.alert_agree);
        cancelButton = itemView.findViewById(R.id.alert_cancel);
        messageView = itemView.findViewById(R.id.alert_message);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // getArguments() must not be null here, so an arguments Bundle has to be set before the
        // view is created. An empty or missing string leaves the layout's own text in place.
        String message = getArguments().getString("message");
        String cancel = getArguments().getString("cancel");
        String confirm = getArguments().getString("confirm");

        if (!TextUtils.isEmpty(cancel)){
            cancelButton.setText(cancel);
        }
        if (!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(confirm)){
            confirmButton.setText(confirm);
        }
    }

    @Override
    public int getLayoutId(boolean p0) {
        return R.layout.dialog_confirm_and_cancel;
    }

    @Override
    public int getAnimationStyle() {
        return 0;
    }
}
