/*
 * Connects a SwapMarginCallLayout to the views of its inflated layout. The constructor looks up
 * each required view by id in source, checks its type and stores it in the matching field of
 * target, then sends clicks on the close view to target.clickCommit(). unbind() undoes this: it
 * drops the target reference, nulls each field the constructor set and removes the click listener.
 * target and commitView are kept between the two calls, and unbind() may run only once per
 * binding.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.base.component.view.HighlightLayout;

public class SwapMarginCallLayout_ViewBinding implements Unbinder {
  public SwapMarginCallLayout target;

  /**
   * The close view is kept here so unbind() can still detach its listener after the target's
   * commitTV field has been nulled.
   */
  public View commitView;

  @UiThread
  public SwapMarginCallLayout_ViewBinding(final SwapMarginCallLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error message.
    target.margincallTV = Utils.findRequiredViewAsType(source, R.id.tv_margincall, "field 'margincallTV'", TextView.class);
    target.inputAmountLayout = Utils.findRequiredViewAsType(source, R.id.layout_input_amount, "field 'inputAmountLayout'", HighlightLayout.class);
    target.amountET = Utils.findRequiredViewAsType(source, R.id.share_amount, "field 'amountET'", DecimalEditTextView.class);
    // Only checks that the unit view exists; the layout keeps no field for it.
    Utils.findRequiredViewAsType(source, R.id.tv_editText_unit, "field 'amountEditUnit'", TextView.class);
    target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.layout_select_percentag, "field 'selectPercentageLayout'", SelectPercentageLayout.class);
    target.availableBalanceTitle = Utils.findRequiredViewAsType(source, R.id.available_balance_title, "field 'availableBalanceTitle'", TextView.class);
    target.availableBalanceTV = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'availableBalanceTV'", TextView.class);
    target.estimatedClosingPriceTitle = Utils.findRequiredViewAsType(source, R.id.estimated_closing_price_title, "field 'estimatedClosingPriceTitle'", TextView.class);
    target.estimatedClosingPriceTV = Utils.findRequiredViewAsType(source, R.id.estimated_closing_price, "field 'estimatedClosingPriceTV'", TextView.class);
    // The close view is looked up once and used for both the commitTV field and the click hook, so
    // its error text names both.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.tv_close, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call clickCommit() twice.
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
    SwapMarginCallLayout target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.margincallTV = null;
    target.inputAmountLayout = null;
    target.amountET = null;
    target.selectPercentageLayout = null;
    target.availableBalanceTitle = null;
    target.availableBalanceTV = null;
    target.estimatedClosingPriceTitle = null;
    target.estimatedClosingPriceTV = null;
    target.commitTV = null;

    // The anonymous listener holds target, so removing it stops the close view from keeping the
    // layout reachable.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
