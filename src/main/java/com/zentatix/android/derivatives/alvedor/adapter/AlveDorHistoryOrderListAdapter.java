/*
 * Turns an AlveDorOrderData into the cells of a finished-order card. TextUtil.formatSpaced pairs
 * each value with an asset code. Prices, matched price, index price and order amount pair with the
 * base asset, while volume and matched volume pair with the quote asset. The direction badge takes
 * its text from getDirection and its colour and background from isBuyDirection. One cell changes
 * its label, amount and asset with match_state, and the details view is registered as clickable.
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

/**
 * Binds one finished order to item_alvedor_order_history. Every value field shows blank_text when
 * its source string is null or empty.
 */
public class AlveDorHistoryOrderListAdapter extends BaseQuickAdapter<AlveDorOrderData, BaseViewHolder> {

    public AlveDorHistoryOrderListAdapter(@Nullable List<AlveDorOrderData> data) {
        super(R.layout.item_alvedor_order_history, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AlveDorOrderData item) {
        helper.setText2(R.id.id_text_market_name, item.getSymbol());
        // Read once so the badge colour and background below follow the same buy-or-sell decision.
        boolean isBuyDirection = item.isBuyDirection();
        helper.setText2(R.id.id_direction_label, AlveDorGuideHelper.getSideTitle(item.getDirection()));
        helper.setTextColor2(R.id.id_direction_label, AppUtils.getColor2(isBuyDirection ? R.color.order_buy : R.color.order_sell));
        helper.setViewBackgroundRes(R.id.id_direction_label, isBuyDirection ? R.drawable.shape_buy_direction_bg :  R.drawable.shape_sell_direction_bg);

//                挂单价格：
        helper.setText2(R.id.id_order_price_label, AppUtils.getString(R.string.trade_order_side_price));
        String price = item.getPrice();
        helper.setText2(R.id.id_order_price_value, TextUtils.isEmpty(price)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(price, item.getBase_asset()));
//                挂单数量
        helper.setText2(R.id.id_order_quantity_label, AppUtils.getString(R.string.trade_order_side_count));
        String volume = item.getVolume();
        helper.setText2(R.id.id_order_quantity_value, TextUtils.isEmpty(volume)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(volume, item.getQuote_asset()));
//                预期收益：
        if(item.getMatch_state() == 1) {
            helper.setText2(R.id.id_right_top_label, AppUtils.getString(R.string.coin_publish_ac_quanyi));
        } else {
            helper.setText2(R.id.id_right_top_label, AppUtils.getString(R.string.common_available_amount));
        }
        // Both values repeat the same match_state test as the label, so label, number and asset
        // always switch together. With match_state 1 the cell shows subsidy_amount with
        // subsidy_asset.
        String expectedReturnNum = item.getMatch_state() == 1 ? item.getSubsidy_amount() : item.getInterest_income();
        String expectedReturnAsset = item.getMatch_state() == 1 ? item.getSubsidy_asset() : item.getBase_asset();
        // Only the number is tested for emptiness. The chosen asset goes to formatSpaced as it is,
        // even if it is empty.
        helper.setText2(R.id.id_right_top_value, TextUtils.isEmpty(expectedReturnNum)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(expectedReturnNum, expectedReturnAsset));
//                成交均价
        helper.setText2(R.id.id_left_top_2nd_label, AppUtils.getString(R.string.dotting));
        String matchPrice = item.getMatch_price();
        // The matched average price pairs with the base asset, like the order price, so both
        // prices read in the same unit.
        helper.setText2(R.id.id_left_top_2nd_value, TextUtils.isEmpty(matchPrice)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(matchPrice, item.getBase_asset()));

        helper.setText2(R.id.id_left_center_2nd_label, AppUtils.getString(R.string.exchangeable));
        String matchVolume = item.getMatch_volume();
        // Matched volume pairs with the quote asset, the same as the order volume above.
        helper.setText2(R.id.id_left_center_2nd_value, TextUtils.isEmpty(matchVolume)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(matchVolume, item.getQuote_asset()));

//                指数价格：
        helper.setText2(R.id.id_index_price_label, AppUtils.getString(R.string.currency_index_price));
        String indexPrice = item.getIndex_price();
        helper.setText2(R.id.id_index_price_value, TextUtils.isEmpty(indexPrice)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(indexPrice, item.getBase_asset()));
//                挂单总额
        helper.setText2(R.id.id_right_2_center_label, AppUtils.getString(R.string.coin_publish_ac_dgsj));
        String orderAmount = item.getOrder_amount();
        helper.setText2(R.id.id_right_2_center_value, TextUtils.isEmpty(orderAmount)? AppUtils.getString(R.string.blank_text) : TextUtil.formatSpaced(orderAmount, item.getBase_asset()));

        // expire_time goes through the milliseconds formatter. The pattern has two spaces between
        // the date and the time and omits the year.
        helper.setText2(R.id.id_text_expire_time, AppUtils.formatTimestampMillis(item.getExpire_time(), "MM/dd  HH:mm:ss"));

        // Registered on every bind so that taps on id_details_view reach the adapter's child-click
        // handling for this row's position.
        helper.addClickableIds(R.id.id_details_view);
    }
}
