/*
 * Inflates a header bar with two text actions, a pending-order filter and one-click closing.
 * Callers attach click listeners and toggle the closing action's visibility through setters. Each
 * setter does nothing when the view was not found after inflation. Both constructors run the same
 * inflation, so the fields are set before any setter can be called.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwapFilterOrderView extends FrameLayout {
    public TextView oneClickClosingTV;
    public TextView pendingOrderTV;

    public SwapFilterOrderView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    /**
     * Both constructors call this method, so the header's content is inflated the same way
     * whichever one is used.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131558795, this);
        this.pendingOrderTV = findViewById(2131362452);
        this.oneClickClosingTV = findViewById(2131363873);
    }

    /**
     * Passes the listener straight to the pending-order text; a later call replaces the earlier
     * listener.
     */
    public void setFilterPendingOrderLisenter(OnClickListener onClickListener) {
        TextView textView = this.pendingOrderTV;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
    }

    public void setOneClickClosingListener(OnClickListener onClickListener) {
        TextView textView = this.oneClickClosingTV;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
    }

    public SwapFilterOrderView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    /**
     * GONE is used instead of INVISIBLE, so the hidden action also gives up its space in the bar.
     */
    public void setOneClickVisible(boolean visible) {
        TextView textView = this.oneClickClosingTV;
        if (textView != null) {
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
