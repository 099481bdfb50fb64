/*
 * Binds asset record rows: coin name, creation time, quantity and a state label. The list starts
 * with no data; rows are supplied later through the base adapter.
 */
package com.zentatix.android.asset.adapter;

import androidx.annotation.NonNull;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.AssetRecordData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util3.FragmentUtils;

public class AssetHistoryListAdapter extends BaseQuickAdapter {

    public AssetHistoryListAdapter() {
        super(R.layout.listitem_history_record_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        AssetRecordData recordData = (AssetRecordData) item;
        helper.setText(R.id.itemCoinName, recordData.getAsset());
        String ctime = recordData.getCreate_time();
        // The time is shown as month-day and clock time without the year, with two spaces between
        // the date and time parts.
        ctime = AppUtils.formatTimestampString(ctime, "MM-dd  HH:mm:ss");
        helper.setText(R.id.itemCTime, ctime);
        helper.setText(R.id.itemQuantityTV, NumberUtil.toPlainString2(recordData.getVolume()));
        // The state label depends on both the transaction type and the state, so the same state
        // value can read differently for different record types.
        helper.setText(R.id.itemStateTV, FragmentUtils.getStateText(recordData.getTrans_type(),recordData.getState()));
    }

}
