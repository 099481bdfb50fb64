/*
 * Binds SwapMarketStopOrderLayout's view fields and click methods. The constructor finds the
 * toggle text view, both inputs and the tips icon by id and stores the typed views on target. It
 * attaches debounced listeners that call marketStopOrderClick() and stopOrderTipsClick(). unbind()
 * nulls those fields, detaches both listeners and may run only once.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.DecimalEditTextView;

public class SwapMarketStopOrderLayout_ViewBinding implements Unbinder {
  public SwapMarketStopOrderLayout target;

  public View marketStopOrderView;

  /**
   * The tips icon has no field on the target; this reference exists so unbind() can remove its
   * listener.
   */
  public View stopOrderTipsView;

  @UiThread
  public SwapMarketStopOrderLayout_ViewBinding(final SwapMarketStopOrderLayout target,
      View source) {
    this.target = target;

    View view;
    // The toggle view is found once and used for both the field and the click hook; a missing view
    // throws, naming both in the message.
    view = Utils.findRequiredView(source, R.id.tv_market_stop_order, "field 'marketStopOrderTV' and method 'marketStopOrderClick'");
    target.marketStopOrderTV = Utils.castView(view, R.id.tv_market_stop_order, "field 'marketStopOrderTV'", TextView.class);
    marketStopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.marketStopOrderClick();
      }
    });
    target.takeProfitTV = Utils.findRequiredViewAsType(source, R.id.share_take_profit, "field 'takeProfitTV'", DecimalEditTextView.class);
    target.stopLossTV = Utils.findRequiredViewAsType(source, R.id.share_stop_loss, "field 'stopLossTV'", DecimalEditTextView.class);
    // The message names only the method, since this view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'stopOrderTipsClick'");
    stopOrderTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopOrderTipsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapMarketStopOrderLayout target = this.target;
    // A second call fails because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketStopOrderTV = null;
    target.takeProfitTV = null;
    target.stopLossTV = null;

    // Both listeners capture target, so they are removed from the views here.
    marketStopOrderView.setOnClickListener(null);
    marketStopOrderView = null;
    stopOrderTipsView.setOnClickListener(null);
    stopOrderTipsView = null;
  }
}
