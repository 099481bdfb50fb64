/*
 * Binds the stop-order dialog's nine display views into the target's fields and routes the cancel
 * button to `clickCancel` through a debouncing listener. `unbind` nulls those fields, detaches the
 * listener, and throws if it is called again.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.tabs.SegmentTabLayout;
import com.zentatix.android.derivatives.swap.view.SwapStopOrderLayout;

public class SwapStopOrderDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which uses that null to detect a repeated call.
   */
  public SwapStopOrderDialog target;

  public View cancelView;

  @UiThread
  public SwapStopOrderDialog_ViewBinding(final SwapStopOrderDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without any of these ids, or with a view of a different
    // type, fails at bind time rather than later.
    target.dialogTitleTV = Utils.findRequiredViewAsType(source, R.id.dialogTitleTV, "field 'dialogTitleTV'", TextView.class);
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contractName, "field 'contractName'", TextView.class);
    target.contractDirection = Utils.findRequiredViewAsType(source, R.id.contractDirection, "field 'contractDirection'", TextView.class);
    target.contractLeverage = Utils.findRequiredViewAsType(source, R.id.contractLeverage, "field 'contractLeverage'", TextView.class);
    target.avgOpenPriceTV = Utils.findRequiredViewAsType(source, R.id.avgOpenPriceTV, "field 'avgOpenPriceTV'", TextView.class);
    target.latestPriceTV = Utils.findRequiredViewAsType(source, R.id.latestPriceTV, "field 'latestPriceTV'", TextView.class);
    target.bwTabLayout = Utils.findRequiredViewAsType(source, R.id.bwTabLayout, "field 'bwTabLayout'", SegmentTabLayout.class);
    target.takeProfitView = Utils.findRequiredViewAsType(source, R.id.takeProfitView, "field 'takeProfitView'", SwapStopOrderLayout.class);
    target.stopLossView = Utils.findRequiredViewAsType(source, R.id.stopLossView, "field 'stopLossView'", SwapStopOrderLayout.class);
    // The cancel button is not stored on the dialog; it is kept here only so that `unbind` can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.cancelBT, "method 'clickCancel'");
    cancelView = view;
    // Taps pass through `doClick`, so quick repeats are filtered before `clickCancel` runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapStopOrderDialog target = this.target;
    // Rejects a second unbind, since the fields and `cancelView` would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitleTV = null;
    target.contractName = null;
    target.contractDirection = null;
    target.contractLeverage = null;
    target.avgOpenPriceTV = null;
    target.latestPriceTV = null;
    target.bwTabLayout = null;
    target.takeProfitView = null;
    target.stopLossView = null;

    // Removing the listener releases the anonymous class that references the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
