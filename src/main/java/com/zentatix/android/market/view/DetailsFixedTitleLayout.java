/*
 * Builds its three child views in code and adds them in a horizontal row, title then subtitle then
 * icon; no layout file is used.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Fixed title bar of the market details page: the pair (title and " /base" subtitle) and the
 * switch icon next to it.
 */
public class DetailsFixedTitleLayout extends LinearLayout {
    public TextView titleText;
    public TextView subTitleText;
    public ImageView titleIcon;

    public DetailsFixedTitleLayout(Context context) {
        this(context, null);
    }

    public DetailsFixedTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are added in this order, so they sit left to right as title, subtitle, icon.
        setOrientation(HORIZONTAL);
        titleText = new TextView(context);
        addView(titleText);
        subTitleText = new TextView(context);
        addView(subTitleText);
        titleIcon = new ImageView(context);
        addView(titleIcon);
    }
}
