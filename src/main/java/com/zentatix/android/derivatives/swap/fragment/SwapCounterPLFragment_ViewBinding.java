/*
 * Looks up each view the fragment uses by its ID, checks its type and stores it in the matching
 * fragment field, and unbind clears those fields. Lookups go through ButterKnife's required-view
 * helper, which fails with the quoted field name when a view is missing or of the wrong type.
 * unbind works once: it drops the target first, so a second call throws.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.view.SwapSeekBar;

public class SwapCounterPLFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  public SwapCounterPLFragment target;

  @UiThread
  public SwapCounterPLFragment_ViewBinding(SwapCounterPLFragment target, View source) {
    this.target = target;

    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", DecimalEditTextView.class);
    target.etOpenPrice = Utils.findRequiredViewAsType(source, R.id.et_buy_price, "field 'etOpenPrice'", DecimalEditTextView.class);
    target.etClosePrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etClosePrice'", DecimalEditTextView.class);
    target.tvMarginValue = Utils.findRequiredViewAsType(source, R.id.tv_margin_value, "field 'tvMarginValue'", TextView.class);
    target.tvPLValue = Utils.findRequiredViewAsType(source, R.id.tv_ratio_value, "field 'tvPLValue'", TextView.class);
    target.tvRateOfReturnValue = Utils.findRequiredViewAsType(source, R.id.tv_profit_ratio_value, "field 'tvRateOfReturnValue'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.rbLong = Utils.findRequiredViewAsType(source, R.id.rb_long, "field 'rbLong'", RadioButton.class);
    // The rb_short view is looked up and type-checked, so the layout must contain it, but the
    // result is not stored in the fragment.
    Utils.findRequiredViewAsType(source, R.id.rb_short, "field 'rbShort'", RadioButton.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
    target.tvOpenPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_buy_price_unit, "field 'tvOpenPriceUnit'", TextView.class);
    target.tvClosePriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_sell_price_unit, "field 'tvClosePriceUnit'", TextView.class);
    target.tvPLUnit = Utils.findRequiredViewAsType(source, R.id.tv_ratio_unit, "field 'tvPLUnit'", TextView.class);
    target.tvMarginUnit = Utils.findRequiredViewAsType(source, R.id.tv_margin_unit, "field 'tvMarginUnit'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SwapSeekBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvEqualsAmount = Utils.findRequiredViewAsType(source, R.id.tv_equals_amount, "field 'tvEqualsAmount'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.container, "field 'fl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapCounterPLFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so any later unbind call fails the check above.
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment keeps no view references
    // after unbind.
    target.etCount = null;
    target.etOpenPrice = null;
    target.etClosePrice = null;
    target.tvMarginValue = null;
    target.tvPLValue = null;
    target.tvRateOfReturnValue = null;
    target.tvCounter = null;
    target.rbLong = null;
    target.tvCountUnit = null;
    target.tvOpenPriceUnit = null;
    target.tvClosePriceUnit = null;
    target.tvPLUnit = null;
    target.tvMarginUnit = null;
    target.seekBar = null;
    target.scroll = null;
    target.tvEqualsAmount = null;
    target.fl = null;
  }
}
