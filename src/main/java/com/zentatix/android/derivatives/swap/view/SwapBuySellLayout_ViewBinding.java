/*
 * Fills SwapBuySellLayout's five view fields by id, checking each view's type, and clears them in
 * unbind. No click listeners are set here, because the layout registers its own radio-group
 * listener.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;

public class SwapBuySellLayout_ViewBinding implements Unbinder {
  public SwapBuySellLayout target;

  @UiThread
  public SwapBuySellLayout_ViewBinding(SwapBuySellLayout target, View source) {
    this.target = target;

    target.tabsRadioGroup = Utils.findRequiredViewAsType(source, R.id.tabs_radio_group, "field 'tabsRadioGroup'", RadioGroup.class);
    target.rbBuy = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'rbBuy'", RadioButton.class);
    target.rbSell = Utils.findRequiredViewAsType(source, R.id.rb_sell, "field 'rbSell'", RadioButton.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_layout, "field 'buyLayout'", SwapBuyLayout.class);
    target.sellLayout = Utils.findRequiredViewAsType(source, R.id.swap_sell_layout, "field 'sellLayout'", SwapSellLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapBuySellLayout target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsRadioGroup = null;
    target.rbBuy = null;
    target.rbSell = null;
    target.buyLayout = null;
    target.sellLayout = null;
  }
}
