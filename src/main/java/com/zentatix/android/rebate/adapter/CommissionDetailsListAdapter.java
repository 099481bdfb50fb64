/*
 * Shows one commission row per item: the symbol, the volume and an icon that Glide loads. A zero
 * volume is replaced by the fixed text "0.00", and any other volume string appears exactly as
 * received.
 */
package com.zentatix.android.rebate.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.rebate.data.RebateCommissionData;

import app.util2.NumberUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommissionDetailsListAdapter extends BaseQuickAdapter {
    public CommissionDetailsListAdapter(@Nullable List<RebateCommissionData> data) {
        super(2131558779, null);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder baseViewHolder, Object objects) {
        // Items must be RebateCommissionData, or this cast throws.
        RebateCommissionData item = (RebateCommissionData) objects;
        baseViewHolder.setText(2131362690, item.getSymbol());
        String volume = item.getVolume();
        // NumberUtil.isZero decides the zero case, so a zero written in any form shows as "0.00".
        baseViewHolder.setText(2131362746, NumberUtil.isZero(volume) ? "0.00" : volume);

        Glide
                .with(baseViewHolder.getConvertView())
                .load(item.getIcon())
                .into((ImageView) baseViewHolder.getView(2131362689));
    }
}
