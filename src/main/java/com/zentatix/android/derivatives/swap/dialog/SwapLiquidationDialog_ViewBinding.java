/*
 * Connects a SwapLiquidationDialog to its inflated layout. The constructor looks up each required
 * view, stores it in the dialog's fields, and wires the order type, commit and cancel views to
 * clickPriceType, clickCommit and clickCancel. unbind reverses this by clearing the fields and the
 * three click listeners, and it can run only once per binding. A missing view or a view of the
 * wrong type makes the constructor throw, so the layout must contain every id listed here.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.swap.view.SelectPercentageLayout;

public class SwapLiquidationDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  public SwapLiquidationDialog target;

  /**
   * The clickable views are kept so that unbind can remove their listeners, since the cancel
   * button has no field on the dialog.
   */
  public View orderTypeView;
  public View commitView;
  public View cancelView;

  @UiThread
  public SwapLiquidationDialog_ViewBinding(SwapLiquidationDialog target, View source) {
    this.target = target;

      // findRequiredViewAsType throws when a view is missing or has another type, and the quoted
      // text names the field in that error.
      target.contractName = Utils.findRequiredViewAsType(source, R.id.swap_symbol, "field 'contractName'", TextView.class);
      target.contractDirection = Utils.findRequiredViewAsType(source, R.id.swap_direction, "field 'contractDirection'", TextView.class);
      target.contractLeverage = Utils.findRequiredViewAsType(source, R.id.swap_contract_current_lever_button, "field 'contractLeverage'", TextView.class);
      target.marketPriceLayerLayout = Utils.findRequiredViewAsType(source, R.id.swap_market_price_layer, "field 'marketPriceLayerLayout'", TextView.class);
      target.avgOpenPriceTV = Utils.findRequiredViewAsType(source, R.id.swap_avg_holding_price, "field 'avgOpenPriceTV'", TextView.class);
      target.latestPriceTV = Utils.findRequiredViewAsType(source, R.id.swap_latest_trading, "field 'latestPriceTV'", TextView.class);
    View view;
      // The order type view is looked up once, both as a field and as the click target for
      // clickPriceType.
      view = Utils.findRequiredView(source, R.id.swap_order_type, "field 'orderType' and method 'clickPriceType'");
    target.orderType = Utils.castView(view, R.id.swap_order_type, "field 'orderType'", TextView.class);
    orderTypeView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, which
    // limits repeated toggles and double commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPriceType();
      }
    });
      target.priceLayout = Utils.findRequiredViewAsType(source, R.id.swap_price_layout, "field 'priceLayout'", HighlightLayout.class);
      target.tradingPriceTV = Utils.findRequiredViewAsType(source, R.id.swap_market_place_volume_picker, "field 'tradingPriceTV'", CursorEndDecimalEditTextView.class);
      target.priceUnit = Utils.findRequiredViewAsType(source, R.id.swap_unit_price, "field 'priceUnit'", TextView.class);
      target.quantityLayout = Utils.findRequiredViewAsType(source, R.id.swap_quantity_layout, "field 'quantityLayout'", HighlightLayout.class);
      target.tradingQuantityTV = Utils.findRequiredViewAsType(source, R.id.swap_market_symbol_volume_picker, "field 'tradingQuantityTV'", CursorEndDecimalEditTextView.class);
      target.quantityUnit = Utils.findRequiredViewAsType(source, R.id.swap_unit_symbol, "field 'quantityUnit'", TextView.class);
      target.quantityConversionUnitTV = Utils.findRequiredViewAsType(source, R.id.swap_buy_sell_position_unit_convert_label, "field 'quantityConversionUnitTV'", TextView.class);
      target.selectPercentageLayout = Utils.findRequiredViewAsType(source, R.id.swap_select_position_percent_group, "field 'selectPercentageLayout'", SelectPercentageLayout.class);
      target.mostLiquidationQuantityTV = Utils.findRequiredViewAsType(source, R.id.swap_most_liquidation_quantity, "field 'mostLiquidationQuantityTV'", TextView.class);
    // The commit view gets the same treatment as the order type view: it is both the commitTV
    // field and the clickCommit target.
    view = Utils.findRequiredView(source, R.id.swap_market_commit_button, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.swap_market_commit_button, "field 'commitTV'", CommitButton.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCommit();
      }
    });
    // The cancel button has no field, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapLiquidationDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the dialog's null checks, such as the one in showPrice, skipping
    // work after unbind.
    target.contractName = null;
    target.contractDirection = null;
      target.contractLeverage = null;
      target.marketPriceLayerLayout = null;
      target.avgOpenPriceTV = null;
      target.latestPriceTV = null;
      target.orderType = null;
      target.priceLayout = null;
      target.tradingPriceTV = null;
      target.priceUnit = null;
      target.quantityLayout = null;
      target.tradingQuantityTV = null;
      target.quantityUnit = null;
      target.quantityConversionUnitTV = null;
      target.selectPercentageLayout = null;
      target.mostLiquidationQuantityTV = null;
      target.commitTV = null;

    // Removing the listeners stops a late click from calling into the dialog after unbind.
    orderTypeView.setOnClickListener(null);
    orderTypeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
