/*
 * Extends the buy layout's binding so that clicks on the sell layout's submit button reach
 * AlveDorSellLayout.clickSubmitView. The superclass binds everything else. unbind releases this
 * class's own listener first, then delegates to super.unbind.
 */
package com.zentatix.android.derivatives.alvedor.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlveDorSellLayout_ViewBinding extends AlveDorBuyLayout_ViewBinding {
    /**
     * A separate reference lets this subclass detect its own repeated unbind before the superclass
     * runs its check.
     */
    public AlveDorSellLayout target2;

    public View submitView;

    @UiThread
    public AlveDorSellLayout_ViewBinding(AlveDorSellLayout target,View source) {
        super(target, source);
        target2 = target;

        submitView = Utils.findRequiredView(source, R.id.alvedor_submit_btn, "method 'clickSubmitView'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmitView(v);
            }
        });
    }

    @Override
    public void unbind() {
        AlveDorSellLayout target = this.target2;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        submitView.setOnClickListener(null);
        submitView = null;

        // Runs last, after this class's submit listener has been removed.
        super.unbind();
    }
}
