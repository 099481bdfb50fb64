/*
 * Connects a LeverageRegulatorLayout to its child views. The constructor looks up the label, risk
 * warning and seek bar by id into the target's fields and routes clicks on the plus and minus
 * views to clickPlusAndMinus. unbind reverses this by clearing the fields and click listeners, and
 * it may be called only once.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeverageRegulatorLayout_ViewBinding implements Unbinder {
  public LeverageRegulatorLayout target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  public View view2131362961;

  public View view2131363199;

  @UiThread
  public LeverageRegulatorLayout_ViewBinding(final LeverageRegulatorLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_leverage_minus, "field 'minusBtn' and method 'clickPlusAndMinus'");
    // The cast only checks that the view is a TextView; its result is not kept.
    Utils.castView(view, R.id.tv_leverage_minus, "field 'minusBtn'", TextView.class);
    view2131362961 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself, so
    // near-simultaneous taps are handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlusAndMinus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leverage_plus, "field 'plusBtn' and method 'clickPlusAndMinus'");
    Utils.castView(view, R.id.tv_leverage_plus, "field 'plusBtn'", TextView.class);
    view2131363199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlusAndMinus(p0);
      }
    });
    target.leverageTV = Utils.findRequiredViewAsType(source, R.id.tv_leverage, "field 'leverageTV'", TextView.class);
    target.riskWarningTV = Utils.findRequiredViewAsType(source, R.id.tv_risk_warning, "field 'riskWarningTV'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeverageRegulatorLayout target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leverageTV = null;
    target.riskWarningTV = null;
    target.seekbar = null;

    view2131362961.setOnClickListener(null);
    view2131362961 = null;
    view2131363199.setOnClickListener(null);
    view2131363199 = null;
  }
}
