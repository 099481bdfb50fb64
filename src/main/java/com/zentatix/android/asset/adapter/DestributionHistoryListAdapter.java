/*
 * Binds distribution record rows: the asset code, the creation time exactly as received, a
 * normalized volume, and the memo shown after a localized remark label.
 */
package com.zentatix.android.asset.adapter;

import androidx.annotation.NonNull;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.DestributionRecordData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;

public class DestributionHistoryListAdapter extends BaseQuickAdapter {

    public DestributionHistoryListAdapter() {
        super(R.layout.listitem_destribution_history_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        DestributionRecordData recordData = (DestributionRecordData) item;
        helper.setText(R.id.itemCoinName, recordData.getAsset_code());
        helper.setText(R.id.itemCTime, recordData.getCreated_at());
        // The volume goes through normalizeDecimal rather than the truncation used for balances,
        // so no fixed precision is applied here.
        helper.setText(R.id.itemQuantityTV, NumberUtil.normalizeDecimal(recordData.getVolume()));
        // The row's state slot shows the remark label paired with the record's memo, not a state.
        helper.setText(R.id.itemStateTV, TextUtil.formatPair(AppUtils.getString(R.string.remark), recordData.getMem()));
    }

}
