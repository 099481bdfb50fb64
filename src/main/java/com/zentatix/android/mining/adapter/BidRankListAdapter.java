/*
 * Binds bid-rank rows. Each row shows the outcome text (status 0 gives success, any other value
 * gives fail), the nickname, the bid count and the price. The row whose uid equals the logged-in
 * user id gets the accent background and its nickname replaced by the "that you" string.
 */
package com.zentatix.android.mining.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.mining.data.BidRankItemData;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;

import java.util.List;

public class BidRankListAdapter extends BaseQuickAdapter {
    public BidRankListAdapter(@Nullable List<BidRankItemData> data) {
        super(R.layout.listitem_bid_rank, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        BidRankItemData data = (BidRankItemData) item;
        // The rank image is gone on adapter position 0 and visible on every other row.
        helper.setGone(R.id.imgRank, helper.getAdapterPosition() == 0);
        helper.setText(R.id.tvStatus, AppUtils.getString(data.getStatus() == 0 ? R.string.mining_success : R.string.mining_fail));
        helper.setText(R.id.tvNickName, data.getNick_name());
        helper.setText(R.id.tvNumber, data.getBid_times() + "");
        helper.setText(R.id.tvPrice, data.getPrice());
        //我自己的
        if (TextUtils.equals(AccountManager.getInstance().getUserId(), data.getUid())) {
            helper.setBackgroundColor(R.id.cardItem, AppUtils.getColor2(R.color.colorAccentLight));
            helper.setText(R.id.tvNickName, AppUtils.getString(R.string.mining_that_you));
        } else {
            helper.setBackgroundColor(R.id.cardItem, AppUtils.getColor2(R.color.item_bg_color));
        }
    }
}
