/*
 * Abstract LinearLayout base whose only behaviour is a selection reset: subclasses implement
 * clearSelection, and refresh delegates to it unchanged.
 */
package com.zentatix.android.derivatives.swap.inf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public abstract class ISelectPercentageLayout extends LinearLayout {
    /**
     * Both constructors only forward to LinearLayout, so the view can be inflated from XML with or
     * without a default style attribute.
     */
    public ISelectPercentageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ISelectPercentageLayout(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void clearSelection();

    /** Drops the chosen percentage once the typed value no longer matches it. */
    public void refresh() {
        clearSelection();
    }
}
