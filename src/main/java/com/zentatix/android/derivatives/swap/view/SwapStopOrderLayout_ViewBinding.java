/*
 * Connects a SwapStopOrderLayout to the views of its inflated layout. The constructor looks up
 * each required view by id and stores most of them in the target's fields. It also gives the
 * order-type and commit views click listeners that call clickPriceType and clickCommit. Those two
 * clickable views are kept in this object's own fields because unbind needs them to remove the
 * listeners. unbind undoes every assignment and can run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;

public class SwapStopOrderLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats a null value as a sign it has
     * already run.
     */
    public SwapStopOrderLayout target;

    /**
     * Held only so unbind can detach the click listener from the order-type view.
     */
    public View viewOrderType;

    public View viewCommit;

    @UiThread
    public SwapStopOrderLayout_ViewBinding(final SwapStopOrderLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, when the id is
        // absent from the source, so a layout missing this view fails at bind time rather than
        // later inside a click handler.
        view = Utils.findRequiredView(source, R.id.ordertype, "field 'orderType' and method 'clickPriceType'");
        target.orderType = Utils.castView(view, R.id.ordertype, "field 'orderType'", TextView.class);
        viewOrderType = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches clickPriceType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPriceType();
            }
        });
        target.marketPriceLayerLayout = Utils.findRequiredViewAsType(source, R.id.market_price_layer_tv, "field 'marketPriceLayerLayout'", TextView.class);
        // The result is not stored: the call only checks that a HighlightLayout with this id
        // exists and throws otherwise. The trigger and quantity header lookups below work the same
        // way.
        Utils.findRequiredViewAsType(source, R.id.trading_price_header_layout, "field 'priceLayout'", HighlightLayout.class);
        target.tradingPriceTV = Utils.findRequiredViewAsType(source, R.id.trading_price_tv, "field 'tradingPriceTV'", CursorEndDecimalEditTextView.class);
        target.priceUnit = Utils.findRequiredViewAsType(source, R.id.trading_price_unit_tv, "field 'priceUnit'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.trading_trigger_price_header_layout, "field 'triggerLayout'", HighlightLayout.class);
        target.triggerPriceTV = Utils.findRequiredViewAsType(source, R.id.trading_trigger_price_tv, "field 'triggerPriceTV'", CursorEndDecimalEditTextView.class);
        target.triggerPriceUnit = Utils.findRequiredViewAsType(source, R.id.trading_trigger_price_unit_tv, "field 'triggerPriceUnit'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.trading_quantity_header_layout, "field 'quantityLayout'", HighlightLayout.class);
        target.tradingQuantityTV = Utils.findRequiredViewAsType(source, R.id.trading_quantity_tv, "field 'tradingQuantityTV'", CursorEndDecimalEditTextView.class);
        target.quantityUnit = Utils.findRequiredViewAsType(source, R.id.trading_quantity_unit_tv, "field 'quantityUnit'", TextView.class);
        target.quantityConversionUnitTV = Utils.findRequiredViewAsType(source, R.id.trading_quantity_conversion_unit_tv, "field 'quantityConversionUnitTV'", TextView.class);
        target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.trading_buy_quantity_percentage_layout, "field 'selectPercentageLayout'", SelectPercentageLayout.class);
        target.mostLiquidationQuantityTV = Utils.findRequiredViewAsType(source, R.id.most_liquidation_quantity_tv, "field 'mostLiquidationQuantityTV'", TextView.class);
        // Reuses the local view variable; the commit view ends up both in target.commitTV as a
        // CommitButton and in viewCommit for later listener removal.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTV' and method 'clickCommit'");
        target.commitTV = Utils.castView(view, R.id.commit_tv, "field 'commitTV'", CommitButton.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target field is copied and cleared before any other work, so a second unbind hits
        // the null check and throws.
        SwapStopOrderLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields the constructor assigned are nulled; the three header layouts were never
        // stored, so nothing here refers to them.
        target.orderType = null;
        target.marketPriceLayerLayout = null;
        target.tradingPriceTV = null;
        target.priceUnit = null;
        target.triggerPriceTV = null;
        target.triggerPriceUnit = null;
        target.tradingQuantityTV = null;
        target.quantityUnit = null;
        target.quantityConversionUnitTV = null;
        target.selectPercentageLayout = null;
        target.mostLiquidationQuantityTV = null;
        target.commitTV = null;

        // Listeners are removed through the views held by this binding, not through target's
        // fields, because those fields were nulled just above.
        viewOrderType.setOnClickListener(null);
        viewOrderType = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
