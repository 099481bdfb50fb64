/*
 * Shows a fixed reminder message in a CalreRexRemindDialog when clicked, using the row view
 * holder's context to display it.
 */
package calrerex.ui.listeners;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.calrerex.adapter.CalreRexOrderListAdapter;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexRemindDialog;

import app.common.util.AppUtils;

public class RemindClickListener implements View.OnClickListener {

    public final BaseViewHolder holder;

    public RemindClickListener(CalreRexOrderListAdapter adapter, BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The message is the same for every row, unlike OrderRemindClickListener, which picks its
        // message from the order state.
        String msg = AppUtils.getString(2131820974);
        CalreRexRemindDialog dialog = CalreRexRemindDialog.newInstance(msg);
        dialog.showDialog(this.holder.getContext());
    }
}
