/*
 * Fills OptionsBuySellLayout's bound fields from an inflated view tree and clears them again on
 * unbind. The constructor looks up five ids and casts each one to the field's type.
 */
package com.zentatix.android.derivatives.options.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OptionsBuySellLayout_ViewBinding implements Unbinder {
  public OptionsBuySellLayout target;

  @UiThread
  public OptionsBuySellLayout_ViewBinding(OptionsBuySellLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, and the field
    // name string goes into that error.
    target.tabsRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_radioGroup, "field 'tabsRadioGroup'", RadioGroup.class);
    target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    target.rbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.op_buy_layout, "field 'buyLayout'", OptionsBuyLayout.class);
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.op_sell_layout, "field 'sellLayout'", OptionsSellLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsBuySellLayout target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsRadioGroup = null;
    target.rbBuy = null;
    target.rbSell = null;
    target.buyLayout = null;
    target.sellLayout = null;
  }
}
