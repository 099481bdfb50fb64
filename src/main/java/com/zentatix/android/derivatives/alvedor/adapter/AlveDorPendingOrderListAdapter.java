/*
 * Binds an AlveDorOrderData to a pending-order card. It shows the symbol, a direction badge
 * coloured by isBuyDirection, and price, volume, order amount and index price. Each value is
 * joined to its asset by TextUtil.formatSpaced, or replaced by blank_text when the value is null
 * or empty. Unlike the history card, it shows the creation time, has no match_state cells and
 * registers no clickable child views.
 */
package com.zentatix.android.derivatives.alvedor.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.alvedor.data.AlveDorOrderData;

import app.alvedor.guide.AlveDorGuideHelper;
import app.common.util.AppUtils;
import app.util2.TextUtil;

import java.util.List;

public class AlveDorPendingOrderListAdapter extends BaseQuickAdapter<AlveDorOrderData, BaseViewHolder> {

    public AlveDorPendingOrderListAdapter(@Nullable List<AlveDorOrderData> data) {
        super(R.layout.item_alvedor_order_pending, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AlveDorOrderData item) {
        helper.setText2(R.id.id_text_market_name, item.getSymbol());
        // One value drives both the badge colour and the background, so the two never disagree.
        boolean isBuyDirection = item.isBuyDirection();
        helper.setText2(R.id.id_direction_label, AlveDorGuideHelper.getSideTitle(item.getDirection()));
        helper.setTextColor2(R.id.id_direction_label, AppUtils.getColor2(isBuyDirection ? R.color.order_buy : R.color.order_sell));
        helper.setViewBackgroundRes(R.id.id_direction_label, isBuyDirection ? R.drawable.shape_buy_direction_bg :  R.drawable.shape_sell_direction_bg);

        // created_at goes through the seconds formatter, while expire_time below uses the
        // milliseconds one, so the two fields are read in different units.
        helper.setText2(R.id.id_text_create_time, AppUtils.formatTimestampSeconds(item.getCreated_at(), "yyyy-MM-dd HH:mm:ss"));

        helper.setText2(R.id.id_order_price_label, AppUtils.getString(R.string.trade_order_side_price));
        String price = item.getPrice();
        // Only the price is checked for emptiness. When it is present, it is shown with the base
        // asset.
        helper.setText2(R.id.id_order_price_value, TextUtils.isEmpty(price)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(price, item.getBase_asset()));

        helper.setText2(R.id.id_order_quantity_label, AppUtils.getString(R.string.trade_order_side_count));
        String volume = item.getVolume();
        // Volume pairs with the quote asset, while price, order amount and index price pair with
        // the base asset.
        helper.setText2(R.id.id_order_quantity_value, TextUtils.isEmpty(volume)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(volume, item.getQuote_asset()));

        helper.setText2(R.id.id_order_amount_label, AppUtils.getString(R.string.coin_publish_ac_dgsj));
        String orderAmount = item.getOrder_amount();
        helper.setText2(R.id.id_order_amount_value, TextUtils.isEmpty(orderAmount)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(orderAmount, item.getBase_asset()));

        helper.setText2(R.id.id_index_price_label, AppUtils.getString(R.string.currency_index_price));
        String indexPrice = item.getIndex_price();
        helper.setText2(R.id.id_index_price_value,  TextUtils.isEmpty(indexPrice)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(indexPrice, item.getBase_asset()));

        // The expiry pattern drops the year and puts two spaces before the time, unlike the full
        // creation-time pattern above.
        helper.setText2(R.id.id_text_expire_time, AppUtils.formatTimestampMillis(item.getExpire_time(), "MM/dd  HH:mm:ss"));
    }
}
