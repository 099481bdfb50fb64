/*
 * Renders one executed trade per row from SwapDealRecordData. Buy direction chooses colours and
 * arrow, and leverage, margin mode, taker or maker role, match time, volume with unit, price, fee
 * and order type fill the other fields. The fee-details view is shown, and registered as a click
 * target, only when the record has a non-empty fee detail list. Reacting to those clicks is left
 * to the adapter's host.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapDealRecordData;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.util2.NumberUtil;
import swap.settings.util.SwapUiUtils;

import java.util.List;

public class SwapHistoryDealListAdapter extends BaseQuickAdapter{

    /**
     * The list argument is not forwarded; super always gets null.
     */
    public SwapHistoryDealListAdapter(@Nullable List<SwapDealRecordData> data) {
        super(R.layout.swap_list_item_history_deal,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        SwapDealRecordData data= (SwapDealRecordData) item;
        // Holds the buy-direction flag; true gives the rise colour and long arrow.
        boolean isPrice=data.isBuyDirection();
        helper.setText(R.id.contract_name,data.getName());

        helper.setText(R.id.tvBuy, SwapUiUtils.getOrderDirectionText(data.getType()));
        helper.setTextColor(R.id.tvBuy,data.isBuyDirection()?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setBackgroundResource(R.id.contract_type,isPrice?R.drawable.swap_arrow_long:R.drawable.swap_arrow_short);
        helper.setTextColor(R.id.contract_type,isPrice?AppUtils.getColor2(R.color.swap_color_rise):AppUtils.getColor2(R.color.swap_color_fall));

        helper.setText(R.id.contract_type,String.format("%sX",data.getLeverage()));//杠杆

        // Mode 1 shows position_margin and any other value cross_margin. The label is hidden for 0
        // and below, so cross_margin appears only for modes above 1.
        helper.setText(R.id.tvHint, AppUtils.getString(data.getMargin_mode() == 1 ? R.string.position_margin : R.string.cross_margin));
        helper.setVisible(R.id.tvHint,data.getMargin_mode()>0 );

        int match_type = data.getMatch_type();
        // 0 is labelled taker and 1 maker; any other value gives empty text.
        helper.setText(R.id.tv_headi, match_type == 0 ? AppUtils.getString(R.string.swap_match_type_taker) : match_type == 1 ? AppUtils.getString(R.string.swap_match_type_maker) : "");
        // The pattern has no year and two spaces between date and time.
        helper.setText(R.id.tv_record_time, AppUtils.formatTimestampString(data.getMatch_time(), "MM-dd  HH:mm:ss"));
        helper.setText(R.id.already_deal_vol, AppUtils.getStringWithArgs(R.string.swap_close_position_vol_v2,data.getVolume(),SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset())));

        helper.setText(R.id.close_position_time_title,AppUtils.getStringWithArgs(R.string.swap_nonStatistical_title,AppUtils.getString(R.string.create_deal_time),data.getBase_asset()));
        String price = data.getPrice();
        // A price NumberUtil.isPositive rejects shows "--".
        helper.setText(R.id.close_position_time,!NumberUtil.isPositive(price)?"--":price);

        helper.setText(R.id.fee_title,AppUtils.getStringWithArgs(R.string.swap_nonStatistical_title,AppUtils.getString(R.string.withdrawal_fee),data.getFee_asset()));
        // The fee volume is shown as received, with no "--" substitute.
        helper.setText(R.id.fee ,data.getFee_volume());


        // A null list and an empty list both count as having no details.
        boolean hasDetail = data.getFee_detail() != null && !data.getFee_detail().isEmpty();
        helper.setVisible(R.id.view_details_charges,hasDetail);
        if (hasDetail) {
            helper.addOnClickListener(R.id.view_details_charges);
        }
        // Visibility follows hasOrderType, but the order type text below is set on every row
        // either way.
        helper.setVisible(R.id.tv_order_type_hint_desc,data.hasOrderType());
        helper.setText(R.id.tv_order_type_hint, FragmentUtils.getOrderTypeText(data.getOrder_type()));

    }
}
