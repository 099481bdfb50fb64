/*
 * Renders one pending options order per row. Each row shows the parsed name and direction badge,
 * the side, order time, price type, volume, price, matched volume, trigger condition and order
 * type. The showActions flag, set at construction, switches rows between batch-undo mode and
 * status mode. Batch-undo mode has a checkbox and a click handler on the batch area, and the
 * handler receives this adapter, the order and the holder. Status mode shows the order state in
 * place of those actions.
 */
package com.zentatix.android.derivatives.options.adapter;

import app.util3.FragmentUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.options.pending.PendingOrderUndoClick;
import app.trade.undo.UndoCallback;
import app.util2.NumberUtil;
import swap.settings.util.SwapUiUtils;

import java.util.List;

public class OptionsPendingOrderAdapter extends BaseQuickAdapter {

    public boolean showActions;

    public UndoCallback listener;

    public OptionsPendingOrderAdapter(UndoCallback listener, @Nullable List<TradingOrderData> data, boolean showActions) {
        super(2131558768, null);
        this.showActions = showActions;
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {

        TradingOrderData bean = (TradingOrderData) item;
        OptionsName optionsName = FragmentUtils.parseOptionsName(bean.getName());
        helper.setText(R.id.textContractName, optionsName.getShortName());
        helper.setText(R.id.textDirName, optionsName.getDirName());
        helper.setTextColor(R.id.textDirName, AppUtils.getColor2(optionsName.isBullish() ? 2131099730 : 2131099787));
        helper.setBackgroundRes(R.id.textDirName, optionsName.isBullish() ? 2131231435 : 2131231440);
        helper.setText(R.id.textOpenTimeAndClose, "  |  " + String.format("%s", FragmentUtils.getTypeText(bean.getType())));
        helper.setText(R.id.textOrderTime, AppUtils.formatTimestampString(bean.getOrder_time(), "MM-dd  HH:mm:ss"));
        helper.setText(R.id.textLimitedPrice, SwapUiUtils.getPriceTypeText(bean.getPrice_type(), 0));
        helper.setText(R.id.textPriceVal, AppUtils.getStringWithArgs(2131821682, bean.getVolume()));
        helper.setText(R.id.textOrderPrice, NumberUtil.isPositive(bean.getPrice()) ? String.format("%1$s %2$s", bean.getPrice(), bean.getBase_asset()) : "--");
        helper.setText(R.id.textCounterPriceVal, AppUtils.getStringWithArgs(2131821682, bean.getMatch_volume()));

        // The trigger text shows "--" when there is no direction, "≥" before the price for "up"
        // and "≤" for "down"; for example, "  |  ≥30000 USDT".
        if(TextUtils.isEmpty(bean.getTri_direction())){
            helper.setText(R.id.subtextTriCondition, "  |  --");
        }else if(TextUtils.equals("up", bean.getTri_direction())){
            helper.setText(R.id.subtextTriCondition, String.format("  |  \u2265%1$s %2$s", bean.getTri_price(), bean.getBase_asset()));
        }else if(TextUtils.equals("down", bean.getTri_direction())){
            helper.setText(R.id.subtextTriCondition, String.format("  |  \u2264%1$s %2$s", bean.getTri_price(), bean.getBase_asset()));
        }

        // In action mode the undo text and the status label are hidden, and the checkbox mirrors
        // the order's undo-in-progress flag.
        if (showActions) {
            helper.setGone(R.id.textUndo);
            helper.setVisible(R.id.textBuyOrder, false);
            helper.setChecked(R.id.checkboxBatchUndo, bean.isUndoInProgress());
            helper.setOnClickListener(R.id.layoutBatchUndo, new PendingOrderUndoClick(this, bean, helper));
        } else {
            // With showActions false, these calls hide the undo and batch views and show the
            // status label.
            helper.setVisible(R.id.textUndo, showActions);
            helper.setVisible(R.id.layoutBatchUndo, showActions);
            helper.setVisible(R.id.checkboxBatchUndo, showActions);
            helper.setVisible(R.id.textBuyOrder, !showActions);
            helper.setText(R.id.textBuyOrder, AppUtils.getStatusText(bean.getState()));
        }

        helper.setVisible(R.id.textOrderType, bean.hasOrderType());
        helper.setText(R.id.textOrderTypeVal, FragmentUtils.getOrderTypeText(bean.getOrder_type()));
    }

}
