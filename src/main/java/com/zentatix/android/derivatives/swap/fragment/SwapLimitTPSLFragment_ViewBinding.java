/*
 * Binds every view field of SwapLimitTPSLFragment from the inflated root by id through
 * ButterKnife's Utils, which checks each view's presence and type, and routes commit-button clicks
 * to clickCommit. It must be constructed after the layout is inflated, since a missing or wrongly
 * typed view fails at bind time. unbind undoes all of it: it clears the fields, detaches the click
 * listener and refuses a second call.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.swap.view.SelectPercentageStyle2Layout;
import com.zentatix.android.derivatives.swap.view.SwapTPSLHeadView;

public class SwapLimitTPSLFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  public SwapLimitTPSLFragment target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  public View commitView;

  @UiThread
  public SwapLimitTPSLFragment_ViewBinding(final SwapLimitTPSLFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately, using the quoted field name in its message, when
    // the id is absent or the view has another type.
    target.swapTPSLHeadView = Utils.findRequiredViewAsType(source, R.id.swapTPSLHeadView, "field 'swapTPSLHeadView'", SwapTPSLHeadView.class);
    target.tpInputLayout = Utils.findRequiredViewAsType(source, R.id.tpInputLayout, "field 'tpInputLayout'", ConstraintLayout.class);
    target.tpTriPriceLayout = Utils.findRequiredViewAsType(source, R.id.tpTriPriceLayout, "field 'tpTriPriceLayout'", HighlightLayout.class);
    target.tpTriPriceTV = Utils.findRequiredViewAsType(source, R.id.tpTriPriceTV, "field 'tpTriPriceTV'", CursorEndDecimalEditTextView.class);
    target.tpTriPriceUnit = Utils.findRequiredViewAsType(source, R.id.tpTriPriceUnit, "field 'tpTriPriceUnit'", TextView.class);
    target.tpLayout = Utils.findRequiredViewAsType(source, R.id.tpLayout, "field 'tpLayout'", HighlightLayout.class);
    target.tpPriceTV = Utils.findRequiredViewAsType(source, R.id.tpPriceTV, "field 'tpPriceTV'", CursorEndDecimalEditTextView.class);
    target.tpPriceUnit = Utils.findRequiredViewAsType(source, R.id.tpPriceUnit, "field 'tpPriceUnit'", TextView.class);
    target.tpEstimateTextTV = Utils.findRequiredViewAsType(source, R.id.tpEstimateTextTV, "field 'tpEstimateTextTV'", TextView.class);
    target.slInputLayout = Utils.findRequiredViewAsType(source, R.id.slInputLayout, "field 'slInputLayout'", ConstraintLayout.class);
    target.slTriLayout = Utils.findRequiredViewAsType(source, R.id.slTriLayout, "field 'slTriLayout'", HighlightLayout.class);
    target.slTriPriceTV = Utils.findRequiredViewAsType(source, R.id.slTriPriceTV, "field 'slTriPriceTV'", CursorEndDecimalEditTextView.class);
    target.slTriPriceUnit = Utils.findRequiredViewAsType(source, R.id.slTriPriceUnit, "field 'slTriPriceUnit'", TextView.class);
    target.slPriceLayout = Utils.findRequiredViewAsType(source, R.id.slPriceLayout, "field 'slPriceLayout'", HighlightLayout.class);
    target.slPriceTV = Utils.findRequiredViewAsType(source, R.id.slPriceTV, "field 'slPriceTV'", CursorEndDecimalEditTextView.class);
    target.slPriceUnit = Utils.findRequiredViewAsType(source, R.id.slPriceUnit, "field 'slPriceUnit'", TextView.class);
    target.slEstimateTextTV = Utils.findRequiredViewAsType(source, R.id.slEstimateTextTV, "field 'slEstimateTextTV'", TextView.class);
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantityLayout, "field 'quantityLayout'", HighlightLayout.class);
    target.tradingQuantityTV = Utils.findRequiredViewAsType(source, R.id.tradingQuantityTV, "field 'tradingQuantityTV'", CursorEndDecimalEditTextView.class);
    target.quantityUnit = Utils.findRequiredViewAsType(source, R.id.quantityUnit, "field 'quantityUnit'", TextView.class);
    target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.selectPercentageLayout, "field 'selectPercentageLayout'", SelectPercentageStyle2Layout.class);
    target.noticeTV = Utils.findRequiredViewAsType(source, R.id.noticeTV, "field 'noticeTV'", TextView.class);
    // The commit view is found once as a plain View, then cast for the field, because both the
    // field and the click handler need the same instance.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // The debouncing listener suppresses a second tap that arrives before the first is handled, so
    // a quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is nulled before clearing, so any later unbind
    // hits the null check and throws.
    SwapLimitTPSLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field leaves the fragment holding no references to the torn-down views.
    target.swapTPSLHeadView = null;
    target.tpInputLayout = null;
    target.tpTriPriceLayout = null;
    target.tpTriPriceTV = null;
    target.tpTriPriceUnit = null;
    target.tpLayout = null;
    target.tpPriceTV = null;
    target.tpPriceUnit = null;
    target.tpEstimateTextTV = null;
    target.slInputLayout = null;
    target.slTriLayout = null;
    target.slTriPriceTV = null;
    target.slTriPriceUnit = null;
    target.slPriceLayout = null;
    target.slPriceTV = null;
    target.slPriceUnit = null;
    target.slEstimateTextTV = null;
    target.quantityLayout = null;
    target.tradingQuantityTV = null;
    target.quantityUnit = null;
    target.selectPercentageLayout = null;
    target.noticeTV = null;
    target.commitTV = null;

    // Removing the listener stops the view from calling back into the fragment after unbinding.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
