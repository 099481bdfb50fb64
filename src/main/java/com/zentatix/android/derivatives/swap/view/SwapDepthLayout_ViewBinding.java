/*
 * Connects a SwapDepthLayout's views to its fields and sends their clicks to its handlers, then
 * undoes that wiring. The constructor looks up each view by id in the given root and casts it to
 * the field's type. It keeps the four clickable views on the binding so that unbind can detach
 * their listeners. Three of those views call clickVolumeTypeTransform and one calls
 * clickSelectDecimalDigitsBtn. unbind works once after construction: it nulls everything it set,
 * and a second call throws.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.spot.view.DepthSelectView;

public class SwapDepthLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout whose fields unbind must clear; unbind sets it to null, and that null is
     * what marks the binding as spent.
     */
    public SwapDepthLayout target;
    /**
     * These views are kept here only so unbind can remove their click listeners; the layout has no
     * field for the last two of them.
     */
    public View depthQuantityTitleView;
    public View depthQuantityUnitView;
    public View decimalDigitsButton;
    public View volumeTypeTransformButton;

    @UiThread
    public SwapDepthLayout_ViewBinding(final SwapDepthLayout swapDepthLayout, View view) {
        this.target = swapDepthLayout;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has a different type, so a mismatched layout fails here at construction rather
        // than later at first use.
        swapDepthLayout.depthLayout = Utils.findRequiredViewAsType(view, 2131362299, "field 'depthLayout'", ConstraintLayout.class);
        swapDepthLayout.depthPriceLayout = Utils.findRequiredViewAsType(view, 2131362301, "field 'depthPriceLayout'", ConstraintLayout.class);
        swapDepthLayout.depthPriceTV = Utils.findRequiredViewAsType(view, 2131362302, "field 'depthPriceTV'", TextView.class);
        swapDepthLayout.depthExRatePriceTV = Utils.findRequiredViewAsType(view, 2131362298, "field 'depthExRatePriceTV'", TextView.class);
        // This view is both a field and a click target, so it is fetched untyped first and then
        // cast, which leaves one reference for the field, the listener and unbind.
        View quantityTitleView = Utils.findRequiredView(view, 2131362305, "field 'depthQuantityTitle' and method 'clickVolumeTypeTransform'");
        swapDepthLayout.depthQuantityTitle = Utils.castView(quantityTitleView, 2131362305, "field 'depthQuantityTitle'", TextView.class);
        this.depthQuantityTitleView = quantityTitleView;
        // The debouncing listener drops a click that comes too soon after a previous one, so a
        // quick double tap runs the handler once.
        quantityTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                swapDepthLayout.clickVolumeTypeTransform();
            }
        });
        // The unit label runs the same toggle as the title, so a tap on either part of the
        // quantity header switches the volume type.
        View quantityUnitView = Utils.findRequiredView(view, 2131362306, "field 'depthQuantityUnitTV' and method 'clickVolumeTypeTransform'");
        swapDepthLayout.depthQuantityUnitTV = Utils.castView(quantityUnitView, 2131362306, "field 'depthQuantityUnitTV'", TextView.class);
        this.depthQuantityUnitView = quantityUnitView;
        quantityUnitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                swapDepthLayout.clickVolumeTypeTransform();
            }
        });
        swapDepthLayout.depthPriceUnitTV = Utils.findRequiredViewAsType(view, 2131362304, "field 'depthPriceUnitTV'", TextView.class);
        swapDepthLayout.depthBuyRecyclerView = Utils.findRequiredViewAsType(view, 2131362297, "field 'depthBuyRecyclerView'", RecyclerView.class);
        swapDepthLayout.depthSellRecyclerView = Utils.findRequiredViewAsType(view, 2131362310, "field 'depthSellRecyclerView'", RecyclerView.class);
        swapDepthLayout.depthSelectDecimalDigitsTV = Utils.findRequiredViewAsType(view, 2131362308, "field 'depthSelectDecimalDigitsTV'", TextView.class);
        swapDepthLayout.depthSelectView = Utils.findRequiredViewAsType(view, 2131362309, "field 'depthSelectView'", DepthSelectView.class);
        swapDepthLayout.topDivider = Utils.findRequiredView(view, 2131363672, "field 'topDivider'");
        swapDepthLayout.bottomDivider = Utils.findRequiredView(view, 2131362029, "field 'bottomDivider'");
        swapDepthLayout.priceChgTV = Utils.findRequiredViewAsType(view, 2131363218, "field 'priceChgTV'", TextView.class);
        swapDepthLayout.swapTradeInfoHeadView = Utils.findRequiredViewAsType(view, 2131363582, "field 'swapTradeInfoHeadView'", SwapTradeInfoHeadView.class);
        // This button and the next one only receive clicks; the layout stores neither, so only the
        // binding keeps them.
        View digitsButton = Utils.findRequiredView(view, 2131362307, "method 'clickSelectDecimalDigitsBtn'");
        this.decimalDigitsButton = digitsButton;
        digitsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                swapDepthLayout.clickSelectDecimalDigitsBtn();
            }
        });
        // The third route to clickVolumeTypeTransform, alongside the quantity title and the unit
        // label.
        View transformButton = Utils.findRequiredView(view, 2131363290, "method 'clickVolumeTypeTransform'");
        this.volumeTypeTransformButton = transformButton;
        transformButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                swapDepthLayout.clickVolumeTypeTransform();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwapDepthLayout swapDepthLayout = this.target;
        // A null target means unbind has already run, and control falls through to the throw
        // below.
        if (swapDepthLayout != null) {
            // Clearing target first means a repeated call fails at the check above instead of
            // touching views that are already released.
            this.target = null;
            swapDepthLayout.depthLayout = null;
            swapDepthLayout.depthPriceLayout = null;
            swapDepthLayout.depthPriceTV = null;
            swapDepthLayout.depthExRatePriceTV = null;
            swapDepthLayout.depthQuantityTitle = null;
            swapDepthLayout.depthQuantityUnitTV = null;
            swapDepthLayout.depthPriceUnitTV = null;
            swapDepthLayout.depthBuyRecyclerView = null;
            swapDepthLayout.depthSellRecyclerView = null;
            swapDepthLayout.depthSelectDecimalDigitsTV = null;
            swapDepthLayout.depthSelectView = null;
            swapDepthLayout.topDivider = null;
            swapDepthLayout.bottomDivider = null;
            swapDepthLayout.priceChgTV = null;
            swapDepthLayout.swapTradeInfoHeadView = null;
            // Each listener is removed before the reference is dropped, so the view stops holding
            // an anonymous listener that captures the layout.
            this.depthQuantityTitleView.setOnClickListener(null);
            this.depthQuantityTitleView = null;
            this.depthQuantityUnitView.setOnClickListener(null);
            this.depthQuantityUnitView = null;
            this.decimalDigitsButton.setOnClickListener(null);
            this.decimalDigitsButton = null;
            this.volumeTypeTransformButton.setOnClickListener(null);
            this.volumeTypeTransformButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
