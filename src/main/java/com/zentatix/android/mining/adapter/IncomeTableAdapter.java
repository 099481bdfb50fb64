/*
 * Binds income-table rows, each showing a range condition built from the range start and end plus
 * its volume. The rank image is gone on the first row.
 */
package com.zentatix.android.mining.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.mining.data.IncomeTableItemData;

import app.util2.NumberUtil;

import java.util.List;

public class IncomeTableAdapter extends BaseQuickAdapter {
    public IncomeTableAdapter(@Nullable List<IncomeTableItemData> data) {
        super(R.layout.listitem_income_table, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        IncomeTableItemData data = (IncomeTableItemData) item;
        helper.setGone(R.id.imgRank, helper.getAdapterPosition() == 0);
        //如果结束值为 0：>=开始值，否则 >=开始值，<结束值
        String rangeData;
        // A zero end means no upper bound. For example, start 100 with end 0 shows ">=100", while
        // end 500 shows ">=100,<500".
        if (NumberUtil.isZero(data.getRangeEnd())) {
            rangeData = String.format(">=%s", data.getRangeStart());
        } else {
            rangeData = String.format(">=%s,<%s", data.getRangeStart(), data.getRangeEnd());
        }
        helper.setText(R.id.tvRange, rangeData);
        helper.setText(R.id.tvVolume, data.getVolume());
    }
}
