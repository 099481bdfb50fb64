/*
 * Connects FPLPriceModelDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it into the dialog's fields, and routes the radio check changes, the confirm tap
 * and the close tap to the dialog's handlers. It keeps its own references to every view that got a
 * listener, so unbind can detach those listeners after the dialog's fields are cleared. unbind may
 * run only once; a second call throws.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;

public class FPLPriceModelDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public FPLPriceModelDialog target;
  public View rbMode1View;
  public View rbMode2View;
  public View confirmBtnView;
  public View closeView;

  @UiThread
  public FPLPriceModelDialog_ViewBinding(FPLPriceModelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout without rb_mode1 fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rb_mode1, "field 'rbMode1' and method 'onCheckedChanged'");
    target.rbMode1 = Utils.castView(view, R.id.rb_mode1, "field 'rbMode1'", RadioButton.class);
    rbMode1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mode2, "field 'rbMode2' and method 'onCheckedChanged'");
    target.rbMode2 = Utils.castView(view, R.id.rb_mode2, "field 'rbMode2'", RadioButton.class);
    rbMode2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The header text view gets no listener, so only the field is set.
    target.modePKBtn = Utils.findRequiredViewAsType(source, R.id.mode_pk_btn, "field 'modePKBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'clickConfirm'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", CommitButton.class);
    confirmBtnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, before the
    // dialog's handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // The close view gets only a click handler and no field, so the dialog itself holds no
    // reference to it.
    view = Utils.findRequiredView(source, R.id.close, "method 'clickCloseDialog'");
    closeView = view;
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
    FPLPriceModelDialog target = this.target;
    // Fails fast on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; any later use of them in the dialog sees
    // null.
    target.rbMode1 = null;
    target.rbMode2 = null;
    target.modePKBtn = null;
    target.confirmBtn = null;

    ((CompoundButton) rbMode1View).setOnCheckedChangeListener(null);
    rbMode1View = null;
    ((CompoundButton) rbMode2View).setOnCheckedChangeListener(null);
    rbMode2View = null;
    // Listeners are removed from the held views so the old layout can no longer call into the
    // dialog.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
