/*
 * Binds transfer history rows. Each TransferRecordData shows its asset, a formatted time, its type
 * text and a total built from the plain-string volume plus the asset. The constructor hands null
 * to the base adapter rather than its data argument.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.TransferRecordData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class TransferHistoryListAdapter extends BaseQuickAdapter {

    public TransferHistoryListAdapter(@Nullable List<TransferRecordData> data) {
        super(R.layout.v2_transfer_history_list_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        TransferRecordData item = (TransferRecordData) o;
        helper.setText(R.id.token, item.getAsset());
        // The time value goes through formatTimestampSeconds with the pattern yyyy-MM-dd HH:mm:ss.
        helper.setText(R.id.transfer_time, AppUtils.formatTimestampSeconds(item.getTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.transfer_type, item.getTypeValue());
        // The volume is first turned into a plain number string by toPlainString2, then joined
        // with the asset name by formatTwoArgString.
        helper.setText(R.id.transfer_total, AppUtils.formatTwoArgString(NumberUtil.toPlainString2(item.getVolume()), item.getAsset()));
    }

}
