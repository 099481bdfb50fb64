/*
 * Wires OptionsLiquidationDialog to its layout. The constructor looks up the two input fields,
 * their layouts and the commit button by id, casts them into the dialog's fields, and attaches
 * debounced click listeners that call clickCommit and clickCancel. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once.
 */
package com.zentatix.android.derivatives.options.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;

public class OptionsLiquidationDialog_ViewBinding implements Unbinder {
    public OptionsLiquidationDialog target;

    public View commitView;
    public View cancelView;

    @UiThread
    public OptionsLiquidationDialog_ViewBinding(final OptionsLiquidationDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tradingPriceTV = Utils.findRequiredViewAsType(source, R.id.spot_trade_liquidation_input_price_view, "field 'tradingPriceTV'", CursorEndDecimalEditTextView.class);
        target.tradingQuantityTV = Utils.findRequiredViewAsType(source, R.id.spot_trade_liquidation_input_quantity_view, "field 'tradingQuantityTV'", CursorEndDecimalEditTextView.class);
        target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.spot_trade_liquidation_input_quantity_layout, "field 'quantityLayout'", FrameLayout.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.spot_trade_liquidation_input_price_layout, "field 'priceLayout'", FrameLayout.class);
        // The commit view is kept so that unbind can remove its listener; it serves both the
        // commitTV field and the clickCommit handler.
        commitView = Utils.findRequiredView(source, R.id.spot_trade_liquidation_commit, "field 'commitTV' and method 'clickCommit'");
        target.commitTV = Utils.castView(commitView, R.id.spot_trade_liquidation_commit, "field 'commitTV'", CommitButton.class);
        // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap produces
        // a single clickCommit call.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCommit();
            }
        });

        cancelView = Utils.findRequiredView(source, R.id.close, "method 'clickCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsLiquidationDialog t = this.target;
        // A second unbind finds the target already null and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        t.tradingPriceTV = null;
        t.tradingQuantityTV = null;
        t.quantityLayout = null;
        t.priceLayout = null;
        t.commitTV = null;

        // Removing the listeners drops their references to the dialog, so the views no longer hold
        // on to it.
        commitView.setOnClickListener(null);
        commitView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
