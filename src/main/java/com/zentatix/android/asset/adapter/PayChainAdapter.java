/*
 * Shows the chains of pay addresses as a strip of chips, one of them selected. Selection clears
 * the flag on every item except the chosen one, stores it in selectedAddress and redraws; convert
 * reads the flags to mark the chips. When a click listener is set, choosing by position hands off
 * to setOnItemClick instead, so that click path decides the selection.
 */
package com.zentatix.android.asset.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.PayAddressData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.common.util.AppUtils;

import java.util.List;

public class PayChainAdapter extends BaseQuickAdapter {

    public PayAddressData selectedAddress;

    public PayChainAdapter(@Nullable List<PayAddressData> data) {
        super(R.layout.listitem_pay_mainchain_layout, null);
    }

    public int itemSpacing = AppUtils.dpToPx(6.0F);

    /** Marks the chain picked (its address) as the selected one. */
    public void selectedAddress(PayAddressData address) {
        // Passing -1 means the position branch never runs, so a null address clears every flag and
        // leaves nothing selected.
        setSelected(address, -1);
    }

    /**
     * Selects the address given and redraws the marks. With no address, the row at position is
     * picked as a tap would pick it, so the page shows that chain's address too.
     */
    public void setSelected(PayAddressData address, int position) {
        // With a null address and an out-of-range position, the code falls through to the loop
        // with address still null, which clears all marks.
        if (address == null && position >= 0 && position < getData().size()) {
            if (onItemClickListener != null) {
                // Returns without touching flags or selectedAddress here; the click path handles
                // the rest.
                setOnItemClick(null, position);
                return;
            }
            address = (PayAddressData) getData().get(position);
        }
        // Items are compared by identity, so only the exact object passed is marked; an equal copy
        // obtained elsewhere matches nothing.
        for (Object item : getData()) {
            ((PayAddressData) item).setSelected(item == address);
        }
        selectedAddress = address;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        final PayAddressData chainData = (PayAddressData) item;
        // Uses the same position-based margins as the other chip strips: the first chip has no
        // left gap and the last has no right gap.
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
        helper.setText(R.id.chainNameTV, chainData.getChain());
        helper.getView(R.id.chainNameTV).setSelected(chainData.isSelected());
        helper.setVisible(R.id.chainMarketer, chainData.isSelected());
    }
}
