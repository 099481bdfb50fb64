/*
 * Implements the RecyclerView library's ListUpdateCallback interface, whose four methods are where
 * DiffUtil reports a diff result as batched insert, remove, move and change operations given by
 * adapter positions and counts.
 */
package com.zentatix.android.base.component.adapter.diff;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

public final class BaseQuickAdapterListUpdateCallback implements ListUpdateCallback {
    @Override
    public void onInserted(int position, int count) {
      throw null;
    }

    @Override
    public void onRemoved(int position, int count) {
      throw null;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
      throw null;
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
      throw null;
    }
}
