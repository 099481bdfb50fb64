/*
 * Binds one order from the history list (TradingOrderData) into a trading_entrust_item row. Pair,
 * side, time, volumes and prices follow the same steps as the open-order rows. In addition, it
 * shows the matched amount and puts the order's status text into the order_item_undo view. It sets
 * no click handling, so the rows are display-only.
 */
package com.zentatix.android.spot.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

public class HistoryEntrustOrdersAdapter extends BaseQuickAdapter {

    public HistoryEntrustOrdersAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.trading_entrust_item, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        TradingOrderData data = (TradingOrderData) o;
        holder.setText(R.id.order_item_pairs, holder.getContext().getString(R.string.trading_view_pair, data.getQuote_asset(), data.getBase_asset()));
        // Any direction other than exactly "buy", including null, is shown as the ask side in the
        // sell colour.
        boolean isBuy = TextUtils.equals("buy", data.getDirection());
        holder.setTextResource(R.id.order_item_side, isBuy ? R.string.trading_view_bid : R.string.trading_view_ask);
        holder.setTextColor(R.id.order_item_side, ContextCompat.getColor(holder.getContext(), isBuy ? R.color.buy : R.color.sell));

        holder.setText(R.id.order_item_time, AppUtils.formatTimestampString(data.getOrder_time(), "MM-dd  HH:mm:ss"));

        //成交额
        String match_amount = data.getMatch_volume();
        //委托额
        String volume_entrust = data.getVolume();
        //平均价
        String match_average = data.getMatch_average();
        //委托价
        String deal_price = data.getPrice();

        // Both volumes are normalized and labelled with the quote asset.
        holder.setText(R.id.order_item_dealt, (AppUtils.getStringWithArgs(R.string.format_float_amount, NumberUtil.normalizeDecimal(match_amount), data.getQuote_asset())));
        holder.setText(R.id.order_item_entrust, (AppUtils.getStringWithArgs(R.string.format_float_amount, NumberUtil.normalizeDecimal(volume_entrust), data.getQuote_asset())));
        // The average price falls back to "-- " and the order price to " --". A price is shown
        // only when it ranks strictly above zero.
        holder.setText(R.id.order_item_price_average, NumberUtil.compareTo2(match_average, "0") > 0 ? AppUtils.getStringWithArgs(R.string.format_float_amount, match_average, data.getBase_asset()) : "-- ");
        holder.setText(R.id.order_item_price_entrust, NumberUtil.compareTo2(deal_price, "0") > 0 ? AppUtils.getStringWithArgs(R.string.format_float_amount, deal_price, data.getBase_asset()) : " --");

        // Despite its name, state holds the normalized matched amount. It is shown in the base
        // asset only when it is above zero.
        String state = NumberUtil.normalizeDecimal(data.getMatch_amount());
        holder.setText(R.id.order_item_fix_margin, NumberUtil.compareTo2(state, "0") > 0 ? AppUtils.getStringWithArgs(R.string.format_float_amount, state, data.getBase_asset()) : " --");
        // The status text takes the view that open-order rows use for undo.
        holder.setText(R.id.order_item_undo, AppUtils.getStatusText(data.getState()));
    }
}
