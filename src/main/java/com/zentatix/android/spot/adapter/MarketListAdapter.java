/*
 * Binds one market ticker (MarketData) into a list_item_market row. The row shows the quote asset
 * with "/base", the 24-hour volume, the last price, a converted price, a change badge whose text
 * and background follow the change amount, and a marker driven by the tag. Rows start empty and
 * items are set through the base adapter.
 */
package com.zentatix.android.spot.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.view.MarketTextView;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class MarketListAdapter extends BaseQuickAdapter {


    public MarketListAdapter(@Nullable List<MarketData> data) {
        // The data argument is not passed on; the base adapter is created with null.
        super(R.layout.list_item_market, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        MarketData data = (MarketData) o;

        holder.setText(R.id.trade_list_item_pair_name, data.getQuote_asset());
        holder.setText(R.id.trade_list_item_pair_by_name, "/" + data.getBase_asset());
        // The 24-hour volume is formatted with zero decimal places.
        holder.setText(R.id.trade_list_item_vol, NumberUtil.format(data.getVolume_24(), 0));
        // The last price is truncated to the pair's own precision; for example, "1.23456" with
        // precision 2 becomes "1.23".
        holder.setText(R.id.trade_list_item_price, String.format("%s", NumberUtil.truncate(data.getTrade(), data.getPrice_precision())));
        // The converted price is truncated to two places, then prefixed by prefixWithHost.
        holder.setText(R.id.trade_list_item_cny, AppUtils.prefixWithHost(NumberUtil.truncate(data.getCnyPrice(), 2)));

        ((MarketTextView) holder.getView(R.id.trade_list_item_change)).setTextByAmount(data);
        ((MarketTextView) holder.getView(R.id.trade_list_item_change)).setBackgroundByAmount(data.getChangeAmount());
        // The marker is shown only when the tag equals exactly 1.
        holder.setVisible(R.id.finance_gen_tv, data.getTag() == 1);
    }
}
