/*
 * Binds fund records, treating type 0 as a grant and every other type as a take-back. That single
 * flag picks the label, which timestamp to show and which amount field to show.
 */
package com.zentatix.android.asset.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.FundRecordData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;

import java.util.List;

public class FundRecordListAdapter extends BaseQuickAdapter {
    public FundRecordListAdapter(@Nullable List<FundRecordData> recordList) {
        super(R.layout.listitem_fund_record_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        FundRecordData fundRecord = (FundRecordData) item;
        boolean isGrant = fundRecord.getType() == 0;
        String type = AppUtils.getString(isGrant ? R.string.issue_fund : R.string.retrieve_fund);
        helper.setText(R.id.tvSymbol, type);

        // A grant shows its distribution time and amount; any other type shows its take-back time
        // and taken-back amount. Both times are formatted with the full date.
        String time = isGrant ? fundRecord.getDist_time() : fundRecord.getTake_back_time();
        time = AppUtils.formatTimestampString(time, "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.timeTV, time);

        helper.setText(R.id.coinTV, fundRecord.getAsset_code());

        String amount = isGrant ? fundRecord.getAmount() : fundRecord.getTaken_back_amount();
        // The amount is shown as received, with no truncation or money formatting.
        helper.setText(R.id.amountTV, amount);

    }

}
