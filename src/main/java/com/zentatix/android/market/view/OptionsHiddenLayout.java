/*
 * A ConstraintLayout that hands its measuring to a HiddenLayoutMeasurer posted from the
 * constructor, so the measurer runs after the view has been attached and laid out. expandedHeight
 * holds the height to return to, and collapse shrinks the view to one pixel through its current
 * layout params.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.market.landscape.HiddenLayoutMeasurer;

/**
 * Block of extra market info that starts collapsed (height 1) and is expanded to its measured
 * height, expandedHeight, on a tap of its header.
 */
public class OptionsHiddenLayout extends ConstraintLayout {
    public int expandedHeight;

    public OptionsHiddenLayout(Context context) {
        this(context, null);
    }

    public OptionsHiddenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // measured once laid out, then collapsed
        post(new HiddenLayoutMeasurer(this));
    }

    /**
     * This does nothing while the view has no layout params, as before it is added to a parent;
     * setLayoutParams is called again so that the new height triggers a new layout.
     */
    public void collapse() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = 1;
            setLayoutParams(params);
        }
    }
}
