/*
 * Binds one order row, either an open order that can be undone or one that shows its status. The
 * direction decides the colors. The trigger direction decides whether the trigger condition or the
 * matched volume and average price are shown. The undoable flag chooses between undo controls and
 * status text, and undo clicks go to a listener built with this adapter, the row data and the
 * holder.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.swap.item.SwapPendingOrderUndoClickListener;
import swap.settings.util.SwapUiUtils;
import app.trade.undo.UndoCallback;
import app.util2.NumberUtil;

import java.util.List;

public class SwapPendingOrderAdapter extends BaseQuickAdapter {
    /**
     * Fixed at construction, so one adapter instance shows either the undo controls or the status
     * text on every row.
     */
    public boolean undoable;
    /**
     * Held as a public field. convert does not call it; it passes this adapter to each undo click
     * listener instead.
     */
    public UndoCallback listener;

    public SwapPendingOrderAdapter(UndoCallback listener, @Nullable
            List<TradingOrderData> data, boolean undoable) {
        super(2131558730, (List)null);
        this.undoable = undoable;
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object dataInput) {
        TradingOrderData data = (TradingOrderData)dataInput;
        holder.setText(2131362232, data.getName());
        boolean isOpenLong = data.isBuyDirection();
        holder.setText(2131362229, SwapUiUtils.getOrderDirectionText(data.getType()));
        holder.setTextColor(2131362229,
                data.isBuyDirection() ? AppUtils.getColor2(2131099730)
                : AppUtils.getColor2(2131099787));
        holder.setBackgroundRes(2131362231,
                isOpenLong ? 2131231435 :
                2131231440);
        holder.setTextColor(2131362231,
                isOpenLong ? AppUtils.getColor2(2131099730)
                        : AppUtils.getColor2(2131099787));
        holder.setText(2131362231, String.format("%sX",data.getLeverage()));
        holder.setText(2131362920, SwapUiUtils.getMarginModeText(data.getMargin_mode()));
        // The visibility flag is true only when the margin mode string is non-empty.
        holder.setGone(2131362920, !TextUtils.isEmpty(data.getMargin_mode()));
        String unitText = SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset());
        holder.setText(2131362379, AppUtils.formatTimestampString(data.getOrder_time(), "MM-dd  HH:mm:ss"));
        holder.setText(2131363302, SwapUiUtils.getPriceTypeText(data.getPrice_type(),
                data.getTri_type()));
        holder.setText(2131362382, AppUtils.formatTwoArgString(data.getVolume(), unitText));
        String price = data.getPrice();
        // A price of zero or below shows "--", and positive prices are normalized. The matched
        // average price below follows the same rule.
        holder.setText(2131362376,
                NumberUtil.isPositive(price) ? NumberUtil.normalizeDecimal(price) : "--");
        holder.setText(2131362290, AppUtils.formatTwoArgString(data.getMatch_volume(), unitText));
        String mean_price = data.getMatch_average();
        holder.setText(2131361983,
                NumberUtil.isPositive(mean_price) ? NumberUtil.normalizeDecimal(mean_price) : "--");
        // With no trigger direction, both trigger views get false and the four matched-volume and
        // average-price views get true. With a trigger direction, every one of these flags is
        // inverted.
        if (TextUtils.isEmpty(data.getTri_direction())) {
            holder.setGone(2131363740, false);
            holder.setGone(2131363741, false);
            holder.setGone(2131362289, true);
            holder.setGone(2131362290, true);
            holder.setGone(2131361984, true);
            holder.setGone(2131361983, true);
        } else {
            holder.setGone(2131363740, true);
            holder.setGone(2131363741, true);
            holder.setGone(2131362289, false);
            holder.setGone(2131362290, false);
            holder.setGone(2131361984, false);
            holder.setGone(2131361983, false);
            // Only "up" and "down" are recognized, giving "≥" or "≤" before the normalized trigger
            // price. Any other non-empty value leaves that text unset in this bind.
            if (TextUtils.equals("up", data.getTri_direction())) {
                holder.setText(2131363741,
                        String.format("≥%1$s", NumberUtil.normalizeDecimal(data.getTri_price())));
            } else if (TextUtils.equals("down", data.getTri_direction())) {
                holder.setText(2131363741,
                        String.format("≤%1$s", NumberUtil.normalizeDecimal(data.getTri_price())));
            }
        }

        // Progress visibility follows the row's undo-in-progress flag. Each bind sets a fresh
        // click listener carrying this row's data and holder, so a recycled view acts on the item
        // it now shows.
        if (undoable) {
            holder.setVisible(2131362196, data.isUndoInProgress());
            holder.setGone(2131363112, false);
            holder.setOnClickListener(2131362380, new SwapPendingOrderUndoClickListener(this, data, holder));
        } else {
            // In this branch undoable is false, so the undo button and the progress view get false
            // and the status view gets true.
            holder.setGone(2131362380, undoable);
            holder.setGone(2131362196, undoable);
            holder.setGone(2131363112, !undoable);
            String status = SwapUiUtils.getStatusText(data.getState(), data.isTriType());
            holder.setText(2131363112, status);
        }
    }
}
