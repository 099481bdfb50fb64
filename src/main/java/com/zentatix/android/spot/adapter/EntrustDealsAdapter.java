/*
 * Binds each fill (MatchDetails) of one order into an order_entrust_deal_item row. Each row shows
 * the match time, the price in the base asset, the volume in the quote asset and the fee in its
 * own fee asset. The list is passed in at construction.
 */
package com.zentatix.android.spot.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.data.MatchDetails;

import app.common.util.AppUtils;

import java.util.List;

public class EntrustDealsAdapter extends BaseQuickAdapter {

    public EntrustDealsAdapter(@Nullable List<MatchDetails> data) {
        super(R.layout.order_entrust_deal_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        MatchDetails data = (MatchDetails) o;
        // The bottom line is visible only for the row at adapter position 1 and hidden for every
        // other row.
        holder.setVisible(R.id.bottom_line, holder.getAdapterPosition() == 1);
        holder.setText(R.id.deal_item_time, AppUtils.formatTimestampString(data.getMatch_time(), "MM-dd  HH:mm:ss"));
        // Price, volume and fee are passed through as received, without normalizeDecimal.
        holder.setText(R.id.deal_item_price, AppUtils.getStringWithArgs(R.string.format_float_amount, data.getPrice(), data.getBase_asset()));
        holder.setText(R.id.deal_item_volume, AppUtils.getStringWithArgs(R.string.format_float_amount, data.getVolume(), data.getQuote_asset()));
        holder.setText(R.id.order_item_fee, AppUtils.getStringWithArgs(R.string.format_float_amount, data.getFee_volume(), data.getFee_asset()));
    }
}
