/*
 * Connects a TradingOrderFilterDialog to its layout. The constructor looks up every option, marker
 * and button, stores the views in the dialog's fields, and attaches debounced click listeners that
 * call the dialog's handlers. The clickable views are also kept here, so unbind can detach their
 * listeners and clear the dialog's fields. unbind may run only once.
 */
package com.zentatix.android.spot.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TradingOrderFilterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  public TradingOrderFilterDialog target;

  /**
   * Kept only so unbind can remove their click listeners. Close and confirm have no field on the
   * dialog.
   */
  public View viewDateOption1;
  public View viewDateOption2;
  public View viewDateOption3;
  public View viewDateOption4;
  public View viewOriOption1;
  public View viewOriOption2;
  public View viewOriOption3;
  public View viewClose;
  public View viewComplete;

  @UiThread
  public TradingOrderFilterDialog_ViewBinding(TradingOrderFilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every view named here must exist.
    view = Utils.findRequiredView(source, R.id.tv_date_title_option_1, "field 'dateOption1' and method 'clickDateOption'");
    // castView checks that the found view is a TextView before storing it.
    target.dateOption1 = Utils.castView(view, R.id.tv_date_title_option_1, "field 'dateOption1'", TextView.class);
    viewDateOption1 = view;
    // The clicked view is passed through, so clickDateOption can tell which option was hit by
    // identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDateOption(clickedView);
      }
    });
    // Markers are not clickable, so they are stored directly into the dialog.
    target.dateOptionMarketer1 = Utils.findRequiredViewAsType(source, R.id.iv_date_title_chooser_1, "field 'dateOptionMarketer1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_title_option_2, "field 'dateOption2' and method 'clickDateOption'");
    target.dateOption2 = Utils.castView(view, R.id.tv_date_title_option_2, "field 'dateOption2'", TextView.class);
    viewDateOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDateOption(clickedView);
      }
    });
    target.dateOptionMarketer2 = Utils.findRequiredViewAsType(source, R.id.iv_date_title_chooser_2, "field 'dateOptionMarketer2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_title_option_3, "field 'dateOption3' and method 'clickDateOption'");
    target.dateOption3 = Utils.castView(view, R.id.tv_date_title_option_3, "field 'dateOption3'", TextView.class);
    viewDateOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDateOption(clickedView);
      }
    });
    target.dateOptionMarketer3 = Utils.findRequiredViewAsType(source, R.id.iv_date_title_chooser_3, "field 'dateOptionMarketer3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_title_option_4, "field 'dateOption4' and method 'clickDateOption'");
    target.dateOption4 = Utils.castView(view, R.id.tv_date_title_option_4, "field 'dateOption4'", TextView.class);
    viewDateOption4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDateOption(clickedView);
      }
    });
    target.dateOptionMarketer4 = Utils.findRequiredViewAsType(source, R.id.iv_date_title_chooser_4, "field 'dateOptionMarketer4'", ImageView.class);
    // The three order-type options follow the same pattern, each forwarding to clickOriOption.
    view = Utils.findRequiredView(source, R.id.tv_order_type_title_option_1, "field 'oriOption1' and method 'clickOriOption'");
    target.oriOption1 = Utils.castView(view, R.id.tv_order_type_title_option_1, "field 'oriOption1'", TextView.class);
    viewOriOption1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOriOption(clickedView);
      }
    });
    target.oriOptionMarketer1 = Utils.findRequiredViewAsType(source, R.id.iv_order_type_title_chooser_1, "field 'oriOptionMarketer1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_type_title_option_2, "field 'oriOption2' and method 'clickOriOption'");
    target.oriOption2 = Utils.castView(view, R.id.tv_order_type_title_option_2, "field 'oriOption2'", TextView.class);
    viewOriOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOriOption(clickedView);
      }
    });
    target.oriOptionMarketer2 = Utils.findRequiredViewAsType(source, R.id.iv_order_type_title_chooser_2, "field 'oriOptionMarketer2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_type_title_option_3, "field 'oriOption3' and method 'clickOriOption'");
    target.oriOption3 = Utils.castView(view, R.id.tv_order_type_title_option_3, "field 'oriOption3'", TextView.class);
    viewOriOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOriOption(clickedView);
      }
    });
    target.oriOptionMarketer3 = Utils.findRequiredViewAsType(source, R.id.iv_order_type_title_chooser_3, "field 'oriOptionMarketer3'", ImageView.class);
    // Close only dispatches to clickCloseDialog; its view is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_popup_close, "method 'clickCloseDialog'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCloseDialog();
      }
    });
    // Confirm likewise only calls clickCompleteBtn.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickCompleteBtn'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCompleteBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets target be nulled first, so a second call finds null and throws.
    TradingOrderFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the views of the destroyed layout.
    target.dateOption1 = null;
    target.dateOptionMarketer1 = null;
    target.dateOption2 = null;
    target.dateOptionMarketer2 = null;
    target.dateOption3 = null;
    target.dateOptionMarketer3 = null;
    target.dateOption4 = null;
    target.dateOptionMarketer4 = null;
    target.oriOption1 = null;
    target.oriOptionMarketer1 = null;
    target.oriOption2 = null;
    target.oriOptionMarketer2 = null;
    target.oriOption3 = null;
    target.oriOptionMarketer3 = null;

    // Each listener is removed before its view reference is dropped, since the listeners hold the
    // dialog.
    viewDateOption1.setOnClickListener(null);
    viewDateOption1 = null;
    viewDateOption2.setOnClickListener(null);
    viewDateOption2 = null;
    viewDateOption3.setOnClickListener(null);
    viewDateOption3 = null;
    viewDateOption4.setOnClickListener(null);
    viewDateOption4 = null;
    viewOriOption1.setOnClickListener(null);
    viewOriOption1 = null;
    viewOriOption2.setOnClickListener(null);
    viewOriOption2 = null;
    viewOriOption3.setOnClickListener(null);
    viewOriOption3 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
