/*
 * Inflates the spot detail header layout into this ConstraintLayout and exposes its six price text
 * views as public fields for other code to fill in. It has no click handling or state of its own.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.market.R;

public class SpotInfoHeadView extends ConstraintLayout {
    public TextView currentPriceText;
    public TextView currentExRatePriceText;
    public TextView currentChangeText;
    public TextView highestPriceText;
    public TextView lowestPriceText;
    public TextView h24PriceText;

    public SpotInfoHeadView(Context context) {
        super(context);
        this.initViews(context);
    }

    public SpotInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public SpotInfoHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * Every constructor calls this once. Because the layout is inflated with this as its root, the
     * lookups below find the children that were just attached.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_details_spotinfo_headview, this);
        this.currentPriceText = findViewById(R.id.currentPriceTV);
        this.currentExRatePriceText = findViewById(R.id.currentExRatePriceTV);
        this.currentChangeText = findViewById(R.id.currentChangeTV);
        this.highestPriceText = findViewById(R.id.highestPriceTV);
        this.lowestPriceText = findViewById(R.id.lowestPriceTV);
        this.h24PriceText = findViewById(R.id.h24PriceTV);
    }
}
