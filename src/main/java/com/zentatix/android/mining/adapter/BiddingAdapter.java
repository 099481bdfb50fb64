/*
 * Shows bid prices as fixed-width cards sized so three fit across the screen. Each price is joined
 * with unit through formatTwoArgString. The card at selectedPosition gets the selected background
 * and white text, and the others get the unselected style.
 */
package com.zentatix.android.mining.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;

import java.util.List;

public class BiddingAdapter extends BaseQuickAdapter {
    public int itemWidth, itemSpacing;
    public int selectedPosition = 0;
    public String unit;

    public BiddingAdapter(@Nullable List<String> data) {
        super(R.layout.listitem_bidding, null);
        itemSpacing = AppUtils.dpToPx(16.0F);
        int edgeMargin = AppUtils.dpToPx(24.0F);
        int parent = AppUtils.getScreenWidth();
        // Width is the screen minus two 24dp edge margins and two 16dp gaps, split by three. For
        // example, 1080px at 3x density gives (1080 − 144 − 96) / 3 = 280px.
        itemWidth = (parent - edgeMargin * 2 - itemSpacing * 2) / 3;
        // Halved to 8dp because each gap is made of the margins of the two neighbouring cards.
        itemSpacing = itemSpacing / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        helper.setText(R.id.tvPrice, AppUtils.formatTwoArgString((String) item, unit));
        int position = helper.getAdapterPosition();
        if (selectedPosition == position) {
            helper.setBackgroundResource(R.id.cardItem, R.drawable.bid_selected_bg);
            helper.setTextColor(R.id.tvPrice, AppUtils.getColor2(R.color.white));
        } else {
            helper.setBackgroundResource(R.id.cardItem, R.drawable.card_un_selected_bg);
            helper.setTextColor(R.id.tvPrice, AppUtils.getColor2(R.color.text_gray_color));
        }
        //layout margin;
        ViewGroup cardView = helper.getView(R.id.cardItem);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        layoutParams.width = itemWidth;
        // The first card gets only a right margin, the last only a left one, and middle cards get
        // both. Adjacent cards are then 16dp apart with no outer margin. A single item takes the
        // first branch.
        if (position == 0) {
            layoutParams.setMargins(0, 0, itemSpacing, 0);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(itemSpacing, 0, 0, 0);
        } else {
            layoutParams.setMargins(itemSpacing, 0, itemSpacing, 0);
        }
        cardView.setLayoutParams(layoutParams);
    }
}
