/*
 * Connects OptionsSellLayout to its inflated views. The constructor looks up each required view by
 * id, casts it into the matching public field, and installs debouncing click listeners that
 * forward to clickCommitBtn, clickPriceBtn and clickQuantityBtn. The views that carry listeners
 * are kept in fields so unbind can detach them. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.text.NumberEditTextView;
import com.zentatix.android.base.component.view.DecimalEditTextView;

public class OptionsSellLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public OptionsSellLayout target;

    /**
     * Views holding click listeners, kept only so unbind can remove them.
     */
    public View viewSellCommit;
    public View viewPriceDecrease;
    public View viewPriceIncrease;
    public View viewQuantityDecrease;
    public View viewQuantityIncrease;

    @UiThread
    public OptionsSellLayout_ViewBinding(final OptionsSellLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.sellableVolTV = Utils.findRequiredViewAsType(source, R.id.sellable_vol_tv, "field 'sellableVolTV'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", FrameLayout.class);
        target.priceEditTextView = Utils.findRequiredViewAsType(source, R.id.price_edit_text_view, "field 'priceEditTextView'", DecimalEditTextView.class);
        target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", FrameLayout.class);
        target.quantityEditTextView = Utils.findRequiredViewAsType(source, R.id.quantity_edit_text_view, "field 'quantityEditTextView'", NumberEditTextView.class);
        // The commit button is both a field and a click source, so it is looked up once, cast into
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.sell_commit_btn, "field 'sellCommitBtn' and method 'clickCommitBtn'");
        target.sellCommitBtn = Utils.castView(view, R.id.sell_commit_btn, "field 'sellCommitBtn'", TextView.class);
        viewSellCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCommitBtn();
            }
        });
        // The price buttons have no fields; both forward the clicked view so clickPriceBtn can
        // tell decrease from increase by its id.
        viewPriceDecrease = view = Utils.findRequiredView(source, R.id.price_decrease_btn, "method 'clickPriceBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPriceBtn(p0);
            }
        });
        viewPriceIncrease = view = Utils.findRequiredView(source, R.id.price_increase_btn, "method 'clickPriceBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPriceBtn(p0);
            }
        });
        // Same pattern as the price buttons, forwarding to clickQuantityBtn.
        viewQuantityDecrease = view = Utils.findRequiredView(source, R.id.quantity_decrease_btn, "method 'clickQuantityBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuantityBtn(p0);
            }
        });
        viewQuantityIncrease = view = Utils.findRequiredView(source, R.id.quantity_increase_btn, "method 'clickQuantityBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQuantityBtn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsSellLayout target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sellableVolTV = null;
        target.priceLayout = null;
        target.priceEditTextView = null;
        target.quantityLayout = null;
        target.quantityEditTextView = null;
        target.sellCommitBtn = null;

        // Removing the listeners drops each anonymous listener's reference to the target layout.
        viewSellCommit.setOnClickListener(null);
        viewSellCommit = null;
        viewPriceDecrease.setOnClickListener(null);
        viewPriceDecrease = null;
        viewPriceIncrease.setOnClickListener(null);
        viewPriceIncrease = null;
        viewQuantityDecrease.setOnClickListener(null);
        viewQuantityDecrease = null;
        viewQuantityIncrease.setOnClickListener(null);
        viewQuantityIncrease = null;
    }
}
