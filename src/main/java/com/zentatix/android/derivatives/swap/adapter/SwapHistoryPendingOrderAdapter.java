/*
 * Binds one order per row from TradingOrderData, with two layouts inside one item. A plain order,
 * with empty tri_direction, shows filled volume, average fill price, fee and realized profit. A
 * trigger order hides those and shows the trigger price prefixed with ≥ or ≤. Buy direction sets
 * colour and arrow. Numeric fields fall back to "--" when NumberUtil.isPositive rejects them or,
 * for profit, when the order is not closed.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import swap.settings.util.SwapUiUtils;

import java.util.List;

public class SwapHistoryPendingOrderAdapter extends BaseQuickAdapter{

    /**
     * The given list is dropped; super always receives null.
     */
    public SwapHistoryPendingOrderAdapter(@Nullable List<TradingOrderData> data) {
        super(R.layout.swap_list_item_pending_order,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {

        TradingOrderData data= (TradingOrderData) item;

        helper.setText(R.id.contract_name,data.getName());

        // Buy-direction flag; true selects the rise colour and long arrow.
        boolean isPrice=data.isBuyDirection();
        helper.setText(R.id.tvBuy, SwapUiUtils.getOrderDirectionText(data.getType()));
        helper.setTextColor(R.id.tvBuy,data.isBuyDirection()?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setBackgroundResource(R.id.contract_type,isPrice?R.drawable.swap_arrow_long:R.drawable.swap_arrow_short);
        helper.setTextColor(R.id.contract_type,isPrice?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setText(R.id.contract_type,String.format("%sX",data.getLeverage()));

        helper.setText(R.id.tvHint, SwapUiUtils.getMarginModeText(data.getMargin_mode()));
        // Here margin mode is a string; the label is hidden when it is null or empty.
        helper.setVisible(R.id.tvHint,!TextUtils.isEmpty(data.getMargin_mode()) );

        // The status label depends on both the state and whether the order is a trigger order.
        helper.setText(R.id.tvHint2, SwapUiUtils.getStatusText(data.getState(),data.isTriType()));
        helper.setText(R.id.tv_order_time, AppUtils.formatTimestampString(data.getOrder_time(),"MM-dd  HH:mm:ss"));

        helper.setText(R.id.tv_order_type, SwapUiUtils.getPriceTypeText(data.getPrice_type(),data.getTri_type()));
        // Computed once and reused for the total and the matched volume.
        String volUnit = SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset());
        helper.setText(R.id.vol_total,AppUtils.formatTwoArgString(data.getVolume(),volUnit));//委托量

        String price = data.getPrice();
        // A positive price is normalized with NumberUtil.normalizeDecimal; anything else shows
        // "--".
        helper.setText(R.id.vol_remain,NumberUtil.isPositive(price)?NumberUtil.normalizeDecimal(price):"--");//委托价

        helper.setText(R.id.already_deal_vol,AppUtils.formatTwoArgString(data.getMatch_volume(),volUnit));//已成量

        String matchAvg = data.getMatch_average();
        helper.setText(R.id.tv_deal_avg,NumberUtil.isPositive(matchAvg)?NumberUtil.normalizeDecimal(matchAvg):"--");//已成均价
        String matchFee = data.getMatch_fee_amount();
        // The fee is paired with the _btc label only when positive; otherwise "--".
        helper.setText(R.id.fee,NumberUtil.isPositive(matchFee)?TextUtil.formatPair(AppUtils.getString(R.string._btc),matchFee):"--");//已成手续费
        String profit = data.getProfit();
        // "--" when getClose() is 0 or profit is null or empty. An order with a nonzero close
        // value and profit "0" still shows the zero with the label.
        helper.setText(R.id.tv_profit,data.getClose()==0 || TextUtils.isEmpty(profit)?"--":TextUtil.formatPair(AppUtils.getString(R.string._btc),profit));//已实现盈亏


        // Both branches set the same set of views, one visible and one hidden, so a row's
        // visibility never depends on what that view showed before.
        if(TextUtils.isEmpty(data.getTri_direction())) {//普通
        helper.setVisible(R.id.tv_order_trigger_hint,false);
        helper.setVisible(R.id.trigger_price,false);

        helper.setVisible(R.id.principal_title1,true);
        helper.setVisible(R.id.already_deal_vol,true);

        helper.setVisible(R.id.storehouse_hold_position_title,true);
        helper.setVisible(R.id.tv_deal_avg,true);

        helper.setVisible(R.id.fee_title,true);
        helper.setVisible(R.id.fee,true);

        helper.setVisible(R.id.already_deal_Profit_loss_title,true);
        helper.setVisible(R.id.tv_profit,true);

        }else{
            helper.setVisible(R.id.tv_order_trigger_hint,true);
            helper.setVisible(R.id.trigger_price,true);

            helper.setVisible(R.id.principal_title1,false);
            helper.setVisible(R.id.already_deal_vol,false);

            helper.setVisible(R.id.storehouse_hold_position_title,false);
            helper.setVisible(R.id.tv_deal_avg,false);

            helper.setVisible(R.id.fee_title,false);
            helper.setVisible(R.id.fee,false);

            helper.setVisible(R.id.already_deal_Profit_loss_title,false);
            helper.setVisible(R.id.tv_profit,false);

            String tri_direction=data.getTri_direction();

            // Only "up" and "down" write trigger text. Any other non-empty direction leaves
            // trigger_price with whatever text it already had while still making it visible.
            if(TextUtils.equals("up",tri_direction)){
                helper.setText(R.id.trigger_price, String.format("≥%1$s", NumberUtil.normalizeDecimal(data.getTri_price())));
            }else
            if(TextUtils.equals("down",tri_direction)){
                helper.setText(R.id.trigger_price, String.format("≤%1$s", NumberUtil.normalizeDecimal(data.getTri_price())));
            }

        }

    }


}
