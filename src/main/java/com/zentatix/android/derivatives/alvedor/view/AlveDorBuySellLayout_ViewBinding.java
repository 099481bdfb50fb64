/*
 * Binder for AlveDorBuySellLayout: the constructor finds the buy and sell child layouts by id and
 * stores them on the target, and unbind nulls them and throws if called twice.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlveDorBuySellLayout_ViewBinding implements Unbinder {
    public AlveDorBuySellLayout target;

    @UiThread
    public AlveDorBuySellLayout_ViewBinding(AlveDorBuySellLayout target, View source) {
        this.target = target;

        // The class given must match the view declared in the layout, or findRequiredViewAsType
        // fails at bind time.
        target.buyLayout = Utils.findRequiredViewAsType(source, R.id.alvedor_buy, "field 'buyLayout'", AlveDorBuyLayout.class);
        target.sellLayout = Utils.findRequiredViewAsType(source, R.id.alvedor_sell, "field 'sellLayout'", AlveDorSellLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlveDorBuySellLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyLayout = null;
        target.sellLayout = null;
    }
}
