/*
 * Binds one closed position per row from SwapClosedPositionsData. isOpenLong chooses the rise or
 * fall colour and the long or short arrow. Margin mode and trigger type are mapped to labels, and
 * numeric fields fall back to "--" when missing or not positive. The realized profit rate decides
 * whether the ll_close section is shown and clickable. fee_title and already_profit_rate_title are
 * registered as click targets on every row, leaving the reaction to the adapter's host.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapClosedPositionsData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import swap.settings.util.SwapUiUtils;

import java.util.List;

/**
 * 合约历史持仓列表
 *
 */

public class SwapClosedPositionListAdapter extends BaseQuickAdapter{

    /**
     * The list argument is not passed on; super always receives null.
     */
    public SwapClosedPositionListAdapter(@Nullable List<SwapClosedPositionsData> data) {
        super(R.layout.swap_list_item_closed_positions,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        SwapClosedPositionsData data= (SwapClosedPositionsData) item;
        helper.setText(R.id.contract_name,data.getName());

        // isPrice is the open-long flag, not a price; true gives the rise colour and long arrow in
        // the three settings below.
        boolean isPrice=data.isOpenLong();

        helper.setText(R.id.tvBuy, SwapUiUtils.getOpenModeText(data.getOpen_mode()));
        helper.setTextColor(R.id.tvBuy,isPrice?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setBackgroundResource(R.id.contract_type,isPrice?R.drawable.swap_arrow_long:R.drawable.swap_arrow_short);
        helper.setTextColor(R.id.contract_type,isPrice?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setText(R.id.contract_type,String.format("%sX",data.getLeverage()));

        // Mode 1 gets position_margin and every other value gets cross_margin. The next line hides
        // the label for 0 and negatives, so cross_margin is visible only for modes above 1.
        helper.setText(R.id.tvHint, AppUtils.getString(data.getMargin_mode() == 1 ? R.string.position_margin : R.string.cross_margin));
        helper.setVisible(R.id.tvHint,data.getMargin_mode()>0 );



        helper.setText(R.id.contract_id, AppUtils.getStringWithArgs(R.string.swap_contract_id,data.getS_id()));
        String closed_profit = data.getClosed_profit();
        helper.setText(R.id.fee,TextUtils.isEmpty(closed_profit)?"--":closed_profit);//已实现盈亏
        helper.setText(R.id.fee_title, AppUtils.getStringWithArgs( R.string.swap_nonStatistical_title,AppUtils.getString(R.string.swap_realized_amount),AppUtils.getString(R.string._btc)));//盈亏


        int tri_type = data.getTri_type();

        // 0 and 1 select the open and close labels; any other value writes empty text instead of
        // leaving the view as it was.
        switch (tri_type){
            case 0:
                helper.setText(R.id.already_deal_vol, AppUtils.getString(R.string.swap_open_position));
                break;
            case 1:
                helper.setText(R.id.already_deal_vol, AppUtils.getString(R.string.swap_close_position));
                break;
            default:
                helper.setText(R.id.already_deal_vol,"");
                break;
        }


        helper.setText(R.id.already_avg_price_title,AppUtils.getStringWithArgs( R.string.swap_nonStatistical_title,AppUtils.getString(R.string.swap_average_opening_price),AppUtils.getString(R.string._btc)));
        // The average open price appears only when NumberUtil.isPositive accepts it; otherwise the
        // cell shows "--".
        helper.setText(R.id.already_avg_price,NumberUtil.isPositive(data.getUser_avg_open_price())?data.getUser_avg_open_price():"--");
        //持仓量（张）
        String positionVol = data.getPositionVol();
        // The volume is joined with the unit label derived from the underlying asset; non-positive
        // volumes show "--".
        helper.setText(R.id.ll_container_6, NumberUtil.isPositive(positionVol)? TextUtil.formatSpaced(positionVol,SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset())):"--");


        helper.setText(R.id.already_avg_close_title, AppUtils.getStringWithArgs( R.string.swap_nonStatistical_title, AppUtils.getString(R.string.swap_realized_price), AppUtils.getString(R.string._btc)));
        String avgClose = data.getAvg_close_price();
        helper.setText(R.id.already_avg_close, !NumberUtil.isPositive(avgClose)?"--":avgClose);//已实现均价
        //盈亏(闭仓时的收益率)
        String closed_profit_rate = data.getClosed_profit_rate();
        // Only a null or empty rate string becomes "--" here; any other value, including "0", goes
        // through toPercentDefault.
        String rate = TextUtils.isEmpty(closed_profit_rate) ? "--" : NumberUtil.toPercentDefault(closed_profit_rate);
        helper.setText(R.id.already_profit_rate,rate );//已实现盈亏率


        //开仓时间
        helper.setText(R.id.tv_start_order_time, AppUtils.formatTimestampSeconds(data.getOpen_time(),"yyyy-MM-dd HH:mm:ss"));
        //平仓时间
        helper.setText(R.id.tv_end_order_time,AppUtils.formatTimestampSeconds(data.getDeal_time(),"yyyy-MM-dd HH:mm:ss"));
        // rateValid is true exactly when rate equals "--". In that case ll_close is hidden and
        // gets no click listener; for example, an empty closed_profit_rate hides the section.
        boolean rateValid = TextUtils.equals(rate, "--") ;
        helper.setVisible(R.id.ll_close,rateValid? false:true);

        if (!rateValid) {
            helper.addOnClickListener(R.id.ll_close);
        }

        // Registered on every row, independent of the row's data.
        helper.addOnClickListener(R.id.fee_title);
        helper.addOnClickListener(R.id.already_profit_rate_title);


    }
}
