/*
 * Shows mixed rows in one list by delegating each row to an ItemProvider. getDefItemViewType asks
 * the providers in the order they were added and uses the index of the first match as the view
 * type. onCreateDefViewHolder uses that index to pick the provider's layout. onBindViewHolder
 * passes the row's data item to the same provider's convert. Header and other fixed rows go to the
 * base class unchanged.
 */
package com.zentatix.android.base.component.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.provider.ItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type list: each item is shown by the first registered provider whose matchesItem accepts
 * it, and the provider's index is the row's view type.
 */
public abstract class BaseProviderMultiAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    public final List<ItemProvider<T, V>> providers = new ArrayList<>();

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        // The layout id 0 is never inflated for data rows, because each provider supplies its own
        // layout.
        super(0, data);
    }

    @SuppressWarnings("unchecked")
    public void addItemProvider(ItemProvider provider) {
        providers.add(provider);
    }

    /**
     * An item that no provider accepts has no row type and fails when its row is made.
     */
    @Override
    public int getDefItemViewType(int position) {
        T item = data.get(position);
        for (int i = 0; i < providers.size(); i++) {
            // The order of registration matters. With providers [text, image] and an item both
            // accept, the row type is 0.
            if (providers.get(i).matchesItem(item, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No ItemProvider for item at " + position + ": " + item);
    }

    @Override
    public V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // viewType is a provider index here, valid only while the provider list is unchanged.
        return createBaseViewHolder(parent, providers.get(viewType).getItemLayoutId());
    }

    @Override
    public void onBindViewHolder(@NonNull V holder, int position) {
        int viewType = holder.getItemViewType();
        // Headers, footers and other fixed rows keep the base binding and never reach a provider.
        if (isFixedViewType(viewType)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        holder.adapter = this;
        // Adapter positions count headers, but data does not. With one header, adapter position 3
        // binds data item 2.
        int index = position - getHeaderLayoutCount();
        providers.get(viewType).convert(holder, data.get(index), index);
    }

    @Override
    public void convert(@NonNull V helper, T item) {
        // Rows are bound by their provider in onBindViewHolder.
    }
}
