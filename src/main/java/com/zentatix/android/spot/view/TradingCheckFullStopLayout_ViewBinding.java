/*
 * Connects TradingCheckFullStopLayout to its inflated views. The constructor looks up the four
 * input and label views by id and stores them in the target's fields. It then wires each of the
 * six plus and minus buttons to the click handler for its field. Each button is kept in a field
 * here so unbind can detach its listener. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zentatix.android.spot.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.view.DecimalEditTextView;

public class TradingCheckFullStopLayout_ViewBinding implements Unbinder {
  public TradingCheckFullStopLayout target;

  public View triggerPriceMinusView;

  public View triggerPricePlusView;

  public View entrustPriceMinusView;

  public View entrustPricePlusView;

  public View fsQuantityMinusView;

  public View fsQuantityPlusView;

  /**
   * Must run on the UI thread; target is stored first so unbind can tell a second call from the
   * first.
   */
  @UiThread
  public TradingCheckFullStopLayout_ViewBinding(final TradingCheckFullStopLayout target,
      View source) {
    this.target = target;

    View view;
    // Each lookup takes a description naming the target field, used when the view cannot be found
    // or has the wrong type.
    target.triggerPriceTV = Utils.findRequiredViewAsType(source, R.id.trigger_price_et, "field 'triggerPriceTV'", DecimalEditTextView.class);
    target.entrustPriceTV = Utils.findRequiredViewAsType(source, R.id.entrust_price_et, "field 'entrustPriceTV'", DecimalEditTextView.class);
    target.entrustPriceConversionCNYTV = Utils.findRequiredViewAsType(source, R.id.entrust_price_conversion_cny, "field 'entrustPriceConversionCNYTV'", TextView.class);
    target.fsQuantityTV = Utils.findRequiredViewAsType(source, R.id.fs_quantity_et, "field 'fsQuantityTV'", DecimalEditTextView.class);
    // view is reused for each button lookup in turn, and each button is then copied to its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.trigger_price_minus, "method 'clickTriggerPriceBtn'");
    triggerPriceMinusView = view;
    // The minus and plus buttons of a pair call the same handler, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTriggerPriceBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trigger_price_plus, "method 'clickTriggerPriceBtn'");
    triggerPricePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTriggerPriceBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrust_price_minus, "method 'clickEntrustPriceBtn'");
    entrustPriceMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEntrustPriceBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrust_price_plus, "method 'clickEntrustPriceBtn'");
    entrustPricePlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEntrustPriceBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_quantity_minus, "method 'clickFSQuantityPriceBtn'");
    fsQuantityMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFSQuantityPriceBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fs_quantity_plus, "method 'clickFSQuantityPriceBtn'");
    fsQuantityPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFSQuantityPriceBtn(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared so the layout's fields can still be
    // nulled below.
    TradingCheckFullStopLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.triggerPriceTV = null;
    target.entrustPriceTV = null;
    target.entrustPriceConversionCNYTV = null;
    target.fsQuantityTV = null;

    // Removing each listener drops the anonymous listeners, which hold a reference to the layout
    // through target.
    triggerPriceMinusView.setOnClickListener(null);
    triggerPriceMinusView = null;
    triggerPricePlusView.setOnClickListener(null);
    triggerPricePlusView = null;
    entrustPriceMinusView.setOnClickListener(null);
    entrustPriceMinusView = null;
    entrustPricePlusView.setOnClickListener(null);
    entrustPricePlusView = null;
    fsQuantityMinusView.setOnClickListener(null);
    fsQuantityMinusView = null;
    fsQuantityPlusView.setOnClickListener(null);
    fsQuantityPlusView = null;
  }
}
