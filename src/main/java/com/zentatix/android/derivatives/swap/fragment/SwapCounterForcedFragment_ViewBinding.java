/*
 * Binds the calculator fragment's fields to views by resource id and clears them again on unbind.
 * ButterKnife.bind in the fragment constructs this class. Each lookup fails with the field name in
 * its message if the view is missing or has another type. Seventeen views are stored on the
 * fragment, and two more radio buttons are looked up only to require that they exist. unbind nulls
 * its target before clearing the fields, so it works once and throws IllegalStateException if
 * called again.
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
import com.zentatix.android.derivatives.swap.view.SwapSeekBar;

public class SwapCounterForcedFragment_ViewBinding implements Unbinder {
  public SwapCounterForcedFragment target;

  @UiThread
  public SwapCounterForcedFragment_ViewBinding(SwapCounterForcedFragment target, View source) {
    this.target = target;

    // The lookup order has no effect, since each one is independent of the others.
    target.etBalance = Utils.findRequiredViewAsType(source, 2131362395, "field 'etBalance'", DecimalEditTextView.class);
    target.etOpenPrice = Utils.findRequiredViewAsType(source, 2131362401, "field 'etOpenPrice'", DecimalEditTextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, 2131362397, "field 'etCount'", DecimalEditTextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, 2131363896, "field 'tvPriceValue'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, 2131363795, "field 'tvCounter'", TextView.class);
    target.rbLong = Utils.findRequiredViewAsType(source, 2131363314, "field 'rbLong'", RadioButton.class);
    // rbShort is held only in a local, so its lookup just requires the view to exist; unbind has
    // nothing to clear for it.
    RadioButton rbShort = Utils.findRequiredViewAsType(source, 2131363327, "field 'rbShort'", RadioButton.class);
    target.rbZhuCang = Utils.findRequiredViewAsType(source, 2131363328, "field 'rbZhuCang'", RadioButton.class);
    // rbQuanCang is handled like rbShort: it is required in the layout but not stored on the
    // fragment.
    RadioButton rbQuanCang = Utils.findRequiredViewAsType(source, 2131363325, "field 'rbQuanCang'", RadioButton.class);
    target.clBalance = Utils.findRequiredViewAsType(source, 2131362116, "field 'clBalance'", ConstraintLayout.class);
    target.tvCountUnit = Utils.findRequiredViewAsType(source, 2131363793, "field 'tvCountUnit'", TextView.class);
    target.tvOpenPriceUnit = Utils.findRequiredViewAsType(source, 2131363876, "field 'tvOpenPriceUnit'", TextView.class);
    target.tvBalanceUnit = Utils.findRequiredViewAsType(source, 2131363767, "field 'tvBalanceUnit'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, 2131363895, "field 'tvPriceUnit'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, 2131363434, "field 'seekBar'", SwapSeekBar.class);
    target.scroll = Utils.findRequiredViewAsType(source, 2131363409, "field 'scroll'", ScrollView.class);
    target.tvEqualsAmount = Utils.findRequiredViewAsType(source, 2131363819, "field 'tvEqualsAmount'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, 2131362823, "field 'linearLayout'", ConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, 2131363930, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapCounterForcedFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference set in the constructor, so the fragment keeps no views after
    // unbind. Any fragment code that runs afterwards sees null fields.
    target.etBalance = null;
    target.etOpenPrice = null;
    target.etCount = null;
    target.tvPriceValue = null;
    target.tvCounter = null;
    target.rbLong = null;
    target.rbZhuCang = null;
    target.clBalance = null;
    target.tvCountUnit = null;
    target.tvOpenPriceUnit = null;
    target.tvBalanceUnit = null;
    target.tvPriceUnit = null;
    target.seekBar = null;
    target.scroll = null;
    target.tvEqualsAmount = null;
    target.linearLayout = null;
    target.tvTip = null;
  }
}
