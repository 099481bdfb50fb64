/*
 * Builds the buy-side swap order form: it inflates its layout, binds the leverage, margin-mode,
 * merge-position, price, quantity and percentage views, and keeps a local order-parameter object
 * in step with the presenter. Price and quantity edits flow through text watchers into
 * requestQuote, which pushes a price or a negative sentinel into the presenter's search
 * controller, and into refreshEstimateCost, which shows the estimated margin cost. setPresenter
 * must run before most methods, because they read market info, leverage and open conditions from
 * the presenter; it also hands this view to the price input, open and close sub-layouts. The
 * priceLocked flag lets the latest trade price fill the price field once, until hideLoading clears
 * it.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.swap.data.SwapOpenConditionData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.dialog.BWAlertWithRemindSwitchDialog;
import com.zentatix.android.derivatives.swap.dialog.MarginModeDialog;
import com.zentatix.android.derivatives.swap.dialog.MergePositionDialog;
import com.zentatix.android.derivatives.swap.presenter.SwapTradingPresenter;
import com.zentatix.android.spot.data.QuoteTypeParams;

import app.base.textwatch.SimpleTextWatcher;
import app.ui.filter.MaxLengthReceiver;
import app.swap.order.ui.SearchController;
import app.swap.order.ui.TriggerDialogPreferenceConsumer;
import app.swap.order.ui.OrderListCallbacks;
import swap.settings.util.SwapOrderConfig;
import swap.settings.util.SwapUiUtils;
import app.swap.ui.handler.PriceInputLayoutUpdateConsumer;
import app.swap.ui.handler.QuoteTypeParamsPredicate;
import app.swap.ui.handler.BuyLayoutBoundPredicate;
import app.swap.ui.handler.BuyLayoutHeightProvider;
import app.swap.ui.handler.BuyLayoutAltHeightProvider;
import app.swap.ui.handler.PercentageSelectionController;
import app.swap.ui.handler.TriMarketPriceConsumer;
import app.swap.ui.handler.QuoteTypeTipsConsumer;
import app.common.util.AppUtils;
import spot.trading.popup.QuoteTypePopup;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;
import app.util2.KeyValueStore;
import f.d.a.context.LifecycleContext;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

/**
 * Serves as the order-list callback target and as the listener for both the price type popup and
 * the percentage selector, so presenter, popup and selector events all land in this view.
 */
