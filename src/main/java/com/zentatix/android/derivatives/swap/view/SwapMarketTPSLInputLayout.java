/*
 * Take-profit/stop-loss entry for a market position. It works in one of two modes chosen by the
 * presenter's inputModel: 0 means a typed trigger price in inputET, any other value means a
 * percentage in percentageET adjusted by step buttons. bindFragment() must run before any watcher
 * fires or the submit price is read, since both use fragment and its presenter. Each edit asks the
 * fragment to refresh its commit state and recomputes the estimated profit or loss from the
 * trigger price, the average open price and the fragment's quantity. hasWideRange switches the
 * percentage limit between 100, with at most two typed digits, and 9999.
 */
package com.zentatix.android.derivatives.swap.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.derivatives.options.view.CursorEndDecimalEditTextView;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketTPSLFragment;
import com.zentatix.android.derivatives.swap.presenter.SwapMarketTPSLPresenter;

import app.base.textwatch.SimpleTextWatcher;
import app.common.util.AppUtils;
import swap.settings.util.SwapUiUtils;
import app.swap.ui.handler.MarketTpslStepClickListener;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

/**
 * Take-profit / stop-loss input: either a price input or a percentage input
 * with "+" / "-" step buttons, plus the estimated profit/loss display.
 */
public class SwapMarketTPSLInputLayout extends ConstraintLayout {

  public TextView titleTV;
  public HighlightLayout highlightLayout;
  public CursorEndDecimalEditTextView inputET;
  public TextView baseAssetTV;
  public PercentageEditTextView percentageET;
  public FrameLayout increaseLayout;
  public FrameLayout decreaseLayout;
  public TextView estimatedValueTV;
  public ImageView increaseIcon;
  public ImageView decreaseIcon;

  /**
   * Set by bindFragment(); the watchers and estimate methods use it without a null check, so it
   * must be bound first.
   */
  public SwapMarketTPSLFragment fragment;
  /**
   * False: limit 100, three characters, and typed values longer than two characters rejected
   * unless "100". True: limit 9999 and four characters.
   */
  public boolean hasWideRange;


  public SwapMarketTPSLInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public final void initView(Context context) {
    ViewUtil.inflateView(context, R.layout.swap_market_tpsl_layout, this);
    highlightLayout = findViewById(R.id.layout_market_tpsl_input_fl);
    titleTV = findViewById(R.id.wide_range_title);
    inputET = findViewById(R.id.tpsl_input_et);
    baseAssetTV = findViewById(R.id.base_asset_tv);
    percentageET = findViewById(R.id.percentage_et);
    increaseLayout = findViewById(R.id.increase_fl);
    decreaseLayout = findViewById(R.id.decrease_fl);
    estimatedValueTV = findViewById(R.id.tpsl_tv_estimated_value);
    increaseIcon = findViewById(R.id.increase_iv);
    decreaseIcon = findViewById(R.id.decrease_iv);
    increaseLayout.setOnClickListener(new MarketTpslStepClickListener(this));
    decreaseLayout.setOnClickListener(new MarketTpslStepClickListener(this));
  }

