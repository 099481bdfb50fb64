/*
 * Binds rows of take-profit/stop-loss orders in a detail list. Each TradingOrderData row shows its
 * type, the trigger price above the order price, the volume and an alternating background. Each
 * row also gets an undo button whose click goes to a SwapProfitLossUndoClickListener built from
 * this adapter, the item and the holder. The constructor hands null to the base adapter rather
 * than its data argument.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.derivatives.swap.presenter.SwapProfitLossDetailsPresenter;
import com.zentatix.android.spot.data.TradingOrderData;

import app.common.util.AppUtils;
import app.swap.item.SwapProfitLossUndoClickListener;
import swap.settings.util.SwapUiUtils;

import java.util.List;

public class SwapProfitLossListDetailAdapter extends BaseQuickAdapter {
    public SwapProfitLossDetailsPresenter presenter;

    public SwapProfitLossListDetailAdapter(SwapProfitLossDetailsPresenter presenter, @Nullable List<TradingOrderData> data) {
        super(R.layout.v2_swap_profit_loss_list_detail_item, null);
        this.presenter = presenter;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object o) {
        // Every bound item must be a TradingOrderData, otherwise the cast throws
        // ClassCastException.
        TradingOrderData item = (TradingOrderData) o;
        int position = helper.getAdapterPosition();
        // The same test on adapter position 0 drives all four views, so the first row shows its
        // labels differently from the rows below it.
        helper.setGone(R.id.face_value_unit, position == 0);
        helper.setGone(R.id.profit_type_label, position == 0);
        helper.setGone(R.id.volume_label, position == 0);
        helper.setGone(R.id.tri_type_label, position == 0);

        if (position == 0) {
            // Only the first row sets the volume label text, with the unit taken from the item's
            // underlying asset.
            helper.setText(R.id.volume_label, AppUtils.getFormattedString(R.string.format_profit_loss_volume_label, SwapUiUtils.getVolUnitLabel(item.getUnderlying_asset())));
        }

        // Only the exact text "profit" picks the take-profit label; any other value, including
        // null, shows the stop-loss label.
        helper.setText(R.id.profit_type, AppUtils.getString(TextUtils.equals(item.getProfit_type(), "profit") ? R.string.label_swap_tp_1 : R.string.label_swap_zs));

        String price = item.getPrice();

        // For a market order the numeric price is replaced by the market-price label.
        if (TextUtils.equals(item.getPrice_type(), "market")) {
            price = AppUtils.getString(R.string.label_price_market);
        }

        // The trigger price goes on the first line and the price on the second, so trigger "105.5"
        // with a market order shows "105.5" over the market label.
        helper.setText(R.id.tri_price_label, String.format("%1$s\n%2$s", item.getTri_price(), price));
        helper.setText(R.id.volume, item.getDisplayVolume());
        // Even positions (0, 2, …) use the secondary ground colour and odd ones the page
        // background.
        helper.setBackgroundColor(R.id.item_container, AppUtils.getColor2(position % 2 == 0 ? R.color.pc_main_ground_secondary : R.color.main_page_background));

        // The progress bar and the undo button take opposite flags, so while an undo runs the
        // spinner stands in for the button.
        helper.setVisible(R.id.item_progress_bar, item.isUndoInProgress());
        helper.setVisible(R.id.undo_button, !item.isUndoInProgress());

        // A new listener is attached on every bind, so a recycled holder always points at its
        // current item.
        helper.setOnClickListener(R.id.undo_button, new SwapProfitLossUndoClickListener(this, item, helper));
    }
}
