/*
 * Runs a profit-and-loss calculator for a swap position: the user enters a quantity, an open price
 * and a close price, picks long or short and a seek-bar value, then taps the counter button to
 * fill in margin, profit and rate of return. Market data sets the shared multiple, asset units and
 * allowed decimal places and clears every input. That data is picked from a cache when the content
 * view is made, or arrives later through EventBus. Text watchers trim over-long input and enable
 * the button only while all three inputs hold text, and a change of direction resets the results.
 * A keyboard monitor, registered while the fragment is visible, resizes the container and scrolls
 * to the inputs.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.view.SwapSeekBar;
import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import app.ui.keyboard.SoftKeyboardMonitor;
import app.base.textwatch.SimpleTextWatcher;
import swap.settings.util.SwapUiUtils;
import app.util2.NumberUtil;
import app.common.util.AppUtils;
import app.market.holder.MarketDataHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwapCounterPLFragment extends MultipleFragment implements SoftKeyboardMonitor.KeyboardListener {
  @BindView(R.id.et_count)
  public DecimalEditTextView etCount;
  @BindView(R.id.et_buy_price)
  public DecimalEditTextView etOpenPrice;
  @BindView(R.id.et_sell_price)
  public DecimalEditTextView etClosePrice;
  @BindView(R.id.tv_margin_value)
  public TextView tvMarginValue;
  @BindView(R.id.tv_ratio_value)
  public TextView tvPLValue;
  @BindView(R.id.tv_profit_ratio_value)
  public TextView tvRateOfReturnValue;
  @BindView(R.id.tv_counter)
  public TextView tvCounter;
  @BindView(R.id.rb_long)
  public RadioButton rbLong;

  @BindView(R.id.tv_count_unit)
  public TextView tvCountUnit;
  @BindView(R.id.tv_buy_price_unit)
  public TextView tvOpenPriceUnit;
  @BindView(R.id.tv_sell_price_unit)
  public TextView tvClosePriceUnit;
  @BindView(R.id.tv_ratio_unit)
  public TextView tvPLUnit;
  @BindView(R.id.tv_margin_unit)
  public TextView tvMarginUnit;

  @BindView(R.id.seek_bar)
  public SwapSeekBar seekBar;
  @BindView(R.id.scroll)
  public ScrollView scroll;

  @BindView(R.id.tv_equals_amount)
  public TextView tvEqualsAmount;

  @BindView(R.id.container)
  public ConstraintLayout fl;

  /**
   * Contract multiple as text from the current market, empty until applyMarketData runs. It sets
   * the count's decimal places and is a factor in every calculation.
   */
  public String multiple = "";

  /**
   * Created at the end of onContentViewCreated, so the visibility callbacks that use it depend on
   * the content view being made first.
   */
  public SoftKeyboardMonitor presenter;

  /**
   * Last seek-bar progress as text, used as the divisor of the margin; it stays 20 until the bar
   * first reports.
   */
  public String seekValue = "20";
  public String underlyingAsset;
  public String baseAsset = "";

  /**
   * Trims the quantity to its allowed form. Setting trimmed text fires this watcher again, so each
   * pass removes one character (or every dot) and the next pass checks the result.
   */
  public final SimpleTextWatcher countWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      refreshCounterButton(SwapCounterPLFragment.this);
      final String text = s.toString();
      if (TextUtils.isEmpty(text)) {
        updateEqualsAmount(text);
        return;
      }
      if (SwapUiUtils.isVolInContracts()) {
        // 按张数时不允许小数, 最多6位
        if (text.contains(".")) {
          // In contract mode the dot is removed but the digits after it are kept, so "12.5"
          // becomes "125".
          final String integer = text.replace(".", "");
          etCount.setText(integer);
          updateEqualsAmount(integer);
          return;
        }
        // Seven digits such as "1234567" lose the last one, giving "123456".
        if (text.length() > 6) {
          final String cut = text.substring(0, text.length() - 1);
          etCount.setText(cut);
          updateEqualsAmount(cut);
          return;
        }
      } else {
        // 整数部分最多6位, 小数部分最多6位
        final int index = text.indexOf(".");
        if (index == -1) {
          if (text.length() > 6) {
            final String cut = text.substring(0, text.length() - 1);
            etCount.setText(cut);
            updateEqualsAmount(cut);
            return;
          }
        } else if (index > 0 && text.length() - index > 7) {
          final String cut = text.substring(0, text.length() - 1);
          etCount.setText(cut);
          updateEqualsAmount(cut);
          return;
        }
      }
      updateEqualsAmount(text);
    }
  };

  /**
   * Shows the quantity converted through the current multiple and underlying asset; empty input
   * clears the line instead of formatting it.
   */
  public final void updateEqualsAmount(String s) {
    if (TextUtils.isEmpty(s)) {
      tvEqualsAmount.setText("");
      return;
    }
    final String numValue = SwapUiUtils.formatApproxValue(s, multiple, underlyingAsset);
    tvEqualsAmount.setText(numValue);
  }

  public final SimpleTextWatcher openPriceWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      refreshCounterButton(SwapCounterPLFragment.this);
      truncateInput(SwapCounterPLFragment.this, s.toString(), etOpenPrice);
    }
  };

  public final SimpleTextWatcher closePriceWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      refreshCounterButton(SwapCounterPLFragment.this);
      truncateInput(SwapCounterPLFragment.this, s.toString(), etClosePrice);
    }
  };


  /**
   * Only stores the progress; nothing is recalculated until the button is tapped.
   */
  public final SwapSeekBar.ProgressListener seekBarListener = new SwapSeekBar.ProgressListener() {
    @Override
    public void onProgress(int progress) {
      seekValue = String.valueOf(progress);
    }
  };

  public final View.OnClickListener calculateListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Outside contract mode the quantity must be at least one multiple. A smaller value clears
      // the field and shows a toast naming the multiple and unit, and the results stay as they
      // were.
      if (!SwapUiUtils.isVolInContracts() && !NumberUtil.isGreaterOrEqual(etCount.getText().toString(), multiple)) {
        etCount.setText("");
        AppUtils.showToast(AppUtils.getStringWithArgs(R.string.swap_count_greater_than_multiple_tip,
            multiple, tvCountUnit.getText().toString()));
        refreshCounterButton(SwapCounterPLFragment.this);
        return;
      }

      // Margin is converted volume times open price times multiple, divided by the seek value to 6
      // places, then shown without trailing zeros.
      String marginValue = SwapUiUtils.convertVolume(etCount.getText().toString(), multiple);
      marginValue = NumberUtil.multiply2(getOpenPriceText(), marginValue);
      marginValue = NumberUtil.multiply2(multiple, marginValue);
      tvMarginValue.setText(NumberUtil.stripTrailingZeros2(NumberUtil.divideScaled(
          marginValue, seekValue, 6)));

      // 输入张数,开仓价格, 平仓价格做运算
      final String openPrice = getOpenPriceText();
      final String closePrice = etClosePrice.getText().toString();
      final boolean buy = rbLong.isChecked();
      String count = SwapUiUtils.convertVolume(etCount.getText().toString(), multiple);
      // 多单: (平仓-开仓)*张数*multiple 空单: (开仓-平仓)*张数*multiple
      count = NumberUtil.multiply2(count, multiple);
      final String numValue;
      // Example: open 100, close 110, count 2 after conversion and multiple; long gives (110 -
      // 100) × 2 = 20, short gives -20.
      if (buy) {
        numValue = NumberUtil.multiplyScaled(NumberUtil.subtract2(closePrice, openPrice), count,6);
      } else {
        numValue = NumberUtil.multiplyScaled(NumberUtil.subtract2(openPrice, closePrice), count,6);
      }

      // Green for a gain, red for a loss, the neutral color for exactly zero.
      if (NumberUtil.isPositive(numValue)) {
        tvPLValue.setTextColor(AppUtils.getColor2(R.color.secondaryGreen));
        tvPLUnit.setTextColor(AppUtils.getColor2(R.color.secondaryGreen));
      } else if (NumberUtil.isNegative(numValue)) {
        tvPLValue.setTextColor(AppUtils.getColor2(R.color.secondaryRed));
        tvPLUnit.setTextColor(AppUtils.getColor2(R.color.secondaryRed));
      } else {
        tvPLValue.setTextColor(AppUtils.getColor2(R.color.five));
        tvPLUnit.setTextColor(AppUtils.getColor2(R.color.five));
      }
      tvPLValue.setText(NumberUtil.stripTrailingZeros2(numValue));
      // The rate is read back from the shown P/L and margin text, so it uses the stripped values;
      // P/L 20 over margin 200 gives 0.1000 before conversion to percent.
      String rate = NumberUtil.divideScaled(tvPLValue.getText().toString(), tvMarginValue.getText().toString(), 4);
      if (NumberUtil.isPositive(rate)) {
        tvRateOfReturnValue.setTextColor(AppUtils.getColor2(R.color.secondaryGreen));
      } else if (NumberUtil.isNegative(rate)) {
        tvRateOfReturnValue.setTextColor(AppUtils.getColor2(R.color.secondaryRed));
      } else {
        tvRateOfReturnValue.setTextColor(AppUtils.getColor2(R.color.five));
      }
      rate = NumberUtil.toPercentDefault(rate);
      tvRateOfReturnValue.setText(NumberUtil.stripTrailingZeros2(rate));

      // 自动补齐逻辑
      String value = etCount.getText().toString();
      // Writing the normalized count back fires countWatcher again, which trims it and refreshes
      // the approximate amount.
      value = SwapUiUtils.normalizePrice(value, multiple);
      etCount.setText(value);
    }

  };

  /**
   * Any change of direction makes earlier results stale, so they return to placeholders and
   * neutral colors until the next tap.
   */
  public final CompoundButton.OnCheckedChangeListener directionListener =
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          tvMarginValue.setText("-");
          tvPLValue.setText("-");
          tvRateOfReturnValue.setText("-%");
          tvPLValue.setTextColor(AppUtils.getColor2(R.color.five));
          tvPLUnit.setTextColor(AppUtils.getColor2(R.color.five));
          tvRateOfReturnValue.setTextColor(AppUtils.getColor2(R.color.five));
        }
      };

  /**
   * 当字符长度超过9位则进行截取
   */
  public static void truncateInput(SwapCounterPLFragment fragment, String input, EditText v) {
    // Allows at most nine integer digits. "12345678901.5" has its dot past position 9, so it is
    // set to "1234567890" and then "." and "5" are appended. Without a dot, "1234567890" becomes
    // "123456789". Each setText or append fires the field's watcher again.
    if (TextUtils.isEmpty(input))
      return;

    if (input.contains(".")) {
      final int index = input.indexOf(".");
      if (index > 9) {
        final String[] split = input.split("\\.", -1);
        v.setText(input.substring(0, split[0].length() - 1));
        v.append(".");
        v.append(split[1]);
      }
    } else {
      if (input.length() > 9) {
        v.setText(input.substring(0, 9));
      }
    }
  }

  @Override
  public void onKeyboardStateChanged(boolean isVisible, int top, int bottom) {
    if (isVisible) {
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fl.getLayoutParams();
      // While the keyboard is up, the container is given the height reported by the monitor, and
      // the view scrolls to the close-price field so the inputs stay visible. Only a changed
      // height is laid out again, as every layout pass reports here.
      if (params.height != bottom) {
        params.height = bottom;
        fl.requestLayout();
      }
      scroll.scrollTo(0, etClosePrice.getBottom());
    } else {
      // When the keyboard hides, the container returns to its content height, laid out again only
      // if it had been changed.
      ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fl.getLayoutParams();
      if (params.height != ConstraintLayout.LayoutParams.WRAP_CONTENT) {
        params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        fl.requestLayout();
      }
    }
  }

  @Override
  public void onSupportInvisible() {
    // Stops keyboard callbacks while hidden; onSupportVisible registers again, so callbacks arrive
    // only while the fragment is shown.
    presenter.unregister();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    presenter.register(this::onKeyboardStateChanged);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAppConfigChangedEvent(final MarketDataHolder holder) {
    if (holder.data != null) {
      applyMarketData(holder.data);
    }
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
  }

  @Override
  public View createContentView(final LayoutInflater inflater) {
    return inflater.inflate(R.layout.fragment_counter_pl, null);
  }

  @Override
  public void onContentViewCreated(final View rootView) {
    etCount.addTextChangedListener(countWatcher);
    etOpenPrice.addTextChangedListener(openPriceWatcher);
    etClosePrice.addTextChangedListener(closePriceWatcher);
    tvCounter.setOnClickListener(calculateListener);
    seekBar.setChangeListener(seekBarListener);
    rbLong.setOnCheckedChangeListener(directionListener);

    ButterKnife.bind(this, rootView);
    // Balanced by the unregister call in onDestroy.
    EventBus.getDefault().register(this);

    // The "asset" argument selects a market by underlying asset. If no market matches, nothing is
    // applied, and without the argument the first market is used.
    final Bundle bundle = getArguments();
    final String key;
    if (bundle != null) {
      key = bundle.getString("asset");
    } else {
      key = null;
    }

    // The host must be a SwapCounterActivity; its testNet flag chooses the transaction cache over
    // the order-book cache.
    final SwapCounterActivity activity = (SwapCounterActivity) getContext();
    List<MarketData> data;
    if (activity.testNet) {
      data = MarketCacheManageApi.getInstance().getTransactionCache().getMarkets();
    } else {
      data = MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets();
    }
    if (AppUtils.isListNotEmpty(data)) {
      if (!TextUtils.isEmpty(key)) {
        for (MarketData marketData : data) {
          if (marketData.getUnderlying_asset().equals(key)) {
            applyMarketData(marketData);
            break;
          }
        }
      } else {
        applyMarketData(data.get(0));
      }
    }

    presenter = new SoftKeyboardMonitor(this);
  }

  public final String getOpenPriceText() {
    return etOpenPrice.getText().toString();
  }

  /**
   * Enables the button only when quantity, close price and open price all hold text.
   */
  public static void refreshCounterButton(SwapCounterPLFragment fragment) {
    if (TextUtils.isEmpty(fragment.etCount.getText())
        || TextUtils.isEmpty(fragment.etClosePrice.getText().toString())
        || TextUtils.isEmpty(fragment.getOpenPriceText())) {
      fragment.tvCounter.setEnabled(false);
    } else {
      fragment.tvCounter.setEnabled(true);
    }
  }

  public void applyMarketData(MarketData marketData) {
    multiple = marketData.getMultiple();
    baseAsset = marketData.getBase_asset();
    underlyingAsset = marketData.getUnderlying_asset();
    tvCountUnit.setText(SwapUiUtils.getVolUnitLabel(underlyingAsset));
    tvClosePriceUnit.setText(baseAsset);
    tvOpenPriceUnit.setText(baseAsset);
    tvPLUnit.setText(baseAsset);
    tvMarginUnit.setText(baseAsset);

    if (SwapUiUtils.isVolInContracts()) {
      etCount.setDecimalDigits(0);
      etCount.setMaxLength(9);
    } else {
      // Count decimals follow the multiple's fraction: "0.001" has its dot at 1, so 5 - 1 - 1 = 3
      // places, while "10" or ".5" gives 0.
      final int index = multiple.indexOf(".");
      if (index > 0) {
        etCount.setDecimalDigits(multiple.length() - index - 1);
      } else {
        etCount.setDecimalDigits(0);
      }
    }

    etOpenPrice.setDecimalDigits(marketData.getPrice_precision());
    etClosePrice.setDecimalDigits(marketData.getPrice_precision());
    tvMarginValue.setText("-");
    tvPLValue.setText("-");
    tvRateOfReturnValue.setText("-%");
    tvRateOfReturnValue.setTextColor(AppUtils.getColor2(R.color.five));
    tvPLValue.setTextColor(AppUtils.getColor2(R.color.five));
    tvPLUnit.setTextColor(AppUtils.getColor2(R.color.five));

    // Clearing the inputs fires each watcher, which disables the button until new values are
    // typed.
    etCount.setText("");
    etClosePrice.setText("");
    etOpenPrice.setText("");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

}
