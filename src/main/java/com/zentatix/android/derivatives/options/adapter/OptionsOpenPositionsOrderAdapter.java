/*
 * Renders one open options position per row. After the parsed name and direction badge, it shows
 * available versus total open volume, the opening mode with the collateral it froze, the mark
 * price, the average cost, and the open profit with its rate. The profit and its rate share one
 * sign-based color. Unused sections of the row layout are hidden, and the three action buttons are
 * registered for child clicks.
 */
package com.zentatix.android.derivatives.options.adapter;

import app.util3.FragmentUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;

import app.common.util.AppUtils;
import app.util2.NumberUtil;

import java.util.List;

public class OptionsOpenPositionsOrderAdapter extends BaseQuickAdapter {


    public OptionsOpenPositionsOrderAdapter(@Nullable List<OptionsOPTData> data) {
        super(2131558767, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {

        OptionsOPTData bean = (OptionsOPTData) item;
        OptionsName optionsName = FragmentUtils.parseOptionsName(bean.getName());
        helper.setText(R.id.textContractName, optionsName.getShortName());
        helper.setText(R.id.textDirName, optionsName.getDirName());
        helper.setTextColor(R.id.textDirName, optionsName.isBullish() ? AppUtils.getColor2(2131099730) : AppUtils.getColor2(2131099787));
        helper.setBackgroundRes(R.id.textDirName, optionsName.isBullish() ? 2131231435 : 2131231440);

        // Available quantity is open volume minus frozen volume; for example, 10 open with 3
        // frozen fills the template with 7 and 10.
        helper.setText(R.id.textValuableQuantity, AppUtils.getStringWithArgs(2131821242, bean.getOpen_volume() - bean.getFrozen_volume(), bean.getOpen_volume()));
        // Mode 2 shows the covered frozen amount in BTC, mode 3 shows the margin frozen in USDT,
        // and any other mode shows "--".
        helper.setText(R.id.textPledgedQuantity, AppUtils.getStringWithArgs(2131821402, FragmentUtils.getOpenModeText(bean.getOpen_mode()),
                (bean.getOpen_mode() == 2) ? AppUtils.formatTwoArgString(bean.getCovered_frozen(), "BTC")
                        : (bean.getOpen_mode() == 3) ? AppUtils.formatTwoArgString(bean.getMargin_frozen(), "USDT")
                        : "--"));
        if(NumberUtil.isPositive(bean.getMark_price())){
            helper.setText(R.id.textMarkPriceVal, AppUtils.formatTwoArgString(bean.getMark_price(), "USDT"));
        }else {
            helper.setText(R.id.textMarkPriceVal, "--");
        }

        helper.setText(R.id.textCostPriceVal, AppUtils.formatTwoArgString(bean.getAvg_cost(), "USDT"));
        String profit = bean.getOpen_profit();
        // Computed once from the raw profit string and applied to both the profit and the rate, so
        // the two always share a color.
        int profitColor = NumberUtil.isPositive(profit) ? AppUtils.getColor2(2131099730) : NumberUtil.isZero(profit) ? AppUtils.getColor2(2131099772) : AppUtils.getColor2(2131099787);
        helper.setTextColor(R.id.textProfitVal, profitColor);
        // The color comes from the untruncated profit, while the text shows the profit truncated
        // to two places.
        helper.setText(R.id.textProfitVal, AppUtils.formatTwoArgString(NumberUtil.truncate(bean.getOpen_profit(), 2),"USDT"));
        helper.setText(R.id.textProfitRateVal, bean.getOpen_profit_rate() + "%");
        helper.setTextColor(R.id.textProfitRateVal, profitColor);


        // These views are part of the row layout but are not used for open positions, so every
        // bind hides them.
        helper.setGone(R.id.groupProfit);
        helper.setGone(R.id.layoutDealVolume);
        helper.setGone(R.id.layoutConvertValue);
        helper.setGone(R.id.textUndo);
        // The row's close and route buttons reach the list's onItemChildClick.
        helper.addOnClickListener(R.id.btn_fast_sell, R.id.textView_cancel_option, R.id.textView_close_position);
    }

}
