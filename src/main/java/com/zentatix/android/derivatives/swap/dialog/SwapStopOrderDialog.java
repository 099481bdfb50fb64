/*
 * Shows a take-profit and stop-loss dialog for an open swap position. `onCreate` reads
 * `SwapPlaceOrderParams` from the arguments and builds a `SwapStopOrderPresenter` around them.
 * `onViewCreated` then binds views, fills the header from the presenter's params, sets up two tabs
 * that swap between the take-profit and stop-loss layouts, hands both layouts the same presenter,
 * and subscribes to market quotes using the presenter's listener. The presenter reports back
 * through `showPriceText` with the latest price and through `onStopOrderPlaced`, which closes the
 * dialog. `onCreate` must run before `onViewCreated`, because the latter reads the presenter.
 */
package com.zentatix.android.derivatives.swap.dialog;

import com.zentatix.android.R2;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.tabs.SegmentTabLayout;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.presenter.SwapStopOrderPresenter;
import com.zentatix.android.derivatives.swap.view.SwapStopOrderLayout;

import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import swap.settings.util.SwapUiUtils;
import app.ui.tab.DefaultTabSelectListener;
import app.util2.TextUtil;

@Deprecated
public class SwapStopOrderDialog extends BaseDialog implements SwapStopOrderPresenter.StopOrderView {

  /**
   * ----------------------- Binding View -----------------------
   */
  @BindView(R2.id.bwTabLayout)
  public SegmentTabLayout bwTabLayout;
  @BindView(R2.id.stopLossView)
  public SwapStopOrderLayout stopLossView;
  @BindView(R2.id.takeProfitView)
  public SwapStopOrderLayout takeProfitView;
  @BindView(R2.id.contractName)
  public TextView contractName;
  @BindView(R2.id.contractDirection)
  public TextView contractDirection;
  @BindView(R2.id.contractLeverage)
  public TextView contractLeverage;
  @BindView(R2.id.avgOpenPriceTV)
  public TextView avgOpenPriceTV;
  @BindView(R2.id.latestPriceTV)
  public TextView latestPriceTV;
  @BindView(R2.id.dialogTitleTV)
  public TextView dialogTitleTV;
  /**
   * ----------------------- Binding View -----------------------
   */

  @Override
  public void onStopOrderPlaced() {
    // A placed order closes the dialog through the overridden dismiss, so the soft keyboard is
    // hidden first.
    dismissDialog2();
  }

  public Unbinder unbinder;
  /**
   * Created in `onCreate`. Its `orderParams` is the single source for every header value and for
   * the quote subscription.
   */
  public SwapStopOrderPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    // The arguments must be present and hold a `SwapPlaceOrderParams` under "java_object"; a
    // missing bundle throws a NullPointerException and a different type throws a
    // ClassCastException.
    SwapPlaceOrderParams params = (SwapPlaceOrderParams) arguments.getSerializable("java_object");
    presenter = new SwapStopOrderPresenter(this, params);
  }

  @Override
  public int getLayoutId(boolean landscape) {
    return R.layout.dialog_swap_stop_order;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Every annotated view field is null until this bind call, so it has to come before any use of
    // them below.
    unbinder = ButterKnife.bind(this, view);

    // The Title
    dialogTitleTV.setText(String.format("%1$s/%2$s", AppUtils.getString(2131822046), AppUtils.getString(2131821975)));

    // Tab 0 shows take-profit and any other index shows stop-loss. The keyboard is hidden so that
    // a field in the now-hidden layout does not keep it open.
    bwTabLayout.setOnTabSelectListener(new DefaultTabSelectListener() {
      @Override
      public void onTabSelected(int oldPosition, int newPosition) {
        if (newPosition == 0) {
          takeProfitView.setVisibility(View.VISIBLE);
          stopLossView.setVisibility(View.GONE);
        } else {
          takeProfitView.setVisibility(View.GONE);
          stopLossView.setVisibility(View.VISIBLE);
        }
        AppUtils.hideSoftKeyboard(getView());
      }
    });
    String[] arrays = AppUtils.getStringArray(R.array.stop_swap_win_loss_order);
    // The tabs start selected at index 0, the take-profit tab.
    bwTabLayout.setTabData(arrays, 0);
    final SwapStopOrderPresenter tempPresenter = this.presenter;
    SwapPlaceOrderParams orderParams = tempPresenter.orderParams;
    // ----------------------------------------------------
    String name = "";
    // The contract name is the part of the symbol before its first underscore, so "BTC_USDT"
    // becomes "BTC". An empty symbol leaves the name as "".
    if (!TextUtils.isEmpty(orderParams.getSymbol())) {
      String[] tempArr = orderParams.getSymbol().split("_");
      name = (tempArr != null && tempArr.length > 0) ? tempArr[0] : orderParams.getSymbol();
    }
    contractName.setText(name);
    // The long or short flag picks both text colors and the label background, so direction and
    // leverage share one style.
    boolean open_long = orderParams.isOpenLong();
    contractDirection.setText(SwapUiUtils.getOpenModeText(orderParams.getDirection()));
    contractDirection.setTextColor(open_long ? AppUtils.getColor(R.color.link) : AppUtils.getColor(2131099787));
    contractLeverage.setTextColor(open_long ? AppUtils.getColor(R.color.link) : AppUtils.getColor(2131099787));
    contractLeverage.setBackgroundResource(open_long ? R.drawable.swap_positive_label_small : R.drawable.swap_negative_label_small);
    // The leverage is shown with an X suffix; a leverage of 20 displays as "20X".
    contractLeverage.setText(String.format("%sX", orderParams.getLeverage()));
    avgOpenPriceTV.setText(TextUtil.formatSpaced(orderParams.getAvgOpenPrice(), orderParams.getBaseAsset()));
    // ----------------------------------------------------

    takeProfitView.bindPresenter(this.presenter, "up");
    // Both layouts drive the same presenter and are told apart only by the "up" and "down" tags.
    stopLossView.bindPresenter(this.presenter, "down");

    // Start receiving market updates for the contract's symbol
    SwapStopOrderPresenter marketPresenter = this.presenter;
    // The subscription is keyed by symbol and testnet flag, and quotes go to the presenter's
    // `coinDataListener`, which in turn drives `showPriceText`.
    MarketManager marketManager = MarketManager.getInstance();
    SwapPlaceOrderParams subscribeParams = marketPresenter.orderParams;
    marketManager.subscribeQuotes(subscribeParams != null ? subscribeParams.getSymbol() : null,
        marketPresenter.orderParams.isTestnet(), marketPresenter.coinDataListener);
  }

  @OnClick(R2.id.cancelBT)
  public void clickCancel() {
    dismissDialog2();
  }

  @Override
  public void dismissDialog2() {
    // The keyboard is hidden before the superclass dismisses, while `getView` still returns the
    // dialog's view.
    AppUtils.hideSoftKeyboard(getView());
    super.dismissDialog2();
  }

  @Override
  public void showPriceText(String timeText) {
    // The price text is set only when `latestPriceTV` is bound, because quote callbacks can arrive
    // outside the window in which the views are bound.
    if (latestPriceTV != null) {
      latestPriceTV.setText(timeText);
    }
  }
}
