/*
 * Connects a SwapMarketTPSLFragment to its inflated layout. The constructor looks up nine views by
 * id in the source view, casts each one to its field type and stores it on the fragment. It then
 * sets a debounced click handler on the commit view that calls clickCommit. unbind undoes this
 * exactly once: it nulls every bound field and removes the click handler.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.swap.view.SelectPercentageStyle2Layout;
import com.zentatix.android.derivatives.swap.view.SwapMarketTPSLInputLayout;
import com.zentatix.android.derivatives.swap.view.SwapTPSLHeadView;

public class SwapMarketTPSLFragment_ViewBinding implements Unbinder {
  public SwapMarketTPSLFragment target;

  /**
   * Kept apart from target.commitTV so that unbind can still detach the click listener after the
   * fragment's fields are cleared.
   */
  public View commitView;

  @UiThread
  public SwapMarketTPSLFragment_ViewBinding(SwapMarketTPSLFragment target, View source) {
    this.target = target;

    target.swapTPSLHeadView = Utils.findRequiredViewAsType(source, R.id.swapTPSLHeadView, "field 'swapTPSLHeadView'", SwapTPSLHeadView.class);
    target.tpInputLayout = Utils.findRequiredViewAsType(source, R.id.tpInputLayout, "field 'tpInputLayout'", SwapMarketTPSLInputLayout.class);
    target.slInputLayout = Utils.findRequiredViewAsType(source, R.id.slInputLayout, "field 'slInputLayout'", SwapMarketTPSLInputLayout.class);
    target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantity_layout, "field 'quantityLayout'", HighlightLayout.class);
    target.tradingQuantityTV = Utils.findRequiredViewAsType(source, R.id.tradingQuantityTV, "field 'tradingQuantityTV'", CursorEndDecimalEditTextView.class);
    target.quantityUnit = Utils.findRequiredViewAsType(source, R.id.quantityUnit, "field 'quantityUnit'", TextView.class);
    target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.selectPercentageLayout, "field 'selectPercentageLayout'", SelectPercentageStyle2Layout.class);
    target.noticeTV = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTV'", TextView.class);
    // The view is looked up untyped first because the same instance is both cast into commitTV and
    // given the click listener. The description names both the field and the method, so a missing
    // view is reported against both.
    View view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so fast taps in a row do not run
    // clickCommit several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapMarketTPSLFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swapTPSLHeadView = null;
    target.tpInputLayout = null;
    target.slInputLayout = null;
    target.quantityLayout = null;
    target.tradingQuantityTV = null;
    target.quantityUnit = null;
    target.selectPercentageLayout = null;
    target.noticeTV = null;
    target.commitTV = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
