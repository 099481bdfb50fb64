/*
 * Binder that wires the three menu views of CommissionOrderActivity to its handlers. Each view is
 * looked up as required and given a DebouncingOnClickListener that forwards the clicked view to
 * toCurrency, toOption or toPerpetual. unbind reverses this by clearing each listener and view
 * reference.
 */
package com.zentatix.android.spot.ac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.spot.R;

public class CommissionOrderActivity_ViewBinding implements Unbinder {

    public CommissionOrderActivity target;

    public View currencyView;

    public View perpetualView;

    public View optionView;

    @UiThread
    public CommissionOrderActivity_ViewBinding(CommissionOrderActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing, naming the handler method in its
        // message.
        currencyView = Utils.findRequiredView(source, R.id.currencyView, "method 'toCurrency'");
        // The debouncing listener suppresses repeated clicks, on top of the rapid-click check
        // inside each handler.
        currencyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCurrency(p0);
            }
        });
        optionView = Utils.findRequiredView(source, R.id.optionView, "method 'toOption'");
        optionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toOption(p0);
            }
        });
        perpetualView = Utils.findRequiredView(source, R.id.perpetualView, "method 'toPerpetual'");
        perpetualView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPerpetual(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. After the first, the views keep no listener, so the anonymous
        // listeners no longer hold the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        currencyView.setOnClickListener(null);
        currencyView = null;
        optionView.setOnClickListener(null);
        optionView = null;
        perpetualView.setOnClickListener(null);
        perpetualView = null;
    }
}
