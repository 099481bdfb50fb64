/*
 * Shows chains as a horizontal strip of selectable chips and tracks the one chosen. selectChain
 * moves the selected flag from the old chain to the new one and refreshes the list; convert then
 * reads each item's flag to mark its chip. The selectedChain field and the items' flags must
 * agree, so selection should go through selectChain.
 */
package com.zentatix.android.asset.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.ChainData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;

import java.util.List;

public class MainChainAdapter extends BaseQuickAdapter {

    public ChainData selectedChain;

    public MainChainAdapter(@Nullable List<ChainData> data) {
        super(R.layout.listitem_pay_mainchain_layout, null);
    }

    public int itemSpacing = AppUtils.dpToPx(6.0F);

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        final ChainData chainData = (ChainData) item;
        // Margins depend on position so that no outer gap sits before the first chip or after the
        // last. The first chip gets only a right gap, the last only a left gap, and the others
        // both. With a single item, the position 0 case wins and only the right gap is set.
        final ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        final int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 0) {
            layoutParams.setMargins(0, 0, itemSpacing, 0);
        } else if (adapterPosition == (getItemCount() - 1)) {
            layoutParams.setMargins(itemSpacing, 0, 0, 0);
        } else {
            layoutParams.setMargins(itemSpacing, 0, itemSpacing, 0);
        }
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.chainNameTV, chainData.getDisplay_code());
        helper.getView(R.id.chainNameTV).setSelected(chainData.isSelected());
        helper.setVisible(R.id.chainMarketer, chainData.isSelected());
    }

    public void selectChain(ChainData chainData) {
        // Choosing the chain that is already selected does nothing, not even a refresh.
        if (chainData == null) return;
        if (selectedChain != null) {
            if (selectedChain != chainData) {
                selectedChain.setSelected(false);
                chainData.setSelected(true);
                selectedChain = chainData;
                notifyDataSetChanged();
            }
        } else {
            chainData.setSelected(true);
            selectedChain = chainData;
            notifyDataSetChanged();
        }
    }
}
