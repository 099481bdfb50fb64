/*
 * Opens the poster sharing dialog for the rebate row whose child view was tapped.
 */
package f.d.a.rebate.listener;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.rebate.ac.SuperRebateActivity;
import com.zentatix.android.rebate.data.RebateListData;
import com.zentatix.android.rebate.dialog.RebatePosterSharingDialog;

public final class RebateItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final SuperRebateActivity activity;

    public RebateItemClickListener(SuperRebateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item at this position shows no dialog.
        RebateListData item = (RebateListData) adapter.getItem(position);
        if (item != null) {
            // Passes the row's referral id and link with mode 1. The activity is set as the dialog
            // callback before showing, because the dialog's share click later builds its share
            // sheet from that callback.
            RebatePosterSharingDialog dialog = RebatePosterSharingDialog.newInstance(item.getReferral_id(), item.getLink(), 1);
            dialog.callback = activity;
            dialog.showDialog(activity);
        }
    }
}
