/*
 * Wraps one text view from an inflated layout and lets callers attach a click listener to it.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlveDorFilterOrderView extends FrameLayout {

    public TextView filterTV;

    public AlveDorFilterOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views to this frame, so findViewById
        // below searches them.
        LayoutInflater.from(context).inflate(2131558757, this);
        filterTV = findViewById(R.id.mp_filter_order_view);
    }

    public AlveDorFilterOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131558757, this);
        filterTV = findViewById(R.id.mp_filter_order_view);
    }

    public void setFilterPendingOrderLisenter(View.OnClickListener lisenter){
        // filterTV is null when the inflated layout lacks that id, and then the listener is
        // dropped without notice.
        if(filterTV != null){
            filterTV.setOnClickListener(lisenter);
        }
    }
}
