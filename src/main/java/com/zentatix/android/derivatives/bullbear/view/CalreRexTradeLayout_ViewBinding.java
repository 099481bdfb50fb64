/*
 * Fills the two buy panels of CalreRexTradeLayout from a source view, failing when either view is
 * missing or of the wrong type; unbind clears them again.
 */
package com.zentatix.android.derivatives.bullbear.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.derivatives.R;

public class CalreRexTradeLayout_ViewBinding implements Unbinder {
    public CalreRexTradeLayout target;

    @UiThread
    public CalreRexTradeLayout_ViewBinding(CalreRexTradeLayout target, View source) {
        this.target = target;

        target.buyRiseLayout = Utils.findRequiredViewAsType(source, R.id.buy_rise_layout, "field 'buyRiseLayout'", CalreRexBuyLayout.class);
        target.buyFallLayout = Utils.findRequiredViewAsType(source, R.id.buy_fall_layout, "field 'buyFallLayout'", CalreRexBuyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalreRexTradeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the check above with
        // IllegalStateException.
        this.target = null;

        target.buyRiseLayout = null;
        target.buyFallLayout = null;
    }
}
