/*
 * Marks the tapped bidding row as the selected one in the dialog's BiddingAdapter and redraws the
 * list.
 */
package app.mining.observer;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.mining.adapter.BiddingAdapter;
import com.zentatix.android.mining.dialog.BiddingDialog;

public final class BiddingAdapterClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BiddingDialog dialog;

    public BiddingAdapterClickListener(BiddingDialog biddingDialog) {
        this.dialog = biddingDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BiddingAdapter biddingAdapter = this.dialog.adapter;
        biddingAdapter.selectedPosition = position;
        // A full notifyDataSetChanged rebinds every row, so both the old and the new selected rows
        // redraw against the updated selectedPosition.
        biddingAdapter.notifyDataSetChanged();
    }
}
