/*
 * Shows the fees of a single trade record: a total line with the fee amount and asset, plus a list
 * of fee detail rows. The caller must assign dealRecord before the view is created, because it is
 * read only once in onViewCreated. If it is still null the dialog shows only its layout. The list
 * height is capped so that long detail lists scroll inside the dialog instead of growing past the
 * screen.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.adapter.SwapFeeDetailListAdapter;
import com.zentatix.android.derivatives.swap.data.SwapDealRecordData;
import com.zentatix.android.derivatives.swap.data.SwapOrderTransFeeDetailsData;

import app.common.util.AppUtils;

import java.util.List;

public class SwapFeeDetailsDialog extends BaseDialog implements View.OnClickListener {

    public ImageView closeIcon;
    public TextView closeText;
    public RecyclerView feeDetailList;
    public TextView feeTotalText;

    public SwapFeeDetailListAdapter feeDetailAdapter;

    /**
     * Set from outside before the dialog is shown, and read only in onViewCreated.
     */
    public SwapDealRecordData dealRecord;

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return 2131558606;
    }

    @Override
    public int getAnimationStyle() {
        return 2131886278;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        closeIcon = view.findViewById(R.id.swap_close_dialog_close);
        // Despite the id, this text view only closes the dialog.
        closeText = view.findViewById(R.id.swap_close_mixed_margin_confirm);
        feeDetailList = view.findViewById(R.id.swap_fee_details_show);
        feeTotalText = view.findViewById(R.id.details_fee_total);
        closeText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        if (dealRecord != null) {
            // The total is the fee volume and fee asset joined by AppUtils.formatTwoArgString.
            feeTotalText.setText(AppUtils.formatTwoArgString(dealRecord.getFee_volume(),dealRecord.getFee_asset()));
            // The adapter starts with no data and is filled only when the record has detail rows.
            feeDetailAdapter = new SwapFeeDetailListAdapter(null);
            feeDetailList.setAdapter(feeDetailAdapter);
            List<SwapOrderTransFeeDetailsData> fee_detail = dealRecord.getFee_detail();
            if (AppUtils.isListNotEmpty(fee_detail)){
                // f1 is the natural list height at 40dp per row, and f2 is the screen height minus
                // 300dp. At density 3 with 20 rows, f1 = 120 * 20 = 2400px. On a 2340px screen, f2
                // = 2340 - 900 = 1440, so the list is capped at 1440px and scrolls.
                int f1 = AppUtils.dpToPx(40.0F) * fee_detail.size();
                int f2 = AppUtils.getScreenHeight() - AppUtils.dpToPx(300.0F);
                if (f2 < f1){
                    ViewGroup.LayoutParams layoutParams = feeDetailList.getLayoutParams();
                    // The cap is skipped when the list has no layout params yet, so the list then
                    // keeps its natural height.
                    if (layoutParams != null){
                        layoutParams.height = f2;
                        feeDetailList.setLayoutParams(layoutParams);
                    }
                }
                feeDetailAdapter.setNewData(fee_detail);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The close text and the close icon both dismiss the dialog the same way.
        if (v == closeText) {
            dismissDialog2();
        }  else if (v == closeIcon) {
            dismissDialog2();
        }
    }
}
