/*
 * Connects OTCBuyFragment's view fields and handlers to its inflated layout. The constructor looks
 * up each required view, assigns it to the fragment, and attaches focus, text and debounced click
 * listeners that call back into the fragment. The text watcher holds the live conversion: on each
 * edit it resizes the input text, validates it through the presenter, and writes the converted
 * value into the conversion line. The watcher dereferences target.presenter on every edit. unbind
 * nulls the fragment's fields and detaches every listener, and it can run only once.
 */
package com.zentatix.android.otc.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.DecimalEditTextView;
import com.zentatix.android.otc.R;

import app.common.util.AppUtils;
import app.util2.NumberUtil;
import app.util2.TextUtil;
import app.util2.ViewUtil;

public class OTCBuyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public OTCBuyFragment target;

  /**
   * The bound views and the watcher are kept so unbind can detach exactly what was attached.
   */
  public View inputETView;

  public TextWatcher inputETTextWatcher;

  public View converterTVView;

  public View commitTVView;

  public View riskWarningTV2View;

  public View riskWarningTV4View;

  @UiThread
  public OTCBuyFragment_ViewBinding(final OTCBuyFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if a view is missing or has another type, so the layout must
    // contain every one of these ids.
    target.amountTV = Utils.findRequiredViewAsType(source, R.id.amountTV, "field 'amountTV'", TextView.class);
    target.availableBalanceTV = Utils.findRequiredViewAsType(source, R.id.availableBalanceTV, "field 'availableBalanceTV'", TextView.class);
    target.curencySymbolIV = Utils.findRequiredViewAsType(source, R.id.curencySymbolIV, "field 'curencySymbolIV'", ImageView.class);
    // The input view gets both a focus listener and a text watcher; the description string names
    // both bindings for the failure message.
    view = Utils.findRequiredView(source, R.id.inputET, "field 'inputET', method 'onInputFocusChange', and method 'afterTextChanged'");
    target.inputET = Utils.castView(view, R.id.inputET, "field 'inputET'", DecimalEditTextView.class);
    inputETView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocusChange(p1);
      }
    });
    inputETTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String input = TextUtil.getEditableString(editable);

        // An empty field goes back to the small size; a filled field switches to the large pixel
        // size.
        if (TextUtils.isEmpty(input)) {
          target.inputET.setTextSize(target.emptyTextSize);
        } else if (target.inputET.getTextSize() != target.filledTextSize) {
          target.inputET.setTextSize(TypedValue.COMPLEX_UNIT_PX, target.filledTextSize);
        }

        // Validation runs on every edit, including when the field is cleared.
        boolean isValid = target.presenter.validateAmount(target.inputErrorTV, input);
        ViewUtil.setVisible(target.exRateConversionTV, isValid);

        if (isValid) {
          // Without business info there is no rate to convert with, so "--" is shown.
          if (target.presenter.priceFormatter.info == null) {
            target.exRateConversionTV.setText("--");
          } else if (TextUtils.isEmpty(input)) {
            target.exRateConversionTV.setText(
                AppUtils.getStringWithArgs(R.string.otc_exrate_conversion, 1,
                    target.presenter.priceFormatter.label,
                    target.presenter.priceFormatter.getPrice(), target.presenter.priceFormatter.getCurrency()));
          } else {
            String exRate;
            String currency;
            // Amount mode divides the input by the price to give coins, and quantity mode
            // multiplies to give currency, both at getDecimals() scale. For example, at price 7.5
            // an amount of 150 shows 20 in the coin label, and a quantity of 2 shows 15 in the
            // currency.
            if (target.presenter.priceFormatter.isAmountMode()) {
              exRate = NumberUtil.divideScaled(input, target.presenter.priceFormatter.getPriceOrDefault(),
                  target.presenter.priceFormatter.getDecimals());
              currency = target.presenter.priceFormatter.label;
            } else {
              exRate = NumberUtil.multiplyScaled(input, target.presenter.priceFormatter.getPriceOrDefault(),
                  target.presenter.priceFormatter.getDecimals());
              currency = target.presenter.priceFormatter.getCurrency();
            }
            target.exRateConversionTV.setText(
                AppUtils.getStringWithArgs(R.string.apxy_equal_x, exRate, currency));
          }
        }

        // Non-empty input turns the divider blue; clearing the field leaves its color unchanged
        // here.
        if (!TextUtils.isEmpty(input)) {
          target.inputDividerV.setBackgroundColor(AppUtils.getColor2(R.color.color_1665e3));
        }
      }
    };
    ((TextView) view).addTextChangedListener(inputETTextWatcher);
    target.volUnitTV = Utils.findRequiredViewAsType(source, R.id.volUnitTV, "field 'volUnitTV'", TextView.class);
    target.inputDividerV = Utils.findRequiredView(source, R.id.inputDividerV, "field 'inputDividerV'");
    target.exRateConversionTV = Utils.findRequiredViewAsType(source, R.id.exRateConversionTV, "field 'exRateConversionTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.converterTV, "field 'converterTV' and method 'clickModeSwitch'");
    target.converterTV = Utils.castView(view, R.id.converterTV, "field 'converterTV'", TextView.class);
    converterTVView = view;
    // The debouncing listener drops extra clicks that arrive before the next frame, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModeSwitch();
      }
    });
    target.inputErrorTV = Utils.findRequiredViewAsType(source, R.id.inputErrorTV, "field 'inputErrorTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", TextView.class);
    commitTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    target.riskWarningLayout = Utils.findRequiredViewAsType(source, R.id.riskWarningLayout, "field 'riskWarningLayout'", ConstraintLayout.class);
    // Both risk-warning views are bound only for their click and share a handler that tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.riskWarningTV2, "method 'clickPrecautionsAndGuide'");
    riskWarningTV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrecautionsAndGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riskWarningTV4, "method 'clickPrecautionsAndGuide'");
    riskWarningTV4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrecautionsAndGuide(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCBuyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment method that reads these fields gets null.
    target.amountTV = null;
    target.availableBalanceTV = null;
    target.curencySymbolIV = null;
    target.inputET = null;
    target.volUnitTV = null;
    target.inputDividerV = null;
    target.exRateConversionTV = null;
    target.converterTV = null;
    target.inputErrorTV = null;
    target.commitTV = null;
    target.riskWarningLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    inputETView.setOnFocusChangeListener(null);
    ((TextView) inputETView).removeTextChangedListener(inputETTextWatcher);
    inputETTextWatcher = null;
    inputETView = null;
    converterTVView.setOnClickListener(null);
    converterTVView = null;
    commitTVView.setOnClickListener(null);
    commitTVView = null;
    riskWarningTV2View.setOnClickListener(null);
    riskWarningTV2View = null;
    riskWarningTV4View.setOnClickListener(null);
    riskWarningTV4View = null;
  }
}
