/*
 * Optional take-profit and stop-loss inputs for a market order, shown behind a toggle. The
 * constructors inflate the layout and call ButterKnife.bind, which fills the fields and sends
 * toggle and tips-icon clicks to marketStopOrderClick() and stopOrderTipsClick(). setParentView()
 * configures both inputs and hides them. Each toggle click flips stopOrderEnabled, swaps the check
 * icon, clears both inputs when switching off and shows or hides them. It then tells the presenter
 * view of the nearest SwapBuyLayout ancestor that the state changed, and callers read the entered
 * values through the two getters.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.swap.dialog.SwapOpenPositionStopOrderAlertDialog;

import app.swap.ui.handler.BuyStopOrderLevelSupplier;
import app.swap.ui.handler.SellStopOrderLevelSupplier;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class SwapMarketStopOrderLayout extends ConstraintLayout {

  /**
   * Starts false and is flipped on each toggle click; it decides the check icon and whether the
   * inputs are visible.
   */
  public boolean stopOrderEnabled;
  public static final int DEFAULT_VALUE = 0;

  @BindView(R.id.tv_market_stop_order)
  public TextView marketStopOrderTV;

  @BindView(R.id.share_take_profit)
  public DecimalEditTextView takeProfitTV;

  @BindView(R.id.share_stop_loss)
  public DecimalEditTextView stopLossTV;

  public SwapMarketStopOrderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    ViewUtil.inflateView(context, R.layout.swap_disclaimer_item_layout, this);
    ButterKnife.bind(this);
  }

  public String getStopLossValue() {
    // Once the toggle has been switched off, both inputs were set to an empty string, so no
    // earlier value is returned here.
    return TextUtil.getTrimmedText(stopLossTV);
  }

  public String getTakeProfitValue() {
    return TextUtil.getTrimmedText(takeProfitTV);
  }

  @OnClick(R.id.tv_market_stop_order)
  public void marketStopOrderClick() {
    // The flag is flipped first; every step below reads the new value.
    stopOrderEnabled = !stopOrderEnabled;
    if (marketStopOrderTV != null) {
      marketStopOrderTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
          stopOrderEnabled ? R.drawable.ic__swap__checked : R.drawable.ic_swap_default,
          0, 0, 0);
    }
    // Inputs are cleared only when switching off, so a later switch on starts with empty fields.
    if (!stopOrderEnabled) {
      if (takeProfitTV != null) {
        takeProfitTV.setText("");
      }
      if (stopLossTV != null) {
        stopLossTV.setText("");
      }
    }
    if (takeProfitTV != null) {
      takeProfitTV.setVisibility(stopOrderEnabled ? View.VISIBLE : View.GONE);
    }
    if (stopLossTV != null) {
      stopLossTV.setVisibility(stopOrderEnabled ? View.VISIBLE : View.GONE);
    }
    // The presenter is notified only after the inputs are updated, so onStopOrderChanged() sees
    // the cleared and hidden state.
    SwapBuyLayout parentBuyLayout = findParentBuyLayout(getParent(), 4);
    // Nothing is notified when no SwapBuyLayout ancestor exists or its presenter is not yet set.
    if(parentBuyLayout  != null && parentBuyLayout.presenter != null){
      parentBuyLayout.presenter.view.onStopOrderChanged();
    }
  }

  // Walks up the parents to the enclosing SwapBuyLayout.
  public final SwapBuyLayout findParentBuyLayout(ViewParent parent, int count) {
    // Returns null for a null parent or a count of zero or less; otherwise returns the first
    // ancestor that is a SwapBuyLayout, or null if the chain ends.
    if (parent == null || count <= 0) {
      return null;
    }
    if (parent instanceof SwapBuyLayout) {
      return (SwapBuyLayout) parent;
    }
    return findParentBuyLayout(parent.getParent(), count);
  }

  /**
   * Both inputs start hidden, matching the initial false stopOrderEnabled. Each gets 9 integer
   * digits before its digit supplier is set.
   */
  public void setParentView(SwapBuyLayout parentView) {
    if (takeProfitTV != null) {
      takeProfitTV.setIntegerDigits(9);
      // Take profit gets the sell-side digit supplier and stop loss the buy-side one, both built
      // on the parent layout.
      takeProfitTV.setDynamicDigitsListener(new SellStopOrderLevelSupplier(parentView));
      takeProfitTV.setVisibility(GONE);
    }
    if (stopLossTV != null) {
      stopLossTV.setIntegerDigits(9);
      stopLossTV.setDynamicDigitsListener(new BuyStopOrderLevelSupplier(parentView));
      stopLossTV.setVisibility(GONE);
    }
  }

  @OnClick(R.id.iv_tips)
  public void stopOrderTipsClick(){
    SwapOpenPositionStopOrderAlertDialog stopOrderAlertDialog = new SwapOpenPositionStopOrderAlertDialog();
    // The dialog is given an empty Bundle as its arguments.
    Bundle bundle = new Bundle();
    stopOrderAlertDialog.setArguments(bundle);
    stopOrderAlertDialog.showDialog(getContext());
  }

  public SwapMarketStopOrderLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    // Same setup as the two-argument constructor.
    super(context, attrs, defStyleAttr);
    ViewUtil.inflateView(context, R.layout.swap_disclaimer_item_layout, this);
    ButterKnife.bind(this);
  }
}
