/*
 * Connects a SwapBuyLayout to views in its inflated tree. The constructor looks up each view by id
 * and casts it into a target field. For the clickable views it also installs a debouncing click
 * listener that calls a target method. It keeps its own reference to every clickable view so
 * unbind can detach those listeners later. unbind may run once per binding, because it clears the
 * target reference first and throws on any later call.
 */
package com.zentatix.android.derivatives.swap.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.DecimalEditTextView;

public class SwapBuyLayout_ViewBinding implements Unbinder {
  /**
   * Holds the bound layout until unbind; null means the bindings have already been cleared.
   */
  public SwapBuyLayout target;

  /**
   * This and the other View fields below exist only so unbind can remove the click listeners; the
   * target's own fields are cleared separately.
   */
  public View limitOrdersView;

  public View mergePositionView;

  public View leverageLayoutView;

  public View quantityBtn2View;

  public View quantityBtn3View;

  public View priceTypeDescView;

  @UiThread
  public SwapBuyLayout_ViewBinding(SwapBuyLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.swap_buy_quote_type_tv, "field 'limitOrdersTV' and method 'clickOrderType'");
    target.limitOrdersTV = Utils.castView(view, R.id.swap_buy_quote_type_tv, "field 'limitOrdersTV'", TextView.class);
    limitOrdersView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap calls clickOrderType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merge_position_tv, "field 'mergePositionTV' and method 'clickMergePositionClick'");
    target.mergePositionTV = Utils.castView(view, R.id.merge_position_tv, "field 'mergePositionTV'", TextView.class);
    mergePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMergePositionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_buy_leverage_layout, "field 'leverageLayout' and method 'clickLeverageRegulator'");
    target.leverageLayout = Utils.castView(view, R.id.swap_buy_leverage_layout, "field 'leverageLayout'", ConstraintLayout.class);
    leverageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeverageRegulator();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds the view and checks its
    // class in one step.
    target.leverageTV = Utils.findRequiredViewAsType(source, R.id.swap_buy_leverage_tv, "field 'leverageTV'", TextView.class);
    target.marginModeTV = Utils.findRequiredViewAsType(source, R.id.swap_buy_margin_mode_tv, "field 'marginModeTV'", TextView.class);
    target.priceInputLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_price_input_layout, "field 'priceInputLayout'", SwapPriceInputLayout.class);
    target.quantityEditTextView = Utils.findRequiredViewAsType(source, R.id.swap_buy_quantity_edit_tv, "field 'quantityEditTextView'", DecimalEditTextView.class);
    target.quantityConversionUnitTV = Utils.findRequiredViewAsType(source, R.id.swap_buy_quantity_conversion_unit_tv, "field 'quantityConversionUnitTV'", TextView.class);
    target.percentageQuantityTV = Utils.findRequiredViewAsType(source, R.id.swap_buy_quantity_percentage_tv, "field 'percentageQuantityTV'", TextView.class);
    target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_select_percentage_layout, "field 'selectPercentageLayout'", SelectPercentageLayout.class);
    target.openLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_open_layout, "field 'openLayout'", SwapTradeOpenLayout.class);
    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.swap_buy_close_layout, "field 'closeLayout'", SwapTradeCloseLayout.class);
    target.estimateCostPriceTV = Utils.findRequiredViewAsType(source, R.id.estimate_cost_price_tv, "field 'estimateCostPriceTV'", TextView.class);
    // Both quantity buttons call the same clickQuantityBtn and get no target field; the View
    // argument is what tells the target which button was pressed.
    view = Utils.findRequiredView(source, R.id.swap_buy_quantity_btn2, "method 'clickQuantityBtn'");
    quantityBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuantityBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_buy_quantity_btn3, "method 'clickQuantityBtn'");
    quantityBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuantityBtn(p0);
      }
    });
    // This view only gets a listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.swap_buy_price_type_desc_iv, "method 'onPriceTypeDescClick'");
    priceTypeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceTypeDescClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a second
    // unbind hits the null check and throws.
    SwapBuyLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the layout from keeping references to views that are no longer
    // bound.
    target.limitOrdersTV = null;
    target.mergePositionTV = null;
    target.leverageLayout = null;
    target.leverageTV = null;
    target.marginModeTV = null;
    target.priceInputLayout = null;
    target.quantityEditTextView = null;
    target.quantityConversionUnitTV = null;
    target.percentageQuantityTV = null;
    target.selectPercentageLayout = null;
    target.openLayout = null;
    target.closeLayout = null;
    target.estimateCostPriceTV = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // back into the target.
    limitOrdersView.setOnClickListener(null);
    limitOrdersView = null;
    mergePositionView.setOnClickListener(null);
    mergePositionView = null;
    leverageLayoutView.setOnClickListener(null);
    leverageLayoutView = null;
    quantityBtn2View.setOnClickListener(null);
    quantityBtn2View = null;
    quantityBtn3View.setOnClickListener(null);
    quantityBtn3View = null;
    priceTypeDescView.setOnClickListener(null);
    priceTypeDescView = null;
  }
}
