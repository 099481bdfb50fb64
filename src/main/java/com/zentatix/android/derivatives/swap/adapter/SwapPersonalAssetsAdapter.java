/*
 * A multi-type adapter for the personal assets list that registers five item delegates, each
 * handling its own row type.
 */
package com.zentatix.android.derivatives.swap.adapter;

import androidx.annotation.Nullable;

import com.zentatix.android.base.component.adapter.BaseProviderMultiAdapter;
import com.zentatix.android.base.component.adapter.BaseViewHolder;

import app.swap.item.EmptyItemDelegate;
import app.swap.item.SwapAccountPositionItemDelegate;
import app.swap.item.SwapAssetBalanceItemDelegate;
import app.swap.item.SwapMixedMarginSwitchItemDelegate;
import app.swap.item.SwapPersonalAssetsItemDelegate;

import java.util.List;

public class SwapPersonalAssetsAdapter extends BaseProviderMultiAdapter<Object,BaseViewHolder> {
    public SwapPersonalAssetsAdapter(@Nullable List<Object> data,boolean isLogin) {
        super(null);
        // The login state is fixed at construction and given only to the first three delegates.
        // The balance and empty delegates take no arguments.
        this.addItemProvider(new SwapPersonalAssetsItemDelegate(isLogin));
        this.addItemProvider(new SwapMixedMarginSwitchItemDelegate(isLogin));
        this.addItemProvider(new SwapAccountPositionItemDelegate(isLogin));
        this.addItemProvider(new SwapAssetBalanceItemDelegate());
        this.addItemProvider(new EmptyItemDelegate());
    }

}
