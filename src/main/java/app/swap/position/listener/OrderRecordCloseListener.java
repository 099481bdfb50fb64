package app.swap.position.listener;

import android.view.View;

import com.zentatix.android.derivatives.swap.dialog.SelectOrderRecordDialog;

import app.util2.ViewUtil;

/**
 * Dismisses the order-record picker when its close view is tapped, ignoring taps that ViewUtil
 * reports as rapid.
 */
public final class OrderRecordCloseListener implements View.OnClickListener {
    public final SelectOrderRecordDialog dialog;

    public OrderRecordCloseListener(SelectOrderRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtil.isRapidClick()) {
            dialog.dismissDialog2();
        }
    }
}
