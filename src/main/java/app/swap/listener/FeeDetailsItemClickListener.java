/*
 * Opens the fee-details dialog for a deal-history row when its charges view is tapped. Rapid
 * repeat taps, taps on other child views and positions with no item are ignored. Otherwise the
 * row's SwapDealRecordData is handed to a new SwapFeeDetailsDialog, which is shown in the
 * fragment's context.
 */
package app.swap.listener;

import android.view.View;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.swap.data.SwapDealRecordData;
import com.zentatix.android.derivatives.swap.dialog.SwapFeeDetailsDialog;
import com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment;

import app.util2.ViewUtil;

import java.util.Objects;

public final class FeeDetailsItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SwapHistoryDealListFragment fragment;

    public FeeDetailsItemClickListener(SwapHistoryDealListFragment swapHistoryDealListFragment) {
        this.fragment = swapHistoryDealListFragment;
    }

    @Override // com.zentatix.android.base.component.adapter.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SwapHistoryDealListFragment swapHistoryDealListFragment = this.fragment;
        Objects.requireNonNull(swapHistoryDealListFragment);
        // isRapidClick is evaluated on every tap, before the view id is compared, because of the
        // order of the && operands.
        if (!ViewUtil.isRapidClick() && view.getId() == com.zentatix.android.R.id.view_details_charges) {
            SwapDealRecordData swapDealRecordData = (SwapDealRecordData) baseQuickAdapter.getItem(position);
            if (swapDealRecordData != null) {
                SwapFeeDetailsDialog swapFeeDetailsDialog = new SwapFeeDetailsDialog();
                // The record is assigned before showDialog is called.
                swapFeeDetailsDialog.dealRecord = swapDealRecordData;
                swapFeeDetailsDialog.showDialog(swapHistoryDealListFragment.getContext());
            }
        }
    }
}
