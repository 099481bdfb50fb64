/*
 * Inflates the swap detail header layout into this ConstraintLayout and exposes its price text
 * views as public fields. These cover the current price, the exchange-rate price and its sign, the
 * change, the mark price, and the high, low and 24h values. It only holds references and has no
 * click handling or state of its own.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.market.R;

public class SwapInfoHeadView extends ConstraintLayout {
    public TextView currentPriceText;
    public TextView currentExRatePriceText;
    public TextView currentExRatePriceSign;
    public TextView currentChangeText;
    public TextView markPriceText;
    public TextView highestPriceText;
    public TextView lowestPriceText;
    public TextView h24PriceText;

    public SwapInfoHeadView(Context context) {
        super(context);
        this.initViews(context);
    }

    public SwapInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public SwapInfoHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * Every constructor calls this. The inflate must come first, because each findViewById
     * searches the children that the inflate attaches to this view.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_details_swapinfo_headview, this);
        this.currentPriceText = findViewById(R.id.currentPriceTV);
        this.currentExRatePriceText = findViewById(R.id.currentExRatePriceTV);
        this.currentExRatePriceSign = findViewById(R.id.currentExRatePriceSign);
        this.currentChangeText = findViewById(R.id.currentChangeTV);
        this.markPriceText = findViewById(R.id.markPriceTV);
        this.highestPriceText = findViewById(R.id.highestPriceTV);
        this.lowestPriceText = findViewById(R.id.lowestPriceTV);
        this.h24PriceText = findViewById(R.id.h24PriceTV);
    }
}
