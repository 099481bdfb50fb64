/*
 * Connects an AlveDorHeaderLayout to views inside a source view. The constructor looks up four
 * required TextViews and writes them into the layout's fields. It then puts debouncing click
 * listeners on the buying and selling price layouts, and these call the layout's matching click
 * methods. unbind undoes this in reverse: it clears the stored target, nulls the layout's fields,
 * and detaches and drops both listened views. The target field also marks whether the binding is
 * still live.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the header's four text fields and both price-layout click handlers to one
 * AlveDorHeaderLayout. unbind may run only once.
 */
public class AlveDorHeaderLayout_ViewBinding implements Unbinder {
    public AlveDorHeaderLayout target;

    /**
     * Listened views are kept here so unbind can remove listeners from the same view objects that
     * received them.
     */
    public View buyingPriceView;
    public View sellingPriceView;

    @UiThread
    public AlveDorHeaderLayout_ViewBinding(AlveDorHeaderLayout target, View source) {
        this.target = target;

        target.volumeTitle = Utils.findRequiredViewAsType(source, R.id.alvedor_volume_title_tv, "field 'volumeTitle'", TextView.class);
        target.volumeTV = Utils.findRequiredViewAsType(source, R.id.alvedor_volume_tv, "field 'volumeTV'", TextView.class);
        target.buyingPriceTV = Utils.findRequiredViewAsType(source, R.id.alvedor_buying_price_tv, "field 'buyingPriceTV'", TextView.class);
        target.sellPriceTV = Utils.findRequiredViewAsType(source, R.id.alvedor_selling_price_tv, "field 'sellPriceTV'", TextView.class);
        // findRequiredView throws when the id is absent from source. The description string names
        // the binding in that error.
        buyingPriceView = Utils.findRequiredView(source, R.id.alvedor_buying_price_layout, "method 'clickBuyingPrice'");
        // The debouncing listener filters rapid repeat clicks before doClick runs, so
        // clickBuyingPrice is not called twice for one double tap.
        buyingPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyingPrice();
            }
        });
        sellingPriceView = Utils.findRequiredView(source, R.id.alvedor_selling_price_layout, "method 'clickSellingPrice'");
        sellingPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSellingPrice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlveDorHeaderLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before any other cleanup. A repeated or reentrant unbind then fails the
        // check above instead of touching views that were already released.
        this.target = null;

        target.volumeTitle = null;
        target.volumeTV = null;
        target.buyingPriceTV = null;
        target.sellPriceTV = null;

        buyingPriceView.setOnClickListener(null);
        buyingPriceView = null;
        sellingPriceView.setOnClickListener(null);
        sellingPriceView = null;
    }
}
