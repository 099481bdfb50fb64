/*
 * Fills the shared select-list layout with a title, a close button and three text rows, one per
 * record kind. Closing and row clicks are handled by listeners that hold this dialog. The row
 * order fixes the position each click reports. The adapter only binds text, so all routing lives
 * in OrderRecordItemClickListener.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.dialog.BaseDialog;

import app.common.util.AppUtils;
import app.swap.position.listener.OrderRecordCloseListener;
import app.swap.position.listener.OrderRecordItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses which swap record to open: history orders (row 0), position history (row 1) or margin
 * records (row 2); the rows open SwapOrdersActivity, SwapPositionActivity and
 * SwapMarginRecordsActivity after a login check.
 */
public class SelectOrderRecordDialog extends BaseDialog {

    @Override
    public int getLayoutId(boolean isFullScreen) {
        return R.layout.swap_dialog_select_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.select_list_title)).setText(R.string.swap_select_order_record_title);
        // The close listener holds this dialog so it can dismiss it.
        view.findViewById(R.id.close_dialog).setOnClickListener(new OrderRecordCloseListener(this));

        // The add order fixes the row positions 0, 1 and 2 that the click listener acts on;
        // reordering the adds changes which page each row opens.
        List<String> records = new ArrayList<>();
        records.add(AppUtils.getString(R.string.swap_order_record_orders));
        records.add(AppUtils.getString(R.string.swap_order_record_positions));
        records.add(AppUtils.getString(R.string.swap_order_record_margin));
        // The adapter subclass only puts each string into the row's text view; it holds no state.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.swap_item_select_text, records) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, String item) {
                helper.setText(R.id.select_item_tv, item);
            }
        };
        // Click positions reach a listener that holds this dialog, so it can open the chosen page
        // and close the dialog.
        adapter.onItemClickListener = new OrderRecordItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.select_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
