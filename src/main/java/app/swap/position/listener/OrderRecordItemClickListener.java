/*
 * Opens the records screen matching the tapped row of the picker (0 orders, 1 positions, 2 margin
 * records) and then closes the picker.
 */
package app.swap.position.listener;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.ac.SwapMarginRecordsActivity;
import com.zentatix.android.derivatives.swap.ac.SwapOrdersActivity;
import com.zentatix.android.derivatives.swap.ac.SwapPositionActivity;
import com.zentatix.android.derivatives.swap.dialog.SelectOrderRecordDialog;

import app.account.manager.AccountManager;
import app.router.Router2;

public final class OrderRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SelectOrderRecordDialog dialog;

    public OrderRecordItemClickListener(SelectOrderRecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // checkLogin is given the dialog's context, and when it returns false no screen opens.
        if (AccountManager.getInstance().checkLogin(dialog.getContext())) {
            if (position == 0) {
                Router2.getInstance().newPostcard(SwapOrdersActivity.class).navigateIn(dialog.getContext());
            } else if (position == 1) {
                Router2.getInstance().newPostcard(SwapPositionActivity.class).navigateIn(dialog.getContext());
            } else if (position == 2) {
                Router2.getInstance().newPostcard(SwapMarginRecordsActivity.class).navigateIn(dialog.getContext());
            }
        }
        // The picker is dismissed in every case, including a failed login check or a row index
        // past 2.
        dialog.dismiss();
    }
}
