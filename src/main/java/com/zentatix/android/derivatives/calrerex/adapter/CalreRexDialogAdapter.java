/*
 * Lists symbol entries in a dialog, one row per CalreRexSymbolData, and fills only one text view
 * per row.
 */
package com.zentatix.android.derivatives.calrerex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.vector.update_app.R;

import app.common.util.AppUtils;

import java.util.List;

public class CalreRexDialogAdapter extends BaseQuickAdapter<CalreRexSymbolData,BaseViewHolder> {
    public CalreRexDialogAdapter(@Nullable List<CalreRexSymbolData> data) {
        super(R.layout.calrerex_time_dialog_item,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CalreRexSymbolData item) {
        // The row text is the symbol's name passed through AppUtils.formatTimeUnit, not the raw
        // name.
        helper.setText(2131363863,AppUtils.formatTimeUnit(item.getName()));
    }
}
