/*
 * Looks up the four header text views in the inflated layout, assigns them to the view's fields
 * and clears them again on unbind. ButterKnife.bind finds this class from the target's class name
 * plus the _ViewBinding suffix.
 */
package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OptionsTradeInfoHeadView_ViewBinding implements Unbinder {
  public OptionsTradeInfoHeadView target;

  @UiThread
  public OptionsTradeInfoHeadView_ViewBinding(OptionsTradeInfoHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the layout must
    // contain all four.
    target.subjectTV = Utils.findRequiredViewAsType(source, R.id.subjectTV, "field 'subjectTV'", TextView.class);
    target.expiryDateTV = Utils.findRequiredViewAsType(source, R.id.expiryDateTV, "field 'expiryDateTV'", TextView.class);
    target.exercisePriceTV = Utils.findRequiredViewAsType(source, R.id.exercisePriceTV, "field 'exercisePriceTV'", TextView.class);
    target.chg24HTV = Utils.findRequiredViewAsType(source, R.id.chg24hTV, "field 'chg24HTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsTradeInfoHeadView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTV = null;
    target.expiryDateTV = null;
    target.exercisePriceTV = null;
    target.chg24HTV = null;
  }
}
