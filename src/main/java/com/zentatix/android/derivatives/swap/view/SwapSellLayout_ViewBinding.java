/*
 * Extends the parent binding by routing clicks on qty_percentage_tv to clickPercentageQuantityTV
 * through ButterKnife's debouncing listener, which ignores clicks that come in quick succession.
 * unbind removes that listener and this level's references first, then hands over to the parent
 * unbind.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwapSellLayout_ViewBinding extends SwapBuyLayout_ViewBinding {

  public SwapSellLayout sellLayout;

  public View percentageQuantityView;

  @UiThread
  public SwapSellLayout_ViewBinding(SwapSellLayout target, View source) {
    super(target, source);

    sellLayout = target;

    percentageQuantityView = Utils.findRequiredView(source, R.id.qty_percentage_tv, "method 'clickPercentageQuantityTV'");
    percentageQuantityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPercentageQuantityTV();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the parent unbind is reached.
    if (sellLayout == null) throw new IllegalStateException("Bindings already cleared.");

    sellLayout = null;

    // Removing the listener stops later clicks from calling into the released layout.
    percentageQuantityView.setOnClickListener(null);
    percentageQuantityView = null;

    super.unbind();
  }
}
