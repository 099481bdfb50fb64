/*
 * Shows a reminder dialog for an order, with text that depends on the order's state: state 2 gets
 * one message and every other state gets another.
 */
package calrerex.ui.listeners;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexOrderListAdapter;
import com.zentatix.android.derivatives.calrerex.data.CalreRexOrderData;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexRemindDialog;

import app.common.util.AppUtils;

public class OrderRemindClickListener implements View.OnClickListener {

    public final CalreRexOrderData data;
    public final BaseViewHolder holder;

    public OrderRemindClickListener(CalreRexOrderListAdapter adapter, CalreRexOrderData data, BaseViewHolder holder) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The state is read at click time from the order object held since binding, not copied
        // when the listener was created.
        int state = data.getState();
        if (state == 2) {
            String msg = AppUtils.getString(2131821063);
            CalreRexRemindDialog dialog = CalreRexRemindDialog.newInstance(msg);
            // The dialog is shown with the row view holder's context.
            dialog.showDialog(this.holder.getContext());
        } else {
            String msg = AppUtils.getString(2131821382);
            CalreRexRemindDialog dialog = CalreRexRemindDialog.newInstance(msg);
            dialog.showDialog(this.holder.getContext());
        }
    }
}
