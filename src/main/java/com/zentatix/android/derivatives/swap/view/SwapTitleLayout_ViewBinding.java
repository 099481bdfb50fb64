/*
 * Connects a SwapTitleLayout to its layout. It stores the contract name and latest price views in
 * the target and attaches debounced click listeners to four views, two of which both call
 * clickChangePair. Each clickable view is also held here so unbind can detach its listener after
 * nulling the target's fields. A binding can be unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwapTitleLayout_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to reject a second call.
     */
    public SwapTitleLayout target;

    public View viewContractName;
    public View viewChangePair;
    public View viewDetails;
    public View viewMore;

    @UiThread
    public SwapTitleLayout_ViewBinding(final SwapTitleLayout target, View source) {
        this.target = target;

        View view;
        // The contract name is both a bound field and a click source, so the view is cast and
        // stored and also given a listener.
        view = Utils.findRequiredView(source, R.id.contract_name, "field 'contractName' and method 'clickChangePair'");
        target.contractName = Utils.castView(view, R.id.contract_name, "field 'contractName'", TextView.class);
        viewContractName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChangePair();
            }
        });
        // The suffix view is only required to exist as a TextView; the result is not stored, so
        // unbind has nothing to clear for it.
        Utils.findRequiredViewAsType(source, R.id.contract_name_suffix, "field 'contractNameSuffix'", TextView.class);
        target.latestPriceTV = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTV'", TextView.class);
        // The change-pair control has no field in the target, so only its listener and the
        // reference in viewChangePair are kept.
        view = Utils.findRequiredView(source, R.id.contract_change_pair, "method 'clickChangePair'");
        viewChangePair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChangePair();
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_view, "method 'clickDetails'");
        viewDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDetails();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_view, "method 'clickMoreView'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because clickMoreView anchors its drop-down to it.
                target.clickMoreView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwapTitleLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind fails at the null check above.
        this.target = null;

        target.contractName = null;
        target.latestPriceTV = null;

        viewContractName.setOnClickListener(null);
        viewContractName = null;
        viewChangePair.setOnClickListener(null);
        viewChangePair = null;
        viewDetails.setOnClickListener(null);
        viewDetails = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
