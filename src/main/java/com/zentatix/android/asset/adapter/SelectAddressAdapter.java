/*
 * Binds chain address rows showing name, chain and address, with a delete icon whose visibility
 * follows the deletable flag. The flag is read at bind time, so a change shows only after the list
 * is refreshed.
 */
package com.zentatix.android.asset.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.data.ChainAddressData;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import java.util.List;

/**
 * 选择币种地址列表地址
 */
public class SelectAddressAdapter extends BaseQuickAdapter {

    public boolean deletable;

    public SelectAddressAdapter(@Nullable List<ChainAddressData> data) {
        super(R.layout.listitem_select_coin_address_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        final ChainAddressData chainAddressData = (ChainAddressData) item;
        helper.setText(R.id.itemTitle, chainAddressData.getName());
        helper.setText(R.id.itemAddressName, chainAddressData.getChain());
        helper.setText(R.id.itemAddress, chainAddressData.getAddress());
        helper.setVisible(R.id.itemDeleteIV, deletable);
        // Registers the icon with the base adapter's child click handling, so delete taps reach
        // the host separately from row taps. This happens even while the icon is hidden.
        helper.addOnClickListener(R.id.itemDeleteIV);
    }

}