public class SwapBuyLayout extends ConstraintLayout
    implements OrderListCallbacks, QuoteTypePopup.QuoteTypeSelectListener,
    SelectPercentageLayout.OnSelectPercentageListener {

  @BindView(R.id.leverage_layout) public ConstraintLayout leverageLayout;
  @BindView(R.id.tv_leverage) public TextView leverageTV;
  @BindView(R.id.tv_margin_mode) public TextView marginModeTV;
  @BindView(R.id.tv_merge_position) public TextView mergePositionTV;
  @BindView(R.id.price_input_layout) public SwapPriceInputLayout priceInputLayout;
  @BindView(R.id.quantity_field) public DecimalEditTextView quantityEditTextView;
  @BindView(R.id.select_percentage_layout) public SelectPercentageLayout selectPercentageLayout;
  @BindView(R.id.quantity_conversion_unit_tv) public TextView quantityConversionUnitTV;
  @BindView(R.id.select_percentage_tv) public TextView percentageQuantityTV;
  @BindView(R.id.limit_plan_tv) public TextView limitOrdersTV;
  @BindView(R.id.estimate_cost_price_tv) public TextView estimateCostPriceTV;
  @BindView(R.id.swap_trade_open_layout) public SwapTradeOpenLayout openLayout;
  @BindView(R.id.swap_trade_close_layout) public SwapTradeCloseLayout closeLayout;
  /**
   * Null until setPresenter runs; most methods read it without a null test, so setPresenter must
   * come first.
   */
  public SwapTradingPresenter presenter;
  /**
   * Local order parameters, starting as a limit order on the swap market. They are separate from
   * presenter.orderParams, which holds margin mode, leverage and the price type chosen in the
   * popup.
   */
  public SwapPlaceOrderParams orderParams =
      new SwapPlaceOrderParams("swap", "limit", 2, 0);
  /**
   * Created on the first clickOrderType and reused after that.
   */
  public QuoteTypePopup inputListener;
  /**
   * Set once the trade price has been written by showLoading or onCancel; while it is set,
   * showLoading leaves the price field alone, and hideLoading clears it.
   */
  public boolean priceLocked;
  /**
   * Created in initView; fillVolumeByPercentage stores its computed value here, and
   * quantityWatcher passes every edit to it.
   */
  public PercentageSelectionController percentageHelper;

  public SwapBuyLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both constructors inflate and bind the layout, so bound fields are ready right after
    // construction, but the presenter is not.
    initView(context);
  }

  public SwapBuyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Steps the field up or down by one increment. Position 1 uses the market's minimum price unit,
   * position 2 the contract multiple, or 1 when volume is counted in contracts. Any other position
   * leaves the step as the empty string. Example: field "3", plus, position 2, in contracts gives
   * 3 + 1 = "4".
   */
  public void adjustQuantity(EditText targetEditText, boolean isPlus, int listPosition,
      int fixedDigits, int tempDigits) {
    String adjustQuantity = "";
    String quantity = "0";
    if (listPosition == 1) {
      adjustQuantity = presenter.marketInfo.getMinUnitPriceValue();
    } else if (listPosition == 2) {
      adjustQuantity = presenter.getMultiple();
      if (SwapUiUtils.isVolInContracts()) {
        adjustQuantity = "1";
      }
    }
    String currentQuantity = TextUtil.getTrimmedText(targetEditText);
    // An empty field counts as zero, so the arithmetic always has a number to work on.
    if (TextUtils.isEmpty(currentQuantity)) {
      currentQuantity = "0";
    }
    if (isPlus) {
      quantity = NumberUtil.add2(currentQuantity, adjustQuantity);
      // An empty result from the helper is shown as 0 instead of clearing the field.
      if (TextUtils.isEmpty(quantity)) {
        quantity = "0";
      }
    } else {
      quantity = NumberUtil.subtract2(currentQuantity, adjustQuantity);
      if (TextUtils.isEmpty(quantity)) {
        quantity = "0";
      }
      // Example: 0.5 minus 1 gives -0.5, which contains a minus sign and so becomes 0.
      if (quantity.contains("-")) { // Prevent quantity subtract to less than 0
        quantity = "0";
      }
    }
    ((MaxLengthReceiver) targetEditText).setMaxLength(tempDigits);
    // The maximum length is raised to tempDigits around this setText and then restored to
    // fixedDigits, so the limit in force while the user types stays fixedDigits.
    targetEditText.setText(quantity);
    ((MaxLengthReceiver) targetEditText).setMaxLength(fixedDigits);
  }

  public void initView(Context context) {
    int resId = R.layout.swap_buy_layout;
    LayoutInflater.from(context).inflate(resId, this);
    // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods; no bound field
    // may be touched before this line.
    ButterKnife.bind(this);
    // The integer digits are set to 9, and the dynamic listener supplies the decimal digits for
    // the market. resetQuantityInput repeats this with a different height provider.
    quantityEditTextView.setIntegerDigits(9);
    quantityEditTextView.setDynamicDigitsListener(new BuyLayoutAltHeightProvider(this));
    // The watcher uses percentageHelper, created below, and reads the presenter for non-empty
    // text, so the first real edit must come after both exist.
    quantityEditTextView.addTextChangedListener(quantityWatcher);
    selectPercentageLayout.setOnSelectPercentageListener(this);
    percentageHelper = new PercentageSelectionController(selectPercentageLayout);
  }

  /**
   * Refreshes the margin mode and leverage labels from the presenter, asks for a fresh quote while
   * visible, and then recomputes the cost.
   */
  public void refreshOrderInfo() {
    if (null != marginModeTV) {
      String marginMode = presenter.orderParams.getMarginMode();
      // Known modes map to localized labels; any other value is shown as it stands.
      if (TextUtils.equals(marginMode, "cross")) {
        marginMode = AppUtils.getString(R.string.cross_margin);
      } else if (TextUtils.equals(marginMode, "isolated")) {
        marginMode = AppUtils.getString(R.string.isolated_margin);
      }
      marginModeTV.setText(marginMode);
    }
    if (null != leverageTV) {
      int leverage = presenter.getLeverageValue();
      // Example: leverage 20 shows "20X"; 0 or a negative value shows "-".
      String leverageValue = leverage <= 0 ? "-" : String.format("%dX", leverage);
      leverageTV.setText(leverageValue);
    }
    if (this.getVisibility() == View.VISIBLE) {
      // Trigger orders quote on the trigger price field when they execute at market, and on the
      // price field otherwise; plain orders use the price field.
      if (getSwapPlaceOrderParams().isTriggerOrderType()) {
        EditText editText =
            getSwapPlaceOrderParams().isMarketInTriggerOrder() ? getTriPriceEditTextView()
                : getPriceEditTextView();
        requestQuote(TextUtil.getTrimmedText(editText));
      } else {
        requestQuote(TextUtil.getTrimmedText(getPriceEditTextView()));
      }
    }
    refreshEstimateCost();
  }

  /**
   * Shows merge position as disabled when the presenter's value is 0 and as enabled otherwise,
   * then copies that value into the local order parameters.
   */
  public void refreshMergePosition() {
    if (null == mergePositionTV) return;
    mergePositionTV.setText(
        AppUtils.getString(presenter.getNewOpenPos() == 0 ? R.string.disable : R.string.enable));
    orderParams.setNew_open_pos(presenter.getNewOpenPos());
  }

  /**
   * Applies the presenter's selected price type to the label and to the local order parameters,
   * and passes it to the price input layout when it has a parent the predicate accepts. Available
   * quantity is refreshed even when no type is selected, and the type is returned, possibly null.
   */
  public QuoteTypeParams updatePriceType() {
    final QuoteTypeParams quoteTypeParams = presenter.getSelectedQuoteType();
    if (null != quoteTypeParams) {
      limitOrdersTV.setText(quoteTypeParams.getName());
      this.getSwapPlaceOrderParams()
          .setPriceType(quoteTypeParams.getType())
          .setTypeName(quoteTypeParams.getName())
          .setNoPrice(quoteTypeParams.isNoPrice());
      // hideLoading clears price hints, quantity, percentage and open-volume labels and unlocks
      // the price, so a type change starts from an empty form.
      hideLoading();
      SwapPriceInputLayout swapPriceInputLayout = priceInputLayout;
      Optional.ofNullable(swapPriceInputLayout.parentView)
          .filter(new QuoteTypeParamsPredicate(quoteTypeParams))
          .ifPresent(new PriceInputLayoutUpdateConsumer(swapPriceInputLayout, quoteTypeParams));
    }

    refreshAvailableQuantity();
    return quoteTypeParams;
  }

  /**
   * Hands the price input layout to TriMarketPriceConsumer only when it has a parent view that
   * BuyLayoutBoundPredicate accepts; a null layout does nothing.
   */
  public void applyPriceFilter() {
    final SwapPriceInputLayout layout = priceInputLayout;
    if (null == layout) return;
    Optional.ofNullable(layout.parentView)
        .filter(BuyLayoutBoundPredicate.instance)
        .ifPresent(new TriMarketPriceConsumer(layout));
  }

  /**
   * Fills the quantity with the given share of the openable volume, taken from the live open
   * condition or from the presenter's default when none has arrived. The product is scaled to the
   * market's volume decimals and capped at presenter.volumeFormat. Example: available 10 times
   * "0.25" gives 2.5, unless volumeFormat is smaller.
   */
  public final void fillVolumeByPercentage(String percentageString) {
    SwapTradingPresenter presenter = this.presenter;
    SwapOpenConditionData data = presenter.openConditionData;
    data = data == null ? presenter.defaultOpenCondition : data;
    String availableVol = data.getSupposed_open_volume();
    availableVol = SwapUiUtils.formatVolume(availableVol, this.presenter.getMultiple());
    // An empty formatted volume leaves both the field and the stored selection unchanged.
    if (!TextUtils.isEmpty(availableVol)) {
      int decimalDigits =
          SwapUiUtils.getVolDecimalDigits(this.presenter.marketInfo.getVolume_precision());
      String value = NumberUtil.multiplyScaled(availableVol, percentageString, decimalDigits);
      value =
          NumberUtil.isGreaterThan(value, this.presenter.volumeFormat)
              ? this.presenter.volumeFormat : value;
      // Stored before setQuantityText, whose setText fires quantityWatcher and so
      // percentageHelper.updateSelection with this same value.
      percentageHelper.selectedValue = value;
      setQuantityText(value);
    }
  }

  /**
   * Clears the quantity field and rebuilds its hint, digit limits and input type from the current
   * market, so a change of market or unit takes effect.
   */
  public void resetQuantityInput() {
    if (null != quantityEditTextView) {
      // Clearing fires quantityWatcher, which hides the conversion label and refreshes the cost.
      quantityEditTextView.setText("");
      quantityEditTextView.setHint(AppUtils.formatString(R.string.quantity_1,
          SwapUiUtils.getVolUnitLabel(presenter.marketInfo.getUnderlying_asset())));
      quantityEditTextView.setIntegerDigits(9);
      quantityEditTextView.setDynamicDigitsListener(new BuyLayoutHeightProvider(this));
      quantityEditTextView.setInputType(SwapUiUtils.getVolInputType());
    }
  }

  @Override
  public void showLoading() {
    // The latest trade price, truncated to the market price precision, is written only while
    // unlocked and only when positive; the lock then keeps later calls from overwriting the user's
    // price.
    if (priceLocked) return;
    String trade = presenter.getTrade();
    trade = NumberUtil.truncate(trade, presenter.marketInfo.getPrice_precision());
    if (NumberUtil.isPositive(trade)) {
      fillPrice(trade);
      // The lock is set whenever the trade is positive, including when fillPrice skips a trigger
      // order.
      priceLocked = true;
    }
  }

  public void showLoadingPlaceholder() {
  }

  /**
   * Opens the margin mode and leverage dialog only for a logged-in user who passes the agreement
   * check. The dialog receives the current mode, the symbol, whether the mode may change, the
   * maximum and current leverage, and the testnet flag.
   */
  @OnClick({ R.id.leverage_layout })
  public void clickLeverageRegulator() {
    UserService userService = UserService.getInstance();
    if (!userService.checkLogin(getContext())) return;

    if (!SwapUiUtils.checkUserAgreement(getContext(), presenter.fromTestnet)) return;

    String asset = presenter.getSymbol();
    String marginMode = presenter.orderParams.getMarginMode();
    int leverage = presenter.getLeverageValue();
    int maxLeverage = presenter.getEffectiveCondition().getMax_leverage();
    boolean change = presenter.getEffectiveCondition().isChange_margin_mode();
    boolean showNotice = presenter.fromTestnet;
    MarginModeDialog dialog = new MarginModeDialog();
    Bundle arguments = dialog.getArguments();
    // A newly created dialog may have no arguments bundle yet, so one is made here.
    if (arguments == null) {
      arguments = new Bundle();
    }
    arguments.putString("position", marginMode);
    arguments.putString("asset", asset);
    arguments.putBoolean("can_marginmode", change);
    arguments.putInt("max_leverage", maxLeverage);
    arguments.putInt("current_leverage", leverage);
    arguments.putBoolean("test_net", showNotice);
    dialog.setArguments(arguments);
    // The presenter's lifecycle context serves both as the dialog's listener and as the source of
    // the context it is shown in.
    dialog.listener = (LifecycleContext) presenter.getLifecycleContext();
    dialog.showDialog(dialog.listener.getContext());
  }

  /**
   * Rapid repeat taps are ignored; otherwise the merge-position dialog opens with the presenter's
   * current setting as its type.
   */
  @OnClick({ R.id.tv_merge_position }) public void clickMergePositionClick() {
    if (ViewUtil.isRapidClick()) return;
    int type = presenter.getNewOpenPos();
    MergePositionDialog dialog = new MergePositionDialog();
    Bundle arguments = dialog.getArguments();
    if (arguments == null) {
      arguments = new Bundle();
    }
    arguments.putInt("type", type);
    dialog.setArguments(arguments);
    dialog.listener = (LifecycleContext) presenter.getLifecycleContext();
    dialog.showDialog(dialog.listener.getContext());
  }

  /**
   * Plus and minus step the quantity by the position-2 increment; the field's normal maximum
   * length is 6, raised to 100 only while the new value is written.
   */
  @OnClick({ R.id.btn_plus, R.id.btn_minus }) public void clickQuantityBtn(View view) {
    DecimalEditTextView targetQuantity = quantityEditTextView;
    int fixedDigitNumber = 6;
    int tempDigits = 100;
    int listPosition = 2;
    if (view.getId() == R.id.btn_minus) {
      adjustQuantity(targetQuantity, false, listPosition, fixedDigitNumber, tempDigits);
    } else if (view.getId() == R.id.btn_plus) {
      adjustQuantity(targetQuantity, true, listPosition, fixedDigitNumber, tempDigits);
    }
  }

  /**
   * Resets the form: price hints, quantity, percentage selection, open volumes, available
   * quantity, transfer arrows and take-profit and stop-loss labels. It then refreshes the open
   * layout and unlocks the price.
   */
  @Override
  public void hideLoading() {
    if (priceInputLayout != null) {
      priceInputLayout.resetPriceHints();
    }
    resetQuantityInput();
    if (selectPercentageLayout != null) {
      selectPercentageLayout.clearSelection();
    }
    SwapTradeOpenLayout openLayout = this.openLayout;
    if (openLayout != null) {
      if (openLayout.openLongVolTV != null) {
        openLayout.openLongVolTV.setText(AppUtils.joinWithUnit("--", SwapUiUtils.getVolUnitLabel(
            openLayout.parentView.presenter.marketInfo.getUnderlying_asset())));
      }
      if (openLayout.openShortVolTV != null) {
        openLayout.openShortVolTV.setText(AppUtils.joinWithUnit("--", SwapUiUtils.getVolUnitLabel(
            openLayout.parentView.presenter.marketInfo.getUnderlying_asset())));
      }
      // With mixed margin the available label shows a fixed string resource; otherwise it shows
      // "--".
      if (openLayout.availableQuantityTV != null) {
        openLayout.availableQuantityTV.setText(
            openLayout.parentView.presenter.getEffectiveCondition().getMixed_margin() == 1
                ? AppUtils.getString(2131821319) : "--");
      }
      if (openLayout.availableTransferArrow != null) {
        // The transfer arrows show only outside testnet and when logged in; the click is bound
        // only in that case and only when the open layout has its parent.
        boolean showTransfer = !presenter.fromTestnet
            && UserService.getInstance().isLoggedIn();
        openLayout.availableTransferArrow.setVisibility(showTransfer ? VISIBLE : GONE);
        if (showTransfer) {
          SwapBuyLayout parent = openLayout.parentView;
          if (parent != null) {
            openLayout.bindTransferClick(parent.presenter.fromTestnet);
          }
        }
        openLayout.ivArrow.setVisibility(showTransfer ? VISIBLE : GONE);
      }
      SwapMarketStopOrderLayout stopOrderLayout = openLayout.swapMarketStopOrderLayout;
      if (stopOrderLayout != null) {
        if (stopOrderLayout.takeProfitTV != null) {
          stopOrderLayout.takeProfitTV.setText("");
        }
        if (stopOrderLayout.stopLossTV != null) {
          stopOrderLayout.stopLossTV.setText("");
        }
      }
      openLayout.refresh();
    }
    // Unlocked last, so the next showLoading may fill the trade price again.
    priceLocked = false;
  }

  public TextView getPercentageQuantityTV() {
    return this.percentageQuantityTV;
  }

  /**
   * Both price getters go through priceInputLayout, so they need it bound.
   */
  public DecimalEditTextView getPriceEditTextView() {
    return priceInputLayout.getPriceEditTextView();
  }

  public DecimalEditTextView getQuantityEditTextView() {
    return this.quantityEditTextView;
  }

  public SwapPlaceOrderParams getSwapPlaceOrderParams() {
    return orderParams;
  }

  public DecimalEditTextView getTriPriceEditTextView() {
    return priceInputLayout.getTriPriceEditTextView();
  }

  public void setQuantityText(String quantity) {
    if (quantityEditTextView != null) {
      quantityEditTextView.setText(quantity);
    }
  }

  /**
   * Each price edit asks for a new quote and then recomputes the cost.
   */
  public SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      String price = TextUtil.getEditableString(s);
      requestQuote(price);
      refreshEstimateCost();
    }
  };

  /**
   * A null presenter, null type, null type string or the type already set does nothing. Otherwise
   * it updates the presenter's price type, resets its open condition and restarts the order state
   * helper with the new type's no-price flag. The type is saved for later unless the formatter is
   * limit-only.
   */
  @Override public void onQuoteTypeSelected(QuoteTypeParams type) {
    SwapTradingPresenter presenter = this.presenter;
    if (presenter == null || type == null) return;
    String priceType = type.getType();
    if (priceType == null || TextUtils.equals(presenter.orderParams.getPriceType(), priceType)) {
      return;
    }
    presenter.orderParams.setPriceType(priceType);
    presenter.view.showSymbolSelector();
    // Clearing openConditionData makes fillVolumeByPercentage fall back to the default condition
    // until new data arrives.
    presenter.openConditionData = null;
    presenter.orderStateHelper.start(presenter.getSelectedQuoteType().isNoPrice());
    SwapOrderConfig config = presenter.formatter;
    config.priceType = priceType;
    if (!config.limitOnly) {
      // Saved under "swap_price_type" only when a backing store exists.
      KeyValueStore store = KeyValueStore.createDefault();
      if (store.hasStore()) {
        store.store.putString("swap_price_type", priceType);
      }
    }
    // For trigger types an explanation dialog shows until the "trigger_type_dialog" preference is
    // true; TriggerDialogPreferenceConsumer is passed as its callback.
    if (presenter.orderParams.isTriggerOrderType()
        && !KeyValueStore.createDefault().getBoolean("trigger_type_dialog", false)) {
      QuoteTypeParams selected = presenter.getSelectedQuoteType();
      BWAlertWithRemindSwitchDialog.newInstance(selected.getName(),
          AppUtils.getString(selected.getIntroString()), TriggerDialogPreferenceConsumer.INSTANCE)
          .showDialog(presenter.getContext());
    }
  }

  /** Opens the price type chooser under the tapped label; the choice comes back to onQuoteTypeSelected. */
  public void clickOrderType(View view) {
    if (presenter == null) return;
    if (inputListener == null) {
      inputListener = new QuoteTypePopup(getContext());
    }
    // A popup that is already showing is not reopened; the keyboard is hidden only when the popup
    // opens.
    if (!inputListener.isShowing()) {
      inputListener.showQuoteTypes(view, presenter.getQuoteTypes(), this);
      AppUtils.hideSoftKeyboard(this);
    }
  }

  /**
   * Finds the first quote type whose type matches the local order's price type and passes it to
   * QuoteTypeTipsConsumer; with no match nothing happens.
   */
  @OnClick(R.id.trade_price_type_layout) public void onPriceTypeDescClick() {
    SwapTradingPresenter presenter = this.presenter;
    String selectPriceType = getSwapPlaceOrderParams().getPriceType();
    QuoteTypeParams type = null;
    for (QuoteTypeParams t : presenter.getQuoteTypes()) {
      if (TextUtils.equals(selectPriceType, t.getType())) {
        type = t;
        break;
      }
    }
    QuoteTypeParams finalType = type;
    Optional.ofNullable(finalType)
        .ifPresent(new QuoteTypeTipsConsumer(this));
  }

  /**
   * Each quantity edit updates the percentage selection and shows an approximate converted value
   * under the field, hidden when the field is empty. It then recomputes the cost.
   */
  public SimpleTextWatcher quantityWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(final Editable editable) {
      String changedValue = TextUtil.getEditableString(editable);
      percentageHelper.updateSelection(changedValue);
      if (TextUtils.isEmpty(changedValue)) {
        quantityConversionUnitTV.setVisibility(GONE);
      } else {
        quantityConversionUnitTV.setVisibility(VISIBLE);
        TextView tv = quantityConversionUnitTV;
        SwapTradingPresenter presenter = SwapBuyLayout.this.presenter;
        String approxStringsCoinTV =
            SwapUiUtils.formatApproxValue(changedValue, presenter.getMultiple(),
                presenter.getUnderlyingAsset());
        tv.setText(approxStringsCoinTV);
      }
      refreshEstimateCost();
    }
  };

  /**
   * Writes a positive price into the price field for non-trigger orders and reports whether it
   * did; trigger orders, non-positive values or a missing field return false.
   */
  public boolean fillPrice(String price) {
    if (getSwapPlaceOrderParams().isTriggerOrderType()) return false;

    if (NumberUtil.isPositive(price) && null != getPriceEditTextView()) {
      getPriceEditTextView().setText(price);
      return true;
    }

    return false;
  }

  /**
   * Computes and shows the margin needed for the current input, and hides the label when there is
   * nothing to show.
   */
  public void refreshEstimateCost() {
    if (this instanceof SwapSellLayout) return; // Buy | Open LONG Position Only

    if (null == presenter) return;

    String price;
    // Price source: trigger orders use the trigger price when they execute at market and the price
    // field otherwise, no-price types use the last trade, and all others use the price field.
    if (getSwapPlaceOrderParams().isTriggerOrderType()) {
      EditText editText =
          getSwapPlaceOrderParams().isMarketInTriggerOrder() ? getTriPriceEditTextView()
              : getPriceEditTextView();
      price = TextUtil.getTrimmedText(editText);
    } else if (getSwapPlaceOrderParams().isNoPrice()) {
      price = presenter.getTrade(); // Market price for NoPrice QuoteType
    } else {
      price = TextUtil.getTrimmedText(getPriceEditTextView());
    }

    String quantity = TextUtil.getTrimmedText(quantityEditTextView);
    String leverage = presenter.orderParams.getLeverage();
    String multiple = presenter.getMultiple();
    String cost;
    // Quantity is converted with the multiple first, and the quotient is taken to 8 decimals and
    // then truncated to 6. Example, with convertVolume returning 2: 2 × 100 × 0.01 / 10 = 0.02.
    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(quantity)) {
      // amount * price * multiple / leverage
      cost = NumberUtil.truncate(NumberUtil.divide(NumberUtil.multiply(
          NumberUtil.multiply(SwapUiUtils.convertVolume(quantity, multiple), price), multiple),
          leverage, 8), 6);
    } else {
      cost = "";
    }
    // A zero or empty cost hides the label instead of showing 0.
    if (TextUtils.isEmpty(cost) || NumberUtil.isZero(cost)) {
      estimateCostPriceTV.setVisibility(GONE);
    } else {
      int resId = R.string.estimate_cost_unit;
      String label = AppUtils.formatString(resId, cost);
      estimateCostPriceTV.setText(label);
      estimateCostPriceTV.setVisibility(VISIBLE);
    }
  }

  /**
   * Fills the available label with a fixed string when logged out, with another string when mixed
   * margin is on, and otherwise with the base available amount plus the base asset.
   */
  public void refreshAvailableQuantity() {
    SwapTradeOpenLayout openLayout = this.openLayout;
    if (null != openLayout) {
      if (!UserService.getInstance().isLoggedIn()) {
        openLayout.availableQuantityTV.setText(AppUtils.getString(2131821753));
      } else if (openLayout.parentView.presenter.getEffectiveCondition().getMixed_margin() == 1) {
        openLayout.availableQuantityTV.setText(AppUtils.getString(2131821319));
      } else {
        String baseAvailable =
            openLayout.parentView.presenter.getEffectiveCondition().getBase_available();
        openLayout.availableQuantityTV.setText(AppUtils.joinWithUnit(baseAvailable,
            openLayout.parentView.presenter.marketInfo.getBase_asset()));
      }
    }
  }

  /**
   * Stores the presenter and gives this view to the price input, open and close layouts; the open
   * layout reaches the presenter back through its parentView.
   */
  public void setPresenter(SwapTradingPresenter presenter) {
    this.presenter = presenter;
    priceInputLayout.setParentView(this);
    openLayout.setParentView(this);
    closeLayout.setParentView(this);
  }

  /**
   * Sends a price to the presenter's search controller for a new open-volume quote. An empty price
   * first resets the open volumes to "--" through updateOpenVolume("-1"), even when the rest is
   * skipped.
   */
  public void requestQuote(String price) {
    if (TextUtils.isEmpty(price)) {
      updateOpenVolume("-1");
    }

    if (null == presenter) return;

    // Hidden layouts send nothing, so only the visible form drives quotes.
    if (getVisibility() != View.VISIBLE) return;

    // Sentinel prices for "no price" quote types and an empty input
    if (getSwapPlaceOrderParams().isNoPrice()) {
      price = "-101";
    } else if (TextUtils.isEmpty(price)) {
      price = "-102";
    }

    // Quotes are only requested when logged in; otherwise nothing is pushed and the
    // volumes stay "--".
    if (UserService.getInstance().isLoggedIn()) {
      SearchController controller = presenter.orderStateHelper;
      Disposable disposable = controller.searchDisposable;
      // The controller is restarted when its subscription is missing or disposed, before the price
      // is sent on queryRelay.
      if (disposable == null || disposable.isDisposed()) {
        controller.start(false);
      }
      controller.queryRelay.onNext(price);
    }
  }

  /**
   * The error, empty and refresh callbacks all just redraw the available quantity.
   */
  @Override public void showError() {
    refreshAvailableQuantity();
  }

  @Override public void showEmpty() {
    refreshAvailableQuantity();
  }

  /**
   * The parameter named error carries the selected percentage: empty clears the quantity, and
   * anything else fills it by that percentage.
   */
  @Override public void onPercentSelected(String error) {
    if (TextUtils.isEmpty(error)) {
      if (quantityEditTextView != null) {
        quantityEditTextView.setText("");
      }
    } else {
      fillVolumeByPercentage(error);
    }
  }

  /**
   * Fills the price with the last trade and locks it only when fillPrice succeeded, then refreshes
   * the open layout.
   */
  @Override public void onCancel() {
    if (fillPrice(presenter.getTrade())) {
      priceLocked = true;
    }
    if (null != openLayout) {
      openLayout.refresh();
    }
  }

  @Override public void onRefresh() {
    refreshAvailableQuantity();
  }

  /**
   * Shows the same volume on the long and short labels with the volume unit. When logged out, or
   * for a negative volume such as the "-1" from requestQuote, both labels show "--". Example: "5"
   * shows 5 with the unit, and "0" still shows 0.
   */
  public final void updateOpenVolume(String volume) {
    if (null != openLayout) {
      String volumeUnit =
          SwapUiUtils.getVolUnitLabel(openLayout.parentView.presenter.marketInfo.getUnderlying_asset());
      if (!UserService.getInstance().isLoggedIn()) {
        openLayout.openLongVolTV.setText(AppUtils.joinWithUnit("--", volumeUnit));
        openLayout.openShortVolTV.setText(AppUtils.joinWithUnit("--", volumeUnit));
      } else if (NumberUtil.isGreaterOrEqual(volume, "0")) {
        openLayout.openLongVolTV.setText(AppUtils.joinWithUnit(volume, volumeUnit));
        openLayout.openShortVolTV.setText(AppUtils.joinWithUnit(volume, volumeUnit));
      } else {
        openLayout.openLongVolTV.setText(AppUtils.joinWithUnit("--", volumeUnit));
        openLayout.openShortVolTV.setText(AppUtils.joinWithUnit("--", volumeUnit));
      }
    }
  }
}
