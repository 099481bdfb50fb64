/*
 * Fee breakdown table where each SwapOrderTransFeeDetailsData row shows asset code, volume and
 * exchange price. Only the row at adapter position 0 shows the header views, and its price header
 * includes that row's exchange asset code. Row backgrounds alternate by position.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapOrderTransFeeDetailsData;

import app.common.util.AppUtils;

import java.util.List;

public class SwapFeeDetailListAdapter extends BaseQuickAdapter{

    /**
     * The data argument is ignored; super always receives null.
     */
    public SwapFeeDetailListAdapter(@Nullable List<SwapOrderTransFeeDetailsData> data) {
        super(R.layout.swap_order_fee_item,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        SwapOrderTransFeeDetailsData data= (SwapOrderTransFeeDetailsData) item;
        // Position 0 shows the three header views and every other position hides them, so the
        // header text set below is visible only on the first row.
        int position = helper.getAdapterPosition();
        helper.setVisible(R.id.tv_header_asset,position==0);
        helper.setVisible(R.id.tv_header_asset_value,helper.getAdapterPosition()==0);
        helper.setVisible(R.id.tv_header_price,helper.getAdapterPosition()==0);
        if (position==0) {

            helper.setText(R.id.tv_header_price, AppUtils.getStringWithArgs(R.string.swap_nonStatistical_title,AppUtils.getString(R.string.swap_exchange_price), data.getExchange_asset_code()));
        }
        helper.setText(R.id.tv_asset,data.getAsset_code());
        helper.setText(R.id.tv_asset_volume,data.getAsset_volume());
        helper.setText(R.id.tv_price,data.getExchange_price());

        // Even positions (0, 2, 4…) use swap_color_bg and odd positions use sidebar_text2; for
        // example, the third row, at position 2, gets swap_color_bg.
        helper.setBackgroundColor(R.id.item_root, AppUtils.getColor2(position%2==0?R.color.swap_color_bg:R.color.sidebar_text2));


    }
}
