/*
 * Binds one open order (TradingOrderData) into a trading_order_item row. The row shows the pair,
 * the side as text and colour, the order time, dealt and entrusted volume, average and order
 * price, and trigger details when the order has a trigger direction. The UndoCallback given at
 * construction is kept on the adapter. Each row gets an UndoClickListener built from this adapter,
 * the row data and its holder. The progress view is driven by the data's undo-in-progress flag, so
 * rebinding the row after that flag changes updates it.
 */
package com.zentatix.android.spot.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.trade.undo.UndoCallback;
import app.trade.undo.UndoClickListener;
import app.util2.NumberUtil;

public class CurrentEntrustOrdersAdapter extends BaseQuickAdapter {

    /**
     * Kept on the adapter so the undo flow, which receives this adapter through UndoClickListener,
     * can report back through it.
     */
    public UndoCallback callback;

    public CurrentEntrustOrdersAdapter(UndoCallback callback) {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.trading_order_item, null);
        this.callback = callback;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        TradingOrderData data = (TradingOrderData) o;
        // The pair is formatted with the quote asset as the first argument and the base asset as
        // the second.
        holder.setText(R.id.order_item_pairs, holder.getContext().getString(R.string.trading_view_pair, data.getQuote_asset(), data.getBase_asset()));
        // Any direction other than exactly "buy", including null, is shown as the ask side in the
        // sell colour.
        boolean isBuy = TextUtils.equals("buy", data.getDirection());
        holder.setTextResource(R.id.order_item_side, isBuy ? R.string.trading_view_bid : R.string.trading_view_ask);
        holder.setTextColor(R.id.order_item_side, ContextCompat.getColor(holder.getContext(), isBuy ? R.color.buy : R.color.sell));

        // Shows month-day and time to the second, with no year.
        holder.setText(R.id.order_item_time, AppUtils.formatTimestampString(data.getOrder_time(), "MM-dd  HH:mm:ss"));

        //成交额
        String match_amount = data.getMatch_volume();
        //委托额
        String volume_entrust = data.getVolume();
        //平均价
        String match_average = data.getMatch_average();
        //委托价
        String deal_price = data.getPrice();

        // Volumes are normalized with NumberUtil.normalizeDecimal and labelled with the quote
        // asset.
        holder.setText(R.id.order_item_dealt, (AppUtils.getStringWithArgs(R.string.format_float_amount, NumberUtil.normalizeDecimal(match_amount), data.getQuote_asset())));
        holder.setText(R.id.order_item_entrust, (AppUtils.getStringWithArgs(R.string.format_float_amount, NumberUtil.normalizeDecimal(volume_entrust), data.getQuote_asset())));
        // A price is shown only when compareTo2 ranks it strictly above "0"; zero or below shows
        // "-- ". Prices keep their raw string and are labelled with the base asset.
        holder.setText(R.id.order_item_price_average, NumberUtil.compareTo2(match_average, "0") > 0 ? AppUtils.getStringWithArgs(R.string.format_float_amount, match_average, data.getBase_asset()) : "-- ");
        holder.setText(R.id.order_item_price_entrust, NumberUtil.compareTo2(deal_price, "0") > 0 ? AppUtils.getStringWithArgs(R.string.format_float_amount, deal_price, data.getBase_asset()) : "-- ");

        // An empty or null trigger direction marks a plain order, so the stop group is hidden.
        // Otherwise the status text and the trigger threshold are filled in.
        if (TextUtils.isEmpty(data.getTri_direction())) {
            holder.setVisible(R.id.stop_content_view_group, false);
        } else {
            holder.setVisible(R.id.stop_content_view_group, true);
            holder.setText(R.id.order_item_tri_state, AppUtils.getStatusText(data.getState()));

            // "up" renders as ≥ the trigger price and "down" as ≤ it, each followed by the base
            // asset. Other values set no text on this line.
            if (TextUtils.equals("up", data.getTri_direction())) {
                holder.setText(R.id.order_item_tri_price, String.format("≥%1$s %2$s", data.getTri_price(), data.getBase_asset()));
            } else if (TextUtils.equals("down", data.getTri_direction())){
                holder.setText(R.id.order_item_tri_price, String.format("≤%1$s %2$s", data.getTri_price(), data.getBase_asset()));
            }
        }

        // The progress view is set on every bind, so a recycled row shows the undo state of the
        // order now bound to it.
        holder.setShown(R.id.order_item_undo_progress, data.isUndoInProgress());
        // A new listener is made on every bind, so a click acts on the data currently in this
        // holder and not on an earlier item.
        holder.setOnClickListener(R.id.order_item_undo, new UndoClickListener(this, data, holder));
    }
}
