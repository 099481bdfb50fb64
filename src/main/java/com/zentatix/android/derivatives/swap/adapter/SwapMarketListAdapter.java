/*
 * Binds one market row. It shows the name, the 24-hour volume scaled by the market's multiple with
 * a unit label chosen from the underlying asset, and the last trade price truncated to the
 * market's own precision. It also shows a second price truncated to two decimals with a prefix,
 * and a change view whose text and background both follow the change amount.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.view.MarketTextView;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;

import java.util.List;

public class SwapMarketListAdapter extends BaseQuickAdapter {
    public SwapMarketListAdapter(@Nullable List<MarketData> data) {
        super(2131558760, (List)null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object dataInput) {
        MarketData data = (MarketData)dataInput;
        holder.setText(2131362690, data.getName());
        holder.setText(2131362747, AppUtils.formatTwoArgString(SwapUiUtils.formatVolume(data.getVolume_24(), data.getMultiple()), SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset())));
        String close = data.getTrade();
        int price_precision = data.getPrice_precision();
        // The precision comes from each market's data rather than a fixed value, unlike the next
        // line, which always passes 2.
        holder.setText(2131362697, String.format("%s", NumberUtil.truncate(close,price_precision )));
        holder.setText(2131362686, AppUtils.prefixWithHost(NumberUtil.truncate(data.getCnyPrice(), 2)));
        ((MarketTextView)holder.getView(2131362687)).setTextByAmount(data);
        ((MarketTextView)holder.getView(2131362687)).setBackgroundByAmount(data.getChangeAmount());
    }
}
