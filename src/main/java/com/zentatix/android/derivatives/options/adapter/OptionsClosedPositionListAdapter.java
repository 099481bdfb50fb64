/*
 * Renders one closed options position per row. The contract name is parsed once into a short name,
 * a direction label and a bullish flag, which set the direction badge's text, color and
 * background. The rest of the row shows the close time, the profit in USDT colored by its sign,
 * how long the position was held, and the opening mode text.
 */
package com.zentatix.android.derivatives.options.adapter;

import app.util3.FragmentUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.data.OptionsCPTData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class OptionsClosedPositionListAdapter extends BaseQuickAdapter {

    public OptionsClosedPositionListAdapter(@Nullable List<OptionsCPTData> data) {
        super(2131558765, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        OptionsCPTData bean = (OptionsCPTData) item;
        OptionsName optionsName = FragmentUtils.parseOptionsName(bean.getName());
        helper.setText(R.id.textContractName, optionsName.getShortName());
        helper.setText(R.id.textDirName, optionsName.getDirName());
        helper.setTextColor(R.id.textDirName, optionsName.isBullish() ? AppUtils.getColor2(2131099730) : AppUtils.getColor2(2131099787));
        helper.setBackgroundRes(R.id.textDirName, optionsName.isBullish() ? 2131231435 : 2131231440);
        helper.setText(R.id.textRightBottom, AppUtils.formatTimestampSeconds(bean.getDeal_time(), "MM-dd  HH:mm:ss"));
        String profit = bean.getProfit();
        // Three-way color: a positive profit, a zero profit and any other value each get their own
        // color resource.
        helper.setTextColor(R.id.textProfitUSDT, NumberUtil.isPositive(profit) ? AppUtils.getColor2(2131099730) : NumberUtil.isZero(profit) ? AppUtils.getColor2(2131099772) : AppUtils.getColor2(2131099787));
        helper.setText(R.id.textProfitUSDT, profit);
        helper.setText(R.id.textProfitMeasureCurrency,  AppUtils.getStringWithArgs(2131821451, "USDT"));
        // Held duration is the difference of the two timestamps; for example, open 100 and deal
        // 3700 give 3600, which formatCountdown renders with the four localized unit labels.
        helper.setText(R.id.textOpenCounterPrice, AppUtils.formatCountdown(bean.getDeal_time() - bean.getOpen_time(), AppUtils.getString(2131821927), AppUtils.getString(2131821928), AppUtils.getString(2131821929), AppUtils.getString(2131821930)));
        helper.setText(R.id.textCounterPriceVal, FragmentUtils.getOpenModeText(bean.getOpen_mode()));
    }
}
