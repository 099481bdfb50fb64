/*
 * Connects MarginAdjustDialog to its layout by looking up eight required views by id into the
 * dialog's fields, and routes a debounced click on the close view to clickCloseDialog. unbind
 * nulls those fields and removes the close listener, and it can be called only once.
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
import com.zentatix.android.derivatives.swap.view.SwapMarginCallLayout;

public class MarginAdjustDialog_ViewBinding implements Unbinder {
  public MarginAdjustDialog target;
  public View closeView;

  @UiThread
  public MarginAdjustDialog_ViewBinding(MarginAdjustDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with its description if the id is absent or the view has the wrong type,
    // so a mismatched layout fails at bind time.
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contractName'", TextView.class);
    target.contractDirection = Utils.findRequiredViewAsType(source, R.id.contract_direction, "field 'contractDirection'", TextView.class);
    target.contractLeverage = Utils.findRequiredViewAsType(source, R.id.contract_leverage, "field 'contractLeverage'", TextView.class);
    target.avgOpenPriceTV = Utils.findRequiredViewAsType(source, R.id.avg_open_price_tv, "field 'avgOpenPriceTV'", TextView.class);
    target.latestPriceTV = Utils.findRequiredViewAsType(source, R.id.latest_price_tv, "field 'latestPriceTV'", TextView.class);
    target.bwTabLayout = Utils.findRequiredViewAsType(source, R.id.bwTabLayout, "field 'bwTabLayout'", SegmentTabLayout.class);
    // Both panels are the same SwapMarginCallLayout class; the dialog tells them apart only by
    // which field holds which.
    target.marginCallLayout = Utils.findRequiredViewAsType(source, R.id.marginCallLayout, "field 'marginCallLayout'", SwapMarginCallLayout.class);
    target.marginWithdrawLayout = Utils.findRequiredViewAsType(source, R.id.marginWithdrawLayout, "field 'marginWithdrawLayout'", SwapMarginCallLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'clickCloseDialog'");
    closeView = view;
    // Close is the only view here with a listener. It is debounced in addition to the dialog's own
    // rapid-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginAdjustDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractName = null;
    target.contractDirection = null;
    target.contractLeverage = null;
    target.avgOpenPriceTV = null;
    target.latestPriceTV = null;
    target.bwTabLayout = null;
    // After this, the dialog's dismissDialog and result callbacks see null panels and skip their
    // view work.
    target.marginCallLayout = null;
    target.marginWithdrawLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
