/*
 * A RecyclerView with one extra method that triggers a full adapter refresh, skipped when there is
 * no adapter.
 */
package com.zentatix.android.base.component.refreshview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void notifyDataChanged() {
        // Notifying while RecyclerView computes a layout throws, so the refresh is skipped then.
        if (getAdapter() != null && !isComputingLayout()) {
            getAdapter().notifyDataSetChanged();
        }
    }


}
