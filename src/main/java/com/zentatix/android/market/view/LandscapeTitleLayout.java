/*
 * Lays out the landscape chart's title row as one horizontal line: nine text views followed by one
 * icon, all created in the constructor. Callers fill the public fields directly.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title row of the landscape chart: symbol, pair, price (and its second currency), change, 24h
 * high/low/volume, and the option switch.
 */
public class LandscapeTitleLayout extends LinearLayout {
    public TextView symbolView, pairView, priceView, secondaryPriceView, changeView, highView, lowView,
            volumeView, optionText;
    public ImageView optionIcon;

    public LandscapeTitleLayout(Context context) {
        this(context, null);
    }

    public LandscapeTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls is the left-to-right order of the row, so reordering them moves
        // the views on screen.
        symbolView = addText(context);
        pairView = addText(context);
        priceView = addText(context);
        secondaryPriceView = addText(context);
        changeView = addText(context);
        highView = addText(context);
        lowView = addText(context);
        volumeView = addText(context);
        optionText = addText(context);
        optionIcon = new ImageView(context);
        addView(optionIcon);
    }

    /**
     * Creates a text view with 8 px of horizontal padding, appends it as the last child of the row
     * and returns it so that the constructor can keep a reference to it.
     */
    public TextView addText(Context context) {
        TextView textView = new TextView(context);
        textView.setPadding(8, 0, 8, 0);
        addView(textView);
        return textView;
    }
}
