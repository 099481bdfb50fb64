/*
 * Renders one forced-liquidation record per row from TradingOrderData. open_mode 1 counts as long
 * for colour, arrow and the direction label. The row also shows leverage, order time, status,
 * volume and prices with the base asset. The state picks how the filled section is written. States
 * 1 and 3 show "0" as filled and "--" as average price; any other state shows the volume with unit
 * and the average fill price.
 */
package com.zentatix.android.derivatives.swap.adapter;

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

/**
 * 强平记录
 *
 */

public class SwapLiquidationRecordListAdapter extends BaseQuickAdapter{

    /**
     * The data argument is not used; super always receives null.
     */
    public SwapLiquidationRecordListAdapter(@Nullable List<TradingOrderData> data) {
        super(R.layout.swap_list_item_liquidation_record,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        TradingOrderData tradeOrderData= (TradingOrderData) item;

        helper.setText(R.id.contract_name,tradeOrderData.getName());

        // True only for open_mode exactly 1; 0, 2 or any other value gets the fall colour and
        // short arrow.
        boolean isPrice=tradeOrderData.getOpen_mode()==1;

        helper.setText(R.id.tvBuy, SwapUiUtils.getOpenModeText(tradeOrderData.getOpen_mode()));
        helper.setTextColor(R.id.tvBuy,isPrice?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setBackgroundResource(R.id.contract_type,isPrice?R.drawable.swap_arrow_long:R.drawable.swap_arrow_short);
        helper.setTextColor(R.id.contract_type,isPrice?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setText(R.id.contract_type,String.format("%sX",tradeOrderData.getLeverage()));//杠杆

        helper.setText(R.id.tv_record_time, AppUtils.formatTimestampString(tradeOrderData.getOrder_time(),"MM-dd  HH:mm:ss"));

        helper.setText(R.id.tv_order_status, AppUtils.getStatusText(tradeOrderData.getState()));

        //成交数量
        String volUnitLabel = TextUtil.formatPair(tradeOrderData.getVolume(), SwapUiUtils.getVolUnitLabel(tradeOrderData.getUnderlying_asset()));

        int state = tradeOrderData.getState();
        // States 1 and 3 take the else branch; for example, state 2 writes the volume label into
        // both general_title1 and already_deal_vol.
        if(state!=1&&tradeOrderData.getState()!=3) {

            helper.setText(R.id.general_title1,volUnitLabel);//已成量
            helper.setText(R.id.already_deal_vol,volUnitLabel);//成交数量

            // Uses a zero test, not a positivity test: any average that NumberUtil.isZero rejects
            // is shown with the base asset.
            helper.setText(R.id.withdrawal_fee2,NumberUtil.isZero(tradeOrderData.getMatch_average())?"--":TextUtil.formatPair(tradeOrderData.getMatch_average(),tradeOrderData.getBase_asset()));//已成均价
            helper.setText(R.id.profit2,!NumberUtil.isZero(tradeOrderData.getPrice())?TextUtil.formatPair(tradeOrderData.getPrice(),tradeOrderData.getBase_asset()):"--");//委托价格

        }else{
            // general_title1 gets the literal "0" while already_deal_vol still shows the volume
            // label.
            helper.setText(R.id.general_title1, "0");//已成量
            helper.setText(R.id.already_deal_vol,volUnitLabel);//成交数量

            helper.setText(R.id.withdrawal_fee2,"--");//已成均价
            // The order price is written the same way in both branches.
            helper.setText(R.id.profit2,!NumberUtil.isZero(tradeOrderData.getPrice())?TextUtil.formatPair(tradeOrderData.getPrice(),tradeOrderData.getBase_asset()):"--");//委托价格

        }



    }
}
