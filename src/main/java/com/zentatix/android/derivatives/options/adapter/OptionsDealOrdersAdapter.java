/*
 * Renders one matched trade of an options order per row. It shows the parsed contract name and
 * direction badge, the order side, the match time, the fee with its asset, the price with its base
 * asset, the matched volume and, when present, the order type.
 */
package com.zentatix.android.derivatives.options.adapter;

import app.util3.FragmentUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.data.OptionsMatchDetails;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class OptionsDealOrdersAdapter extends BaseQuickAdapter {

    public OptionsDealOrdersAdapter(@Nullable List<OptionsMatchDetails> data) {
        super(2131558766, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {

        OptionsMatchDetails bean = (OptionsMatchDetails) item;
        OptionsName optionsName = FragmentUtils.parseOptionsName(bean.getName());
        helper.setText(R.id.textContractName, optionsName.getShortName());
        helper.setText(R.id.textDirName, optionsName.getDirName());
        helper.setTextColor(R.id.textDirName, AppUtils.getColor2(optionsName.isBullish() ? 2131099730 : 2131099787));
        helper.setBackgroundRes(R.id.textDirName, optionsName.isBullish() ? 2131231435 : 2131231440);
        helper.setText(R.id.textBuyOrder, FragmentUtils.getTypeText(bean.getType()));
        helper.setText(R.id.textRightBottom, AppUtils.formatTimestampString(bean.getMatch_time(), "MM-dd  HH:mm:ss"));
        helper.setText(R.id.textProfitUSDT, AppUtils.getStringWithArgs(2131821308, bean.getFee_volume(), bean.getFee_asset()));
        // A price that is not positive shows "--" instead of a number; a positive one prints as
        // the price followed by the base asset, such as "12.5 USDT".
        helper.setText(R.id.textOpenCounterPrice, NumberUtil.isPositive(bean.getPrice()) ? String.format("%1$s %2$s", bean.getPrice(), bean.getBase_asset()) : "--");
        helper.setText(R.id.textCounterPriceVal, AppUtils.getStringWithArgs(2131821682, bean.getVolume()));

        // The order-type label is hidden when the trade has none, but its value text is still set
        // on every bind, so a recycled row is overwritten either way.
        helper.setVisible(R.id.textOrderType, bean.hasOrderType());
        helper.setText(R.id.textOrderTypeVal, FragmentUtils.getOrderTypeText(bean.getOrder_type()));
    }


}
