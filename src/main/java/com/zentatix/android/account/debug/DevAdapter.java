/*
 * Adapter for the developer menu list: each row is inflated from listitem_developer_layout and
 * shows one DeveloperData entry, with rows supplied later through setNewData by DevDialog.
 */
package com.zentatix.android.account.debug;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import java.util.List;

public class DevAdapter extends BaseQuickAdapter<DeveloperData, BaseViewHolder> {
    public DevAdapter(@Nullable List<DeveloperData> data) {
        super(R.layout.listitem_developer_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeveloperData item) {
        // The name goes to the label and isSelected to the checkable view.
        helper.setText(R.id.itemName, item.name);
        helper.setChecked(R.id.itemValue, item.isSelected);
    }
}
