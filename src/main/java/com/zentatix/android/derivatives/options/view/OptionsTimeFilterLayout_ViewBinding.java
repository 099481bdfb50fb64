/*
 * Connects OptionsTimeFilterLayout to its views. Each of the six ids is looked up as a required
 * view, cast into the matching field, and given a debouncing listener. The text and arrow of each
 * control forward to the same handler, so tapping either part opens that control's popup. unbind
 * clears fields and listeners once and throws IllegalStateException if called again.
 */
package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;

public class OptionsTimeFilterLayout_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public OptionsTimeFilterLayout target;

    /**
     * Every bound view here also carries a listener, so each one is kept for unbind to detach.
     */
    public View viewLeverageTV;
    public View viewLeverageArrow;
    public View viewColumnTimeText;
    public View viewColumnTimeArrow;
    public View viewBullishOrBearishText;
    public View viewBullishOrBearishArrow;

    @UiThread
    public OptionsTimeFilterLayout_ViewBinding(final OptionsTimeFilterLayout target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field and method in the error raised when the id is missing;
        // castView raises a similar error for a wrong view type.
        view = Utils.findRequiredView(source, R.id.leverage_tv, "field 'leverageTV' and method 'clickLeverage'");
        target.leverageTV = Utils.castView(view, R.id.leverage_tv, "field 'leverageTV'", TextView.class);
        viewLeverageTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeverage();
            }
        });
        // The arrow shares clickLeverage with the text, so either one opens the leverage popup.
        view = Utils.findRequiredView(source, R.id.leverage_arrow, "field 'leverageArrow' and method 'clickLeverage'");
        target.leverageArrow = Utils.castView(view, R.id.leverage_arrow, "field 'leverageArrow'", ImageView.class);
        viewLeverageArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeverage();
            }
        });
        // Text and arrow both go to clickTimeFilter, which opens nothing when no expiration dates
        // exist.
        view = Utils.findRequiredView(source, R.id.column_time_text, "field 'columnTimeText' and method 'clickTimeFilter'");
        target.columnTimeText = Utils.castView(view, R.id.column_time_text, "field 'columnTimeText'", TextView.class);
        viewColumnTimeText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTimeFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.column_time_arrow, "field 'columnTimeArrow' and method 'clickTimeFilter'");
        target.columnTimeArrow = Utils.castView(view, R.id.column_time_arrow, "field 'columnTimeArrow'", ImageView.class);
        viewColumnTimeArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTimeFilter();
            }
        });
        // Text and arrow both go to clickCoinVol for the direction popup.
        view = Utils.findRequiredView(source, R.id.bullish_or_bearish_text, "field 'bullishOrBearishText' and method 'clickCoinVol'");
        target.bullishOrBearishText = Utils.castView(view, R.id.bullish_or_bearish_text, "field 'bullishOrBearishText'", TextView.class);
        viewBullishOrBearishText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCoinVol();
            }
        });
        view = Utils.findRequiredView(source, R.id.bullish_or_bearish_arrow, "field 'bullishOrBearishArrow' and method 'clickCoinVol'");
        target.bullishOrBearishArrow = Utils.castView(view, R.id.bullish_or_bearish_arrow, "field 'bullishOrBearishArrow'", ImageView.class);
        viewBullishOrBearishArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCoinVol();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsTimeFilterLayout target = this.target;
        // A second unbind stops here instead of dereferencing listener views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the null checks in onDismiss and updateBullishOrBearishText
        // skip the views.
        target.leverageTV = null;
        target.leverageArrow = null;
        target.columnTimeText = null;
        target.columnTimeArrow = null;
        target.bullishOrBearishText = null;
        target.bullishOrBearishArrow = null;

        // Removing the listeners drops each anonymous listener's reference to the target layout.
        viewLeverageTV.setOnClickListener(null);
        viewLeverageTV = null;
        viewLeverageArrow.setOnClickListener(null);
        viewLeverageArrow = null;
        viewColumnTimeText.setOnClickListener(null);
        viewColumnTimeText = null;
        viewColumnTimeArrow.setOnClickListener(null);
        viewColumnTimeArrow = null;
        viewBullishOrBearishText.setOnClickListener(null);
        viewBullishOrBearishText = null;
        viewBullishOrBearishArrow.setOnClickListener(null);
        viewBullishOrBearishArrow = null;
    }
}
