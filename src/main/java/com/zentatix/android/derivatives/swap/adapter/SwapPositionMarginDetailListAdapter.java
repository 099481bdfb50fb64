/*
 * Binds one margin detail row per asset. Volume, discount and exchange price arrive as strings,
 * and the margin amount shown is their product.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapPositionMarginDetailData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import java.util.List;

public class SwapPositionMarginDetailListAdapter extends BaseQuickAdapter {
    public SwapPositionMarginDetailListAdapter(@Nullable List<SwapPositionMarginDetailData> data) {
        super(2131558803, (List)null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object dataInput) {
        SwapPositionMarginDetailData data = (SwapPositionMarginDetailData)dataInput;
        String volume = data.getVolume();
        String exchange_price = data.getExchange_price();
        String discount = data.getDiscount();
        // Volume is multiplied by discount first, then by the exchange price with 6 passed as the
        // scale. For example, volume 2, discount 0.9 and price 100 give 1.8, then 180.
        String marginAmount = NumberUtil.multiplyScaled(NumberUtil.multiply2(volume, discount), exchange_price, 6);
        // The amount follows the two string resources directly, with no separator added by the
        // format.
        String marginAmountText = String.format("%1$s%2$s%3$s", AppUtils.getString(2131820571), AppUtils.getString(2131822190), marginAmount);
        holder.setText(2131362691, data.getAsset_code());
        holder.setText(2131362681, marginAmountText);
        holder.setText(2131362695, NumberUtil.toPercent(discount, 0));
        holder.setText(2131362684, volume);
        holder.setText(2131362717, TextUtil.formatWithPrefix(AppUtils.getString(2131822190), exchange_price));
    }
}
