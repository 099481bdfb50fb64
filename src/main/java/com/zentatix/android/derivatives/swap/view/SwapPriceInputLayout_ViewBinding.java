/*
 * ButterKnife binding for SwapPriceInputLayout: the constructor writes every annotated view field
 * on the target and attaches debouncing click listeners that forward taps to clickPriceBtn,
 * clickTriPriceBtn and clickMarketOptBtn. The five clickable views are also kept here, because
 * unbind needs them to remove those listeners after it has nulled the target's fields. unbind may
 * run once; the target reference is cleared first, so a second call throws IllegalStateException.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.DecimalEditTextView;

public class SwapPriceInputLayout_ViewBinding implements Unbinder {
    public SwapPriceInputLayout target;

    public View priceMinusView;
    public View pricePlusView;
    public View triPriceMinusView;
    public View triPricePlusView;
    public View triMarketOptionsView;

    @UiThread
    public SwapPriceInputLayout_ViewBinding(final SwapPriceInputLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent, and fails as well when the view is not of the given class.
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_price_layout, "field 'priceLayout'", FrameLayout.class);
        target.tradingPriceTV = Utils.findRequiredViewAsType(source, R.id.buy_price_input, "field 'tradingPriceTV'", DecimalEditTextView.class);
        target.marketPriceLayerLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_price_layer, "field 'marketPriceLayerLayout'", TextView.class);
        // Clickable views are fetched untyped first so the same view can be both cast into the
        // field and kept for listener removal; the description names the field and method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.buy_price_minus, "field 'priceMinusBtn' and method 'clickPriceBtn'");
        target.priceMinusBtn = Utils.castView(view, R.id.buy_price_minus, "field 'priceMinusBtn'", TextView.class);
        priceMinusView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes
        // the clicked view so clickPriceBtn can tell minus from plus by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPriceBtn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_price_plus, "field 'pricePlusBtn' and method 'clickPriceBtn'");
        target.pricePlusBtn = Utils.castView(view, R.id.buy_price_plus, "field 'pricePlusBtn'", TextView.class);
        pricePlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPriceBtn(clicked);
            }
        });
        target.triPriceLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_tri_price_layout, "field 'triPriceLayout'", FrameLayout.class);
        target.triPriceTV = Utils.findRequiredViewAsType(source, R.id.buy_tri_price_input, "field 'triPriceTV'", DecimalEditTextView.class);
        view = Utils.findRequiredView(source, R.id.buy_tri_price_minus, "field 'triPriceMinusBtn' and method 'clickTriPriceBtn'");
        target.triPriceMinusBtn = Utils.castView(view, R.id.buy_tri_price_minus, "field 'triPriceMinusBtn'", TextView.class);
        triPriceMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickTriPriceBtn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tri_price_plus, "field 'triPricePlusBtn' and method 'clickTriPriceBtn'");
        target.triPricePlusBtn = Utils.castView(view, R.id.buy_tri_price_plus, "field 'triPricePlusBtn'", TextView.class);
        triPricePlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickTriPriceBtn(clicked);
            }
        });
        target.orderPriceLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_order_price_layout, "field 'orderPriceLayout'", FrameLayout.class);
        target.orderPriceTV = Utils.findRequiredViewAsType(source, R.id.buy_order_price_input, "field 'orderPriceTV'", DecimalEditTextView.class);
        target.triMarketPriceLayerLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_tri_price_layer, "field 'triMarketPriceLayerLayout'", TextView.class);
        // The market-options handler takes no view argument, so doClick ignores the clicked view
        // here.
        view = Utils.findRequiredView(source, R.id.swap_buy_tri_market_options, "field 'triMarketOptionsTV' and method 'clickMarketOptBtn'");
        target.triMarketOptionsTV = Utils.castView(view, R.id.swap_buy_tri_market_options, "field 'triMarketOptionsTV'", TextView.class);
        triMarketOptionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickMarketOptBtn();
            }
        });
    }

    /**
     * Must be called on a bound instance; afterwards the target's fields are null and the views no
     * longer forward clicks.
     */
    @Override
    @CallSuper
    public void unbind() {
        SwapPriceInputLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the field writes makes any later unbind hit the guard above.
        this.target = null;

        target.priceLayout = null;
        target.tradingPriceTV = null;
        target.marketPriceLayerLayout = null;
        target.priceMinusBtn = null;
        target.pricePlusBtn = null;
        target.triPriceLayout = null;
        target.triPriceTV = null;
        target.triPriceMinusBtn = null;
        target.triPricePlusBtn = null;
        target.orderPriceLayout = null;
        target.orderPriceTV = null;
        target.triMarketPriceLayerLayout = null;
        target.triMarketOptionsTV = null;

        // The stored views are still the same objects even though the target's fields are gone, so
        // the listeners can be detached here.
        priceMinusView.setOnClickListener(null);
        priceMinusView = null;
        pricePlusView.setOnClickListener(null);
        pricePlusView = null;
        triPriceMinusView.setOnClickListener(null);
        triPriceMinusView = null;
        triPricePlusView.setOnClickListener(null);
        triPricePlusView = null;
        triMarketOptionsView.setOnClickListener(null);
        triMarketOptionsView = null;
    }
}
