/*
 * Binds one open-position card and wires its buttons. Long or short decides the colors of the mode
 * label and the leverage badge. Margin mode, cross type and volumes decide what the liquidation
 * price, margin, profit and rate fields show. The closing state and the available volume decide
 * which action buttons are enabled and clickable. Clicks are registered by view id through
 * addOnClickListener, so the hosting screen handles them via the base adapter.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;

import com.zentatix.android.R;

import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;

import java.util.List;

public class SwapOpenPositionsOrderAdapter extends BaseQuickAdapter {
    /**
     * Defaults to true, and only the three-argument constructor can clear it. When it is false,
     * convert never touches the mark view, so a recycled view keeps whatever visibility it already
     * had.
     */
    public boolean showFirstItemMark = true;
    /**
     * When false, the adjust-margin button gets a click listener and its visibility call receives
     * true. When true, it gets neither.
     */
    public boolean showActionButton;

    public SwapOpenPositionsOrderAdapter(@Nullable List<SwapOPTData> data, boolean showActionButton) {
        super(2131558729, (List)null);
        this.showActionButton = showActionButton;
    }

    public SwapOpenPositionsOrderAdapter(@Nullable List<SwapOPTData> data, boolean showFirstItemMark
            , boolean showActionButton) {
        super(2131558729, (List)null);
        this.showFirstItemMark = showFirstItemMark;
        this.showActionButton = showActionButton;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Object dataInput) {

        SwapOPTData data = (SwapOPTData)dataInput;
        holder.setText(2131362232, data.getName());
        // One flag drives both views: long uses the first color and background pair, and anything
        // else uses the second, so the mode text and the leverage badge always agree.
        boolean isOpenLong = data.isOpenLong();
        holder.setText(2131362229, SwapUiUtils.getOpenModeText(data.getOpen_mode()));
        holder.setTextColor(2131362229,
                isOpenLong ? AppUtils.getColor2(2131099730)
                        : AppUtils.getColor2(2131099787));
        holder.setBackgroundRes(2131362231,
                isOpenLong ? 2131231435 :
                        2131231440);
        holder.setTextColor(2131362231,
                isOpenLong ? AppUtils.getColor2(2131099730)
                        : AppUtils.getColor2(2131099787));
        holder.setText(2131362231, String.format("%sX",data.getLeverage2()));
        // Margin mode 1 picks one label and every other value picks the other. The visibility call
        // below passes margin_mode > 0, so a mode of 0 is handled differently from 2, even though
        // 2 shares the non-1 label.
        holder.setText(2131362920,
                AppUtils.getString(data.getMargin_mode() == 1 ? 2131821009
                : 2131820742));
        holder.setGone(2131362920, data.getMargin_mode() > 0);
        holder.setText(2131363209, AppUtils.getStringWithArgs(2131821764, data.getS_id()));
        holder.setText(R.id.how_use_tips, AppUtils.getStringWithArgs(2131820961, AppUtils.getString(2131822190)));
        String sp = data.getLiquidate_price();
        // Only margin mode 1 with cross type 2, 3 or 4 replaces the liquidation price with "--".
        // For example, mode 1 with cross type 1, or mode 2 with any cross type, shows the server
        // value unchanged.
        if (data.getMargin_mode() == 1 && (data.getCross_type() == 2 || data.getCross_type() == 3 || data.getCross_type() == 4)) {
            sp = "--";
        }
        holder.setText(2131362394, sp);
        holder.setText(2131362923, TextUtil.formatPair(data.getPosition_margin(), data.getBase_asset()));
        // The margin-detail button is registered for clicks only when the detail list has entries.
        // An empty list gets no listener.
        boolean hasMarginDetail = AppUtils.isListNotEmpty(data.getPosition_margin_detail());
        holder.setGone(R.id.margin_btn, hasMarginDetail);
        if(hasMarginDetail){
            holder.addOnClickListener(R.id.margin_btn);

        }
        holder.setText(2131361987, AppUtils.getStringWithArgs(2131821988, AppUtils.getString(2131820655), AppUtils.getString(2131822190)));
        holder.setText(2131361988, data.getUser_avg_open_price());

        holder.setText(2131363045, AppUtils.getStringWithArgs(2131821988, AppUtils.getString(2131821411), SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset())));
        holder.setText(2131363046, data.getPositionVol());
        holder.setText(2131361800, AppUtils.getStringWithArgs(2131821988, AppUtils.getString(2131821204), SwapUiUtils.getVolUnitLabel(data.getUnderlying_asset())));
        holder.setText(2131361801, data.getAvailableVol());
        holder.setText(R.id.fpl_tv, AppUtils.getStringWithArgs(2131821988, AppUtils.getString(2131821650), AppUtils.getString(2131822190)));
        String open_profit = data.getOpen_profit();
        // Zero profit gets a neutral color. Any value that is neither positive nor zero, negative
        // included, takes the third color.
        holder.setTextColor(2131362471,
                NumberUtil.isPositive(open_profit) ? AppUtils.getColor2(2131099730)
                        : NumberUtil.isZero(open_profit) ? AppUtils.getColor2(2131099772)
                          : AppUtils.getColor2(2131099787));
        holder.setText(2131362471, NumberUtil.formatWithOptionalStrip(data.getOpen_profit(), 6, true));
        String profit_rate = data.getProfit_rate();
        holder.setText(2131363306, NumberUtil.toPercentDefault(profit_rate));
        // Checked in the opposite order to the profit above, with negative first, but the outcome
        // is the same three-way split: negative, positive, otherwise neutral.
        if (NumberUtil.isNegative(profit_rate)) {
            holder.setTextColor(2131363306, AppUtils.getColor2(2131099787));
        } else if (NumberUtil.isPositive(profit_rate)) {
            holder.setTextColor(2131363306, AppUtils.getColor2(2131099730));
        } else {
            holder.setTextColor(2131363306, AppUtils.getColor2(2131099772));
        }

        // Adding is allowed only when the data marks it available and the position is not closing.
        // The same condition sets the alpha below, so a disabled button is drawn at half opacity.
        if (data.isAdd_pos_available() && !data.isClosing()) {
            holder.setEnabled(R.id.add_margin_btn, true);
            holder.addOnClickListener(R.id.add_margin_btn);
        } else {
            holder.setEnabled(R.id.add_margin_btn, false);
        }
        float addPosAlpha = data.isAdd_pos_available() && !data.isClosing() ? 1f : 0.5f;
        holder.getView(R.id.add_margin_btn)
                .setAlpha(addPosAlpha);
        if (!showActionButton) {
            holder.addOnClickListener(R.id.adjust_margin_btn);
        }
        holder.setGone(R.id.adjust_margin_btn, !showActionButton);

        // When this view exists it is always hidden, and it only serves as the gate for reading
        // the profit and loss plan lists. When it is null, hasMarginBtn stays false even if both
        // lists have entries.
        TextView marginBtn = (TextView) holder.getView(2131363700);
        boolean hasMarginBtn = false;
        if (marginBtn != null) {
            boolean hasPlan = AppUtils.isListNotEmpty(data.getProfit_list());
            boolean hasPlanLoss = AppUtils.isListNotEmpty(data.getLoss_list());
            hasMarginBtn = hasPlan || hasPlanLoss;
            marginBtn.setVisibility(View.GONE);
        }
        // Either a profit plan or a loss plan is enough to pass true for the plans view and to
        // register the all-plans button. With neither, no listener is added.
        if (hasMarginBtn) {
            holder.setGone(2131363698, true);
            holder.addOnClickListener(R.id.all_profit_loss_btn);
        } else {
            holder.setGone(2131363698, false);
        }
        // Marks only the row whose adapter position minus the header count is zero.
        if (showFirstItemMark) {
            holder.setGone(2131362713, (holder.getAdapterPosition() - getHeaderLayoutCount()) == 0);
        }

        // A position can be closed only when its available volume is above zero. A value of "0",
        // or a closing flag, greys all three close-related buttons and leaves them disabled
        // without listeners.
        boolean canClose = NumberUtil.isPositive(data.getAvailableVol());
        holder.setTextColor(R.id.liquidation_btn, AppUtils.getColor2(data.isClosing() || !canClose ? 2131099773 : 2131099756));
        holder.setTextColor(R.id.all_btn_close, AppUtils.getColor2(data.isClosing() || !canClose ? 2131099773 : 2131099756));
        holder.setTextColor(R.id.stop_profit_loss_btn, AppUtils.getColor2(data.isClosing() || !canClose ? 2131099773 : 2131099756));
        if (data.isClosing() || !canClose) {
            holder.setEnabled(R.id.liquidation_btn, false);
            holder.setEnabled(R.id.all_btn_close, false);
            holder.setEnabled(R.id.stop_profit_loss_btn, false);
        } else {
            holder.setEnabled(R.id.liquidation_btn, true);
            holder.addOnClickListener(R.id.liquidation_btn);
            holder.setEnabled(R.id.all_btn_close, true);
            holder.addOnClickListener(R.id.all_btn_close);
            holder.setEnabled(R.id.stop_profit_loss_btn, true);
            holder.addOnClickListener(R.id.stop_profit_loss_btn);
        }

        // These five listeners are added on every bind, whatever the position state.
        holder.addOnClickListener(R.id.adl_tv);
        holder.addOnClickListener(R.id.swap_sell_full);
        holder.addOnClickListener(R.id.fpl_tv);
        holder.addOnClickListener(R.id.share_btn);
        holder.addOnClickListener(R.id.how_use_tips);
    }

}
