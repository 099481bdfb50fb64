/*
 * Binds one options market entry per row. Each row shows the strike price, a direction word with
 * the absolute leverage to one decimal place and a direction color, and the 24-hour volume with no
 * decimals. When both the trade price and the previous 24-hour price are zero, a placeholder
 * string fills both price fields and bindCoinToView fills the change view. Otherwise the row shows
 * the trade price cut to the market's precision and a host-prefixed converted price cut to two
 * places.
 */
package com.zentatix.android.derivatives.options.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.base.component.view.MarketTextView;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class OptionsListAdapter extends BaseQuickAdapter {

    public OptionsListAdapter(@Nullable List<MarketData> data) {
        super(2131558761, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {

        MarketData bean = (MarketData) item;
        helper.setText(R.id.textStrikePrice, bean.getStrike_price());

        // Direction picks both the word and the color, so up and down rows differ in label and in
        // tint.
        boolean directionUp = bean.isDirectionUp();
        String maxAbsLeverage = AppUtils.getStringWithArgs(2131821225, NumberUtil.format(bean.getAbsLeverage(), 1));
        helper.setText(R.id.textLeverageAndMultiple, AppUtils.getStringWithArgs(2131821937, AppUtils.getString(directionUp ? 2131820718 : 2131820671), maxAbsLeverage));
        helper.setTextColor(R.id.textLeverageAndMultiple, AppUtils.getColor2(directionUp ? 2131099730 : 2131099787));

        helper.setText(R.id.textDayTradeVolumeUSDT, AppUtils.getStringWithArgs(2131821682, NumberUtil.format(bean.getVolume_24(), 0)));

        // The placeholder branch needs both values to be zero; a zero trade price with a nonzero
        // previous price still takes the numeric branch.
        boolean price = NumberUtil.isZero(bean.getTrade()) && NumberUtil.isZero(bean.getPrev_24());
        if (price) {
            String nan = AppUtils.getString(2131821753);
            helper.setText(R.id.textPriceOptionsName, nan);
            helper.setText(R.id.textPriceOptionsHost, nan);
            AppUtils.bindCoinToView((TextView) helper.getView(R.id.textChangeRatio), bean);
        } else {
            helper.setText(R.id.textPriceOptionsName, NumberUtil.truncate(bean.getTrade(), bean.getPrice_precision()));
            helper.setText(R.id.textPriceOptionsHost, AppUtils.prefixWithHost(NumberUtil.truncate(bean.getCnyPrice(), 2)));
            ((MarketTextView) helper.getView(R.id.textChangeRatio)).setTextByAmount(bean);
        }
        ((MarketTextView) helper.getView(R.id.textChangeRatio)).setBackgroundByAmount(bean.getChangeAmount());
    }

}
