/*
 * Sets up the state for an options order dialog: the view cast from the lifecycle context, order
 * parameters preset for the "options" market with "buy" and "sell_limit", and a repository for
 * requests.
 */
package com.zentatix.android.derivatives.options.presenter;

import com.zentatix.android.base.component.mvp.RxLifecyclePresenter;
import com.zentatix.android.spot.data.PlaceOrderParams;

import app.options.data.OptionsRepository;
import f.d.a.context.LifecycleContext;

public class OptionsLiquidationDialogPresenter extends RxLifecyclePresenter {
    public DialogView view;
    public PlaceOrderParams orderParams;
    public OptionsRepository dataModel;

    public OptionsLiquidationDialogPresenter(LifecycleContext lifecycleContext) {
        super(lifecycleContext);
        // Throws ClassCastException if the context does not implement DialogView.
        this.view = (DialogView) lifecycleContext;
        this.orderParams = new PlaceOrderParams("options", "buy", "sell_limit");
        this.dataModel = new OptionsRepository();
    }

    public interface DialogView extends LifecycleContext {

        /**
         * Lets the presenter close the dialog it controls.
         */
        void dismissDialog();
    }
}
