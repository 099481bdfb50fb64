/*
 * Binds one trading pair's ticker (MarketData) into a list_item_tradepair_market row. The row
 * shows the quote asset with "/base", the 24-hour volume with no decimals, the last price
 * truncated to the pair's precision, a converted price truncated to two places with a prefix, and
 * a change badge whose text and background follow the change amount.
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

public class TradePairListAdapter extends BaseQuickAdapter {

    public TradePairListAdapter(@Nullable List<MarketData> data) {
        // The data argument is not passed on; rows start empty and items are set through the base
        // adapter.
        super(R.layout.list_item_tradepair_market, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object o) {
        MarketData data = (MarketData) o;

        holder.setText(R.id.trade_list_item_pair_name, data.getQuote_asset());
        holder.setText(R.id.trade_list_item_pair_by_name, "/" + data.getBase_asset());
        holder.setText(R.id.trade_list_item_vol, NumberUtil.format(data.getVolume_24(), 0));
        // The price is cut at the pair's precision; for example, "0.98765" with precision 3
        // becomes "0.987".
        holder.setText(R.id.trade_list_item_price, String.format("%s", NumberUtil.truncate(data.getTrade(), data.getPrice_precision())));
        // The converted price is truncated to two places, then prefixed by prefixWithHost.
        holder.setText(R.id.trade_list_item_cny, AppUtils.prefixWithHost(NumberUtil.truncate(data.getCnyPrice(), 2)));

        ((MarketTextView) holder.getView(R.id.trade_list_item_change)).setTextByAmount(data);
        ((MarketTextView) holder.getView(R.id.trade_list_item_change)).setBackgroundByAmount(data.getChangeAmount());
    }
}
