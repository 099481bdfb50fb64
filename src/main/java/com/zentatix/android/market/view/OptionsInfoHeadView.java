/*
 * Inflates the options detail header layout into this view and keeps public references to its
 * price, index and Greek text views so other code can fill them in. The switch image and the
 * hidden info section both toggle the collapsed flag on click. Each toggle swaps the arrow
 * drawable and animates the hidden section's height between 1 and the expandedHeight reported by
 * that section.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.market.R;

import app.util3.FragmentUtils;

public class OptionsInfoHeadView extends ConstraintLayout implements View.OnClickListener {
    public TextView currentPriceText;
    public TextView currentExRatePriceText;
    public TextView currentExRatePriceSign;
    public TextView currentChangeText;
    public TextView markPriceText;
    public TextView highestPriceText;
    public TextView lowestPriceText;
    public TextView h24PriceText;
    public OptionsHiddenLayout hiddenInfoLayout;
    public TextView spotIndexText;
    public TextView leverRatioText;
    public TextView deltaText;
    public TextView gammaText;
    public TextView thetaText;
    public TextView vegaText;
    public ImageView hiddenInfoSwitchImage;
    // The hidden info section starts collapsed.
    public boolean collapsed = true;

    public OptionsInfoHeadView(Context context) {
        super(context);
        this.initViews(context);
    }

    public OptionsInfoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public OptionsInfoHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    /**
     * All three constructors call this. Inflating with this as the root attaches the layout's
     * children to this view, so every findViewById below must run after the inflate. Listeners go
     * on both the arrow and the hidden section, so tapping either one toggles it.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_details_optionsinfo_headview, this);
        this.currentPriceText = findViewById(R.id.currentPriceTV);
        this.currentExRatePriceText = findViewById(R.id.currentExRatePriceTV);
        this.currentExRatePriceSign = findViewById(R.id.currentExRatePriceSign);
        this.currentChangeText = findViewById(R.id.currentChangeTV);
        this.markPriceText = findViewById(R.id.markPriceTV);
        this.highestPriceText = findViewById(R.id.highestPriceTV);
        this.lowestPriceText = findViewById(R.id.lowestPriceTV);
        this.h24PriceText = findViewById(R.id.h24PriceTV);
        this.hiddenInfoLayout = findViewById(R.id.hiddenInfoLayout);
        this.spotIndexText = findViewById(R.id.sportIndexTV);
        this.leverRatioText = findViewById(R.id.leverRatioTV);
        this.deltaText = findViewById(R.id.deltaTV);
        this.gammaText = findViewById(R.id.gammaTV);
        this.thetaText = findViewById(R.id.thetaTV);
        this.vegaText = findViewById(R.id.vegaTV);
        this.hiddenInfoSwitchImage = findViewById(R.id.hiddenInfoSwitchIV);
        this.hiddenInfoSwitchImage.setOnClickListener(this);
        this.hiddenInfoLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (v == this.hiddenInfoSwitchImage || v == this.hiddenInfoLayout) {
            boolean temp = !this.collapsed;
            this.collapsed = temp;
            // The flag is flipped first, so the drawable matches the new state: down once
            // collapsed, up once expanded.
            int resId = temp? R.drawable.bwic_options_details_info_down : R.drawable.bwic_options_details_info_up;
            this.hiddenInfoSwitchImage.setImageResource(resId);
            // On the first click, collapsed goes from true to false, so the section grows from 1
            // to expandedHeight. The next click shrinks it from expandedHeight back to 1.
            int height = this.hiddenInfoLayout.expandedHeight;
            if (this.collapsed) {
                FragmentUtils.animateHeight(this.hiddenInfoLayout, height, 1).start();
            } else {
                FragmentUtils.animateHeight(this.hiddenInfoLayout, 1, height).start();
            }
        }
    }
}
