/*
 * Shows past search strings as a horizontal row of chips, one plain String per item. The
 * constructor replaces the field's initial spacing of 0 with 8 dp, and convert applies that
 * spacing by position so the first chip has no left gap and the last has no right gap.
 */
package com.zentatix.android.asset.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;

import java.util.List;

public class SearchCoinHistoryAdapter extends BaseQuickAdapter {

    public int itemSpacing = 0;

    public SearchCoinHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.listitem_search_coin_history_layout, null);
        itemSpacing = AppUtils.dpToPx(8.0F);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        final String history = (String) item;
        final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The position is read during binding to pick margins; with a single item, only the
        // first-item case applies.
        final int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 0) {
            layoutParams.setMargins(0, 0, itemSpacing, 0);
        } else if (adapterPosition == (getItemCount() - 1)) {
            layoutParams.setMargins(itemSpacing, 0, 0, 0);
        } else {
            layoutParams.setMargins(itemSpacing, 0, itemSpacing, 0);
        }
        helper.itemView.setLayoutParams(layoutParams);
        // The string is shown as is, without trimming or formatting.
        helper.setText(R.id.itemContent, history);
    }


}
