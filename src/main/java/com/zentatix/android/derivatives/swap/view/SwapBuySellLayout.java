/*
 * Switches between a buy panel and a sell (close position) panel through a two-button radio group.
 * A check change calls selectTab, which stops the outgoing panel's loading state, swaps visibility
 * and stores the tab key in currentTab. It then cancels and refreshes the incoming panel and asks
 * the presenter to refetch conditions and account info. setPresenter passes one presenter to both
 * panels. currentLayout tracks the panel shown and starts as the buy panel.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;

import app.common.util.AppUtils;

public class SwapBuySellLayout extends ConstraintLayout implements RadioGroup.OnCheckedChangeListener {
  /**
   * selectTab only ever stores "buy" or "close_position" here; refreshTab and isBuyOrSellTab read
   * this field.
   */
  public String currentTab = "buy";

  @BindView(R.id.tabs_radio_group)
  public RadioGroup tabsRadioGroup;

  @BindView(R.id.rb_buy)
  public RadioButton rbBuy;

  @BindView(R.id.rb_sell)
  public RadioButton rbSell;

  @BindView(R.id.swap_buy_layout)
  public SwapBuyLayout buyLayout;

  @BindView(R.id.swap_sell_layout)
  public SwapSellLayout sellLayout;

  /**
   * Declared as SwapBuyLayout but also holds sellLayout, so a SwapSellLayout must be assignable to
   * that type.
   */
  public SwapBuyLayout currentLayout;

  public SwapTradingPresenter presenter;

  public SwapBuySellLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.swap_buy_sell_layout, this);
    // Binding has to follow inflation, because the fields it fills, and the listener and
    // currentLayout set after it, refer to the inflated views.
    ButterKnife.bind(this);

    tabsRadioGroup.setOnCheckedChangeListener(this);

    currentLayout = buyLayout;
  }

  /**
   * Reselects the current tab so the visible panel refreshes again: "buy" or "sell" maps to
   * position 1, "close_position" to 2, and anything else does nothing.
   */
  public void refreshTab() {
    if (isBuyOrSellTab()) {
      selectTab(1);
    } else if (currentTab == "close_position") {
      selectTab(2);
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == R.id.rb_buy) {
      selectTab(1);
      // The presenter is checked because a tab can change before setPresenter has run.
      if (null != presenter) {
        presenter.fetchConditions();
      }
      if (null != presenter) {
        presenter.view.updateAccountInfo();
      }
    } else if (checkedId == R.id.rb_sell) {
      selectTab(2);
      if (null != presenter) {
        presenter.fetchConditions();
      }
      if (null != presenter) {
        presenter.view.updateAccountInfo();
      }
    }
    // The keyboard is hidden on every check change, even when the id matches neither button.
    AppUtils.hideSoftKeyboard(SwapBuySellLayout.this);
  }

  public final boolean isBuyOrSellTab() {
    return currentTab == "buy" || currentTab == "sell";
  }

  /**
   * Position 1 shows buy and 2 shows close position; other values change nothing. hideLoading runs
   * on the old currentLayout before it is reassigned.
   */
  public final void selectTab(int position) {
    if (position == 1) {
      currentLayout.hideLoading();
      buyLayout.setVisibility(View.VISIBLE);
      sellLayout.setVisibility(View.GONE);
      currentTab = "buy";

      currentLayout = buyLayout;
      buyLayout.onCancel();
      buyLayout.onRefresh();
      // Only the buy panel refreshes the merge-position state.
      buyLayout.refreshMergePosition();
    } else if (position == 2) {
      currentLayout.hideLoading();
      buyLayout.setVisibility(View.GONE);
      sellLayout.setVisibility(View.VISIBLE);
      currentTab = "close_position";

      currentLayout = sellLayout;
      sellLayout.onCancel();
      sellLayout.onRefresh();
    }
  }

  /**
   * Both child panels need this call before they can reach the presenter.
   */
  public void setPresenter(SwapTradingPresenter presenter) {
    this.presenter = presenter;
    buyLayout.setPresenter(presenter);
    sellLayout.setPresenter(presenter);
  }

  /**
   * Runs the same setup as the two-argument constructor.
   */
  public SwapBuySellLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.swap_buy_sell_layout, this);
    ButterKnife.bind(this);

    tabsRadioGroup.setOnCheckedChangeListener(this);

    currentLayout = buyLayout;
  }
}
