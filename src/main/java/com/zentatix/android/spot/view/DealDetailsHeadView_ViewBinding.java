/*
 * ButterKnife binding for DealDetailsHeadView. The constructor looks up each annotated text view
 * by id in the source view and assigns it to the target's field. unbind nulls every field again so
 * the target drops its references to those views.
 */
package com.zentatix.android.spot.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zentatix.android.spot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The target field is cleared on unbind, and that cleared field is what stops a second unbind.
 */
public class DealDetailsHeadView_ViewBinding implements Unbinder {
    public DealDetailsHeadView target;

    @UiThread
    public DealDetailsHeadView_ViewBinding(DealDetailsHeadView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted field name appears in that error.
        target.tradingPairName = Utils.findRequiredViewAsType(source, R.id.tradingPairName, "field 'tradingPairName'", TextView.class);
        target.tradingMode = Utils.findRequiredViewAsType(source, R.id.tradingMode, "field 'tradingMode'", TextView.class);
        target.tradingPercentage = Utils.findRequiredViewAsType(source, R.id.tradingPercentage, "field 'tradingPercentage'", TextView.class);
        target.entrustPriceTV = Utils.findRequiredViewAsType(source, R.id.tvEntrustPrice, "field 'entrustPriceTV'", TextView.class);
        target.entrustVolTV = Utils.findRequiredViewAsType(source, R.id.tvEntrustVol, "field 'entrustVolTV'", TextView.class);
        target.dealPriceTV = Utils.findRequiredViewAsType(source, R.id.tvDealPrice, "field 'dealPriceTV'", TextView.class);
        target.dealQuantityTV = Utils.findRequiredViewAsType(source, R.id.tvDealQuantity, "field 'dealQuantityTV'", TextView.class);
        target.dealAmountTV = Utils.findRequiredViewAsType(source, R.id.tvDealAmount, "field 'dealAmountTV'", TextView.class);
        target.feesTV = Utils.findRequiredViewAsType(source, R.id.tvFees, "field 'feesTV'", TextView.class);
        target.orderCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.tvOrderCreateTime, "field 'orderCreateTimeTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealDetailsHeadView target = this.target;
        // A second call finds a null target and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so even the first unbind leaves this binding
        // unusable.
        this.target = null;

        target.tradingPairName = null;
        target.tradingMode = null;
        target.tradingPercentage = null;
        target.entrustPriceTV = null;
        target.entrustVolTV = null;
        target.dealPriceTV = null;
        target.dealQuantityTV = null;
        target.dealAmountTV = null;
        target.feesTV = null;
        target.orderCreateTimeTV = null;
    }
}
