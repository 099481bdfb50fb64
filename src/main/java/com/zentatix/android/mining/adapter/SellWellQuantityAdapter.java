/*
 * Shows session cards sized so two fit across the screen. Each card shows package size with quote
 * asset, the minimum position, current over maximum volume, and the fee with base asset. The card
 * at selectedPosition gets the selected background, the selected ticket and white text on all
 * seven text views. The others get the unselected background and ticket, black values and gray
 * titles. Width and margins are reapplied on every bind.
 */
package com.zentatix.android.mining.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;
import com.zentatix.android.mining.data.SessionItemData;

import app.common.util.AppUtils;

import java.util.List;

public class SellWellQuantityAdapter extends BaseQuickAdapter {
    public int itemWidth, itemSpacing;
    public int selectedPosition = 0;
    public int edgeMargin;

    public SellWellQuantityAdapter(@Nullable List<SessionItemData> data) {
        super(R.layout.listitem_well_quantity, null);
        edgeMargin = AppUtils.dpToPx(24.0F);
        itemSpacing = AppUtils.dpToPx(16.0F);
        int parent = AppUtils.getScreenWidth();
        int padding = AppUtils.dpToPx(40.0F);
        // Width subtracts one 24dp edge margin, two 16dp gaps and 40dp of padding, then halves.
        // For example, 1080px at 3x density gives (1080 − 72 − 96 − 120) / 2 = 396px.
        itemWidth = (parent - edgeMargin - itemSpacing * 2 - padding) / 2;
        // Halved to 8dp so the margins of two neighbouring cards add up to one 16dp gap.
        itemSpacing = itemSpacing / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        SessionItemData data = (SessionItemData) item;
        helper.setText(R.id.tvQuantity, String.format("%s %s", data.getPackage_size(), data.getQuote_asset()));
        helper.setText(R.id.tvMinBid, String.format("≥%s", data.getMin_position()));
        helper.setText(R.id.tvQuantityTotal, String.format("%s/%s", data.getCurrent_volume(), data.getMax_volume()));
        helper.setText(R.id.tvMinAmount, String.format("%s %s", data.getFee(), data.getBase_asset()));
        int position = helper.getAdapterPosition();
        // Both branches set every text colour and both backgrounds, because a recycled card keeps
        // whatever colours its previous bind gave it.
        if (selectedPosition == position) {
            helper.setBackgroundResource(R.id.cardItem, R.drawable.well_selected_bg);
            helper.setBackgroundResource(R.id.imgTicket, R.drawable.icon_ticket_select);

            int textColorSelect = AppUtils.getColor2(R.color.white);
            helper.setTextColor(R.id.tvQuantity, textColorSelect);
            helper.setTextColor(R.id.tvMinBidTitle, textColorSelect);
            helper.setTextColor(R.id.tvMinBid, textColorSelect);
            helper.setTextColor(R.id.tvTotalTitle, textColorSelect);
            helper.setTextColor(R.id.tvQuantityTotal, textColorSelect);
            helper.setTextColor(R.id.tvMinAmountTitle, textColorSelect);
            helper.setTextColor(R.id.tvMinAmount, textColorSelect);
        } else {
            helper.setBackgroundResource(R.id.cardItem, R.drawable.card_un_selected_bg);
            helper.setBackgroundResource(R.id.imgTicket, R.drawable.icon_ticket_un_select);
            int textColorNormal = AppUtils.getColor2(R.color.text_black_color);
            int textColorTitle = AppUtils.getColor2(R.color.text_gray_color);

            helper.setTextColor(R.id.tvQuantity, textColorNormal);
            helper.setTextColor(R.id.tvMinBidTitle, textColorTitle);
            helper.setTextColor(R.id.tvMinBid, textColorNormal);
            helper.setTextColor(R.id.tvTotalTitle, textColorTitle);
            helper.setTextColor(R.id.tvQuantityTotal, textColorNormal);
            helper.setTextColor(R.id.tvMinAmountTitle, textColorTitle);
            helper.setTextColor(R.id.tvMinAmount, textColorNormal);
        }
        //layout margin;
        ViewGroup cardView = helper.getView(R.id.cardItem);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.width = itemWidth;
        // The first card carries the 24dp edge margin on its left and the last card on its right,
        // while middle cards get 8dp on each side. With a single item, the first-card branch
        // applies.
        if (position == 0) {//第一个
            layoutParams.setMargins(edgeMargin, 0, itemSpacing, 0);
        } else if (position == getItemCount() - 1) {//最后一个
            layoutParams.setMargins(itemSpacing, 0, edgeMargin, 0);
        } else {
            layoutParams.setMargins(itemSpacing, 0, itemSpacing, 0);
        }
        cardView.setLayoutParams(layoutParams);
    }
}
