/*
 * Binds AlveDorBuyLayout in the ButterKnife style. The constructor finds each view by id in the
 * source view and assigns it to the layout's public fields. It also sends submit clicks to
 * clickSubmitView through a debouncing listener. unbind clears those fields and the click
 * listener, and works only once per binding.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.DecimalEditTextView;

public class AlveDorBuyLayout_ViewBinding implements Unbinder {
    public AlveDorBuyLayout target;

    /**
     * Kept separately so unbind can detach the click listener even though target.submitBtn is
     * cleared first.
     */
    public View submitView;

    @UiThread
    public AlveDorBuyLayout_ViewBinding(final AlveDorBuyLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // string names the field for that error.
        target.tradingPriceTV = Utils.findRequiredViewAsType(source, R.id.maker_pal_buy_trading_price, "field 'tradingPriceTV'", DecimalEditTextView.class);
        target.priceUnitTV = Utils.findRequiredViewAsType(source, R.id.maker_pal_buy_price_unit, "field 'priceUnitTV'", TextView.class);
        target.tradingQuantityTV = Utils.findRequiredViewAsType(source, R.id.maker_pal_buy_trading_quantity, "field 'tradingQuantityTV'", DecimalEditTextView.class);
        target.quantityUnitTV = Utils.findRequiredViewAsType(source, R.id.maker_pal_buy_quantity_unit, "field 'quantityUnitTV'", TextView.class);
        target.availableTitle = Utils.findRequiredViewAsType(source, R.id.maker_pal_buy_available_title, "field 'availableTitle'", TextView.class);
        target.availableQuantityTV = Utils.findRequiredViewAsType(source, R.id.maker_pal_buy_available_quantity, "field 'availableQuantityTV'", TextView.class);

        View view;
        // One lookup serves both as the submitBtn field and as the click source, so the field and
        // the click handler share one id.
        view = Utils.findRequiredView(source, R.id.maker_pal_buy_submit_text, "field 'submitBtn' and method 'clickSubmitView'");
        target.submitBtn = Utils.castView(view, R.id.maker_pal_buy_submit_text, "field 'submitBtn'", TextView.class);
        submitView = view;
        // This debounce is ButterKnife's own and comes on top of the rapid-click check inside
        // clickSubmitView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmitView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlveDorBuyLayout target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradingPriceTV = null;
        target.priceUnitTV = null;
        target.tradingQuantityTV = null;
        target.quantityUnitTV = null;
        target.availableTitle = null;
        target.availableQuantityTV = null;
        target.submitBtn = null;

        // Removing the listener drops the anonymous class's reference to the layout.
        submitView.setOnClickListener(null);
        submitView = null;


    }
}