  public SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      // Price edits refresh the fragment's commit state before the estimate text is rebuilt.
      fragment.updateCommitState();
      updatePriceEstimate();
    }
  };

  public SimpleTextWatcher percentageWatcher = new SimpleTextWatcher() {

    // The last text of at most two characters, restored when a longer entry is rejected.
    public String lastValidText = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Only in the narrow range, the text is remembered while it has at most two characters.
      if (!hasWideRange) {
        // beforeTextChanged sees the text before the edit, so typing a third digit after "12"
        // first stores "12" here.
        String content = s.toString();
        if (content.length() <= 2) {
          lastValidText = content;
        }
      }

    }

    // Prevent 3-digit input
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!hasWideRange) {
        String newContent = s.toString();
        // Example in the narrow range: "12" plus 5 gives "125", which is put back to "12" with the
        // cursor at the end, while "10" plus 0 gives "100", which is kept. setText runs this
        // watcher again with the restored text, and that text has at most two characters, so it
        // passes.
        if (!TextUtils.isEmpty(newContent) && (newContent.length() > 2)
            && !TextUtils.equals("100", newContent)) {
          percentageET.getEditTextView().setText(lastValidText);
          percentageET.getEditTextView().setSelection(lastValidText.length());
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Runs for restored text as well as for accepted edits: commit state first, then the
      // estimate, then the step buttons.
      fragment.updateCommitState();
      updatePercentageEstimate();
      updateButtonStates();
    }
  };

  /**
   * Binds this layout to its fragment and sets up the inputs.
   */
  public void bindFragment(SwapMarketTPSLFragment fragment, boolean hasWideRange) {
    // Both values are stored before the presenter check, so later calls see the fragment even when
    // the setup below is skipped.
    this.fragment = fragment;
    this.hasWideRange = hasWideRange;

    SwapMarketTPSLPresenter presenter = fragment.presenter;
    // Without a presenter or order params no watchers are attached, so edits then update neither
    // commit state nor the estimate.
    if (presenter == null || presenter.orderParams == null) {
      return;
    }

    highlightLayout.setupFocusHighlight(inputET);
    inputET.addTextChangedListener(priceWatcher);
    percentageET.getEditTextView().addTextChangedListener(percentageWatcher);

    titleTV.setText(
        AppUtils.getString(hasWideRange ? R.string.POSITION_TAKE_PROFIT_PERCENTAGE_TYPE
            : R.string.POSITION_TAKE_PROFIT_AMOUNT_TYPE));
    percentageET.setHint(
        AppUtils.getString(hasWideRange ? R.string.FILTER_SMART_OPTIONS_TOTAL_NOTIONALS_UPPERCASE
            : R.string.POSITION_TAKE_PROFIT_PERCENTAGE_PLACEHOLDER));

    DecimalEditTextView editText = inputET;
    // The trigger price allows up to 6 integer digits and as many decimals as the presenter's
    // price precision.
    editText.setIntegerDigits(6);

    editText.setDecimalDigits(presenter.pricePrecision);
    // A length of 3 fits "100" in the narrow range; 4 fits "9999" in the wide one.
    percentageET.getEditTextView()
        .setMaxLength(hasWideRange ? 4 : 3);

    baseAssetTV.setText(presenter.orderParams.getBaseAsset());
    // Sets the step buttons to match any percentage text already present.
    updateButtonStates();
  }

  public void refreshEstimate() {
    // In mode 0 the estimate uses the typed price; otherwise the presenter converts the percentage
    // to a trigger price.
    if (isCustomPriceMode()) {
      updatePriceEstimate();
    } else {
      updatePercentageEstimate();
    }
  }

  public AppCompatEditText getEditTextView() {
    // Returns the input that updateInputMode() makes visible for the current mode.
    return isCustomPriceMode() ? inputET : percentageET.getEditTextView();
  }

  public String getSubmitPrice() {
    if (isCustomPriceMode()) {
      return TextUtil.getTrimmedText(inputET);
    } else {
      // In percentage mode the submitted value is the presenter's trigger price for the entered
      // percentage, not the percentage text itself.
      return fragment.presenter.calculateTriggerPrice(percentageET.getEditTextContent(),
          hasWideRange);
    }
  }

  public final boolean isCustomPriceMode() {
    // Also false when the fragment or presenter is missing, which selects percentage mode.
    return fragment != null && fragment.presenter != null
        && fragment.presenter.inputModel == 0;
  }

  /**
   * Price input mode: get a numerical value → directly estimate profit/loss
   */
  public final void updatePriceEstimate() {
    String triggerPrice = TextUtil.getTrimmedText(inputET);
    String priceAmount = TextUtil.getTrimmedText(fragment.tradingQuantityTV);

    // The estimate is hidden when there is no trigger price or when the fragment's quantity is not
    // positive.
    if (TextUtils.isEmpty(triggerPrice) || !NumberUtil.isPositive(priceAmount)) {
      estimatedValueTV.setVisibility(View.GONE);
      return;
    }

    SwapMarketTPSLPresenter presenter = fragment.presenter;
    if (presenter == null) {
      estimatedValueTV.setVisibility(View.GONE);
      return;
    }

    // The quantity is converted with the presenter's multiple before it is used in the profit/loss
    // product.
    priceAmount = SwapUiUtils.convertVolume(priceAmount, presenter.multiple);
    String warningContent = buildWarningText(priceAmount, triggerPrice);
    estimatedValueTV.setText(warningContent);
    estimatedValueTV.setVisibility(View.VISIBLE);
  }

  /**
   * Percentage input mode: percentage → calculate triggerPrice → estimate profit/loss
   */
  public final void updatePercentageEstimate() {
    String percentageValue = percentageET.getEditTextContent();
    String priceAmount = TextUtil.getTrimmedText(fragment.tradingQuantityTV);

    if (TextUtils.isEmpty(percentageValue) || !NumberUtil.isPositive(priceAmount)) {
      estimatedValueTV.setVisibility(View.GONE);
      return;
    }

    SwapMarketTPSLPresenter presenter = fragment.presenter;
    if (presenter == null) {
      estimatedValueTV.setVisibility(View.GONE);
      return;
    }

    priceAmount = SwapUiUtils.convertVolume(priceAmount, presenter.multiple);
    // The percentage is first turned into a trigger price, then estimated in the same way as a
    // typed price.
    String tpslPrice = fragment.presenter.calculateTriggerPrice(percentageValue, hasWideRange);
    String warningContent = buildWarningText(priceAmount, tpslPrice);
    estimatedValueTV.setText(warningContent);
    estimatedValueTV.setVisibility(View.VISIBLE);
  }

  /**
   * Estimate profit/loss from trigger price
   */
  private String buildWarningText(String priceAmount, String tpslPrice) {
    SwapMarketTPSLPresenter presenter = fragment.presenter;
    // Longs gain when the trigger is above the average open price, shorts when it is below.
    // Example with open price 100 and trigger 110: long gives 110 - 100 = 10, short gives 100 -
    // 110 = -10.
    String diff = presenter.orderParams.isOpenLong()
        ? NumberUtil.subtract2(tpslPrice, presenter.orderParams.getAvgOpenPrice())
        : NumberUtil.subtract2(presenter.orderParams.getAvgOpenPrice(), tpslPrice);
    // The price difference times the converted quantity, then multiplied by presenter.multiple.
    String estimate = NumberUtil.multiply2(diff, priceAmount);
    String estimateScaled = NumberUtil.multiplyScaled(estimate, presenter.multiple, 6);
    return SwapUiUtils.buildWarningText(tpslPrice, estimateScaled,
        fragment.presenter.orderParams.getBaseAsset(), hasWideRange);
  }

  /**
   * Update layout after switching input mode
   */
  public void updateInputMode() {
    final boolean customMode = isCustomPriceMode();
    // Price mode shows the title, price input and asset label; percentage mode shows the
    // percentage input and both step buttons, and the two groups are never visible together.
    titleTV.setVisibility(customMode ? View.VISIBLE : View.GONE);
    inputET.setVisibility(customMode ? View.VISIBLE : View.GONE);
    baseAssetTV.setVisibility(customMode ? View.VISIBLE : View.GONE);

    percentageET.setVisibility(customMode ? View.GONE : View.VISIBLE);
    increaseLayout.setVisibility(customMode ? View.GONE : View.VISIBLE);
    decreaseLayout.setVisibility(customMode ? View.GONE : View.VISIBLE);

    // Attach the focus highlight to the visible input.
    if (customMode) {
      highlightLayout.setupFocusHighlight(inputET);
    } else {
      highlightLayout.setupFocusHighlight(percentageET.getEditTextView());
    }
    // Recomputed from the input now visible, since the other input may hold different text.
    refreshEstimate();
  }

  public final void updateButtonStates() {
    String percentageStr = TextUtil.getTrimmedText(percentageET.getEditTextView());
    // Decrease is enabled only for a positive value. Increase is disabled once the value reaches
    // the limit; for example, "100" in the narrow range disables it.
    if (NumberUtil.isPositive(percentageStr)) {
      decreaseLayout.setEnabled(true);
      decreaseIcon.setEnabled(true);
    } else {
      decreaseLayout.setEnabled(false);
      decreaseIcon.setEnabled(false);
    }
    if (NumberUtil.isGreaterOrEqual(percentageStr,
        hasWideRange ? "9999" : "100")) {
      increaseLayout.setEnabled(false);
      increaseIcon.setEnabled(false);
    } else {
      increaseLayout.setEnabled(true);
      increaseIcon.setEnabled(true);
    }
  }

  /**
   * Steps the value up or down by one, kept between 0 and the maximum.
   */
  public final void clampInput(EditText editText, boolean isIncrease) {
    String content = TextUtil.getTrimmedText(editText);
    if (TextUtils.isEmpty(content)) {
      content = "0";
    }
    // Defaults to 0, so an empty sum or a negative difference ends as 0.
    String toSetContent = "0";
    if (isIncrease) {
      String result = NumberUtil.add2(content, "1");
      if (!TextUtils.isEmpty(result)) {
        toSetContent = result;
      }
    } else {
      String result = NumberUtil.subtract2(content, "1");
      if (TextUtils.isEmpty(result)) {
        result = "0";
      }

      // Example: "0" minus 1 gives "-1", which contains a minus sign, so the value stays at 0.
      if (!result.contains("-")) {
        toSetContent = result;
      }
    }

    // Values above the limit are capped: in the narrow range 100 + 1 = 101 becomes 100, and in the
    // wide range 9999 + 1 becomes 9999.
    if (NumberUtil.isGreaterThan(toSetContent,
        hasWideRange ? "9999" : "100")) {
      toSetContent = hasWideRange ? "9999"
          : "100";
    }
    // When editText is the percentage input, setText fires percentageWatcher, which refreshes
    // commit state, the estimate and the step buttons.
    editText.setText(toSetContent);
  }

  public SwapMarketTPSLInputLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    // Same setup as the two-argument constructor.
    super(context, attrs, defStyleAttr);
    initView(context);
  }
}
