/*
 * Connects a MarginModeDialog to the views of its inflated layout: the constructor looks up each
 * required view by id, stores the typed ones in the dialog's fields and attaches debounced click
 * listeners that forward to the dialog's handlers, and unbind() undoes that work. unbind() may run
 * once only, since it clears target first and a second call throws. The View fields exist so that
 * unbind() can detach the listeners it installed.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.derivatives.swap.view.LeverageRegulatorLayout;

public class MarginModeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog receiving the views and clicks; set to null by unbind(), which is how a repeated unbind
   * is detected.
   */
  public MarginModeDialog target;

  public View rbMode1View;

  public View rbMode2View;

  public View modePKBtnView;

  public View confirmBtnView;

  public View closeDialogView;

  @UiThread
  public MarginModeDialog_ViewBinding(MarginModeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method from this
    // description when the id is absent from source, so a layout missing any of these views fails
    // at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.rb_mode_1, "field 'rbMode1' and method 'onClickMode'");
    target.rbMode1 = Utils.castView(view, R.id.rb_mode_1, "field 'rbMode1'", TextView.class);
    rbMode1View = view;
    // Both mode options call the same onClickMode and pass the clicked view, so the dialog tells
    // them apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mode_2, "field 'rbMode2' and method 'onClickMode'");
    target.rbMode2 = Utils.castView(view, R.id.rb_mode_2, "field 'rbMode2'", TextView.class);
    rbMode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_pk_btn, "field 'modePKBtn' and method 'clickModePK'");
    // The cast checks that the button is a TextView, but the result is not stored on the dialog;
    // only the click routing to clickModePK is kept.
    Utils.castView(view, R.id.mode_pk_btn, "field 'modePKBtn'", TextView.class);
    modePKBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModePK();
      }
    });
    // These lookups only require the views to exist with the expected type; no field receives
    // them.
    Utils.findRequiredViewAsType(source, R.id.mode_description_layout, "field 'modeDescriptionLayout'", LinearLayout.class);
    target.mode1Description = Utils.findRequiredViewAsType(source, R.id.mode_1_description, "field 'mode1Description'", TextView.class);
    target.mode2Description = Utils.findRequiredViewAsType(source, R.id.mode_2_description, "field 'mode2Description'", TextView.class);
    Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.leverageRegulatorLayout = Utils.findRequiredViewAsType(source, R.id.leverage_regulator_layout, "field 'leverageRegulatorLayout'", LeverageRegulatorLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'clickConfirm'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", CommitButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // The close control has no field, so it is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'clickCloseDialog'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginModeDialog target = this.target;
    // The target is captured and cleared before any other work, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMode1 = null;
    target.rbMode2 = null;
    target.mode1Description = null;
    target.mode2Description = null;
    target.leverageRegulatorLayout = null;
    target.confirmBtn = null;

    // Removing the listeners drops the references from the views back to the dialog.
    rbMode1View.setOnClickListener(null);
    rbMode1View = null;
    rbMode2View.setOnClickListener(null);
    rbMode2View = null;
    modePKBtnView.setOnClickListener(null);
    modePKBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
