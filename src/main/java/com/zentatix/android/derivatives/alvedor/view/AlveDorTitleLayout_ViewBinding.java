/*
 * Connects an AlveDorTitleLayout to its views. The name text and intro icon are found,
 * type-checked and stored in the layout's fields. The name text and the switch area both call
 * clickSwitchTradingPair, and the intro icon calls clickProduceIntroView, each through a
 * debouncing listener. Every view that gets a listener is kept so unbind can detach it. unbind
 * nulls the target first, so a second call throws.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlveDorTitleLayout_ViewBinding implements Unbinder {
    public AlveDorTitleLayout target;

    public View coinNameView;
    public View productIntroView;
    public View switchView;

    @UiThread
    public AlveDorTitleLayout_ViewBinding(AlveDorTitleLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing. The description covers both the field
        // and the click method, so the error names both uses.
        view =Utils.findRequiredView(source, R.id.alvedor_symbol_title_tv,
                "field 'coinName' and method 'clickSwitchTradingPair'");
        // castView throws when the found view is not a TextView. The field therefore never holds
        // the wrong type.
        target.coinName = Utils.castView(view, R.id.alvedor_symbol_title_tv, "field 'coinName'", TextView.class);
        // This keeps the view for unbind, because the local view variable is reused for the next
        // lookup.
        coinNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSwitchTradingPair();
            }
        });
        view = Utils.findRequiredView(source, R.id.alvedor_symbol_intro_iv,
                "field 'productIntro' and method 'clickProduceIntroView'");
        target.productIntro = Utils.castView(view, R.id.alvedor_symbol_intro_iv, "field 'productIntro'", ImageView.class);
        productIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickProduceIntroView();
            }
        });
        // The switch area only receives a click handler and has no field. Unbind must still clear
        // its listener.
        switchView = Utils.findRequiredView(source, R.id.alvedor_symbol_switch_layout, "method 'clickSwitchTradingPair'");
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSwitchTradingPair();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlveDorTitleLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes a repeated unbind fail the check above instead of
        // reaching views that were already released.
        this.target = null;

        target.coinName = null;
        target.productIntro = null;

        coinNameView.setOnClickListener(null);
        coinNameView = null;
        productIntroView.setOnClickListener(null);
        productIntroView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
