/*
 * Binds each past fill (MatchDetails) into a trading_deal_item row. The row shows the pair, the
 * side with its colour, the match time, price, volume, turnover and fee. Every amount is written
 * with the format field as the value followed by its asset code.
 */
package com.zentatix.android.spot.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.data.MatchDetails;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class HistoryDealOrdersAdapter extends BaseQuickAdapter {

    /**
     * Used for all four amount fields as value, a space, then asset. For example, "12.5" with
     * asset "X" gives "12.5 X". It is a public field, so changing it changes every row bound after
     * that.
     */
    public String format = "%1$s %2$s";

    public HistoryDealOrdersAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.trading_deal_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        MatchDetails data = (MatchDetails) o;
        holder.setText(R.id.order_item_pairs, holder.getContext().getString(R.string.trading_view_pair, data.getQuote_asset(), data.getBase_asset()));
        // Any direction other than exactly "buy" is shown as the ask side in the sell colour.
        boolean isBuy = TextUtils.equals("buy", data.getDirection());
        holder.setTextResource(R.id.order_item_side, isBuy ? R.string.trading_view_bid : R.string.trading_view_ask);
        holder.setTextColor(R.id.order_item_side, ContextCompat.getColor(holder.getContext(), isBuy ? R.color.buy : R.color.sell));

        holder.setText(R.id.order_item_time, AppUtils.formatTimestampString(data.getMatch_time(), "MM-dd  HH:mm:ss"));
        holder.setText(R.id.deal_item_price, String.format(format, data.getPrice(), data.getBase_asset()));
        // Only the volume is normalized; the price above is shown as received.
        holder.setText(R.id.deal_item_volume, String.format(format, NumberUtil.normalizeDecimal(data.getVolume()), data.getQuote_asset()));
        // Turnover is price times volume, computed on the strings by multiply2 and then
        // normalized. For example, price 2 and volume 3 give 6, shown in the base asset.
        String fix_margin = NumberUtil.normalizeDecimal(NumberUtil.multiply2(data.getPrice(),data.getVolume()));
        holder.setText(R.id.order_item_fix_margin, String.format(format, fix_margin, data.getBase_asset()));
        holder.setText(R.id.order_item_fee, String.format(format, data.getFee_volume(), data.getFee_asset()));
    }
}
