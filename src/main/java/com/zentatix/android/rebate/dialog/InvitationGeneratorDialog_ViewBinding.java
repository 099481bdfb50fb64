/*
 * Wires the dialog's views and click handlers for ButterKnife. The constructor looks up each
 * required view, assigns the dialog's view fields and installs debounced click listeners that call
 * the dialog's handlers, and unbind undoes all of it. Views kept only for their listeners live in
 * this object's own fields so that unbind can detach them.
 */
package com.zentatix.android.rebate.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.rebate.R;

public class InvitationGeneratorDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  public InvitationGeneratorDialog target;

  public View minusBtn;

  public View plusBtn;

  public View confirmBtnView;

  public View closeBtn;

  @UiThread
  public InvitationGeneratorDialog_ViewBinding(InvitationGeneratorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.minusBtn, "field 'minusBtn' and method 'clickPlusMinus'");
    // The cast only checks the view's type; the field keeps the plain View.
    Utils.castView(view, R.id.minusBtn, "field 'minusBtn'", TextView.class);
    minusBtn = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // burst of taps counts as one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlusMinus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'plusBtn' and method 'clickPlusMinus'");
    Utils.castView(view, R.id.add_btn, "field 'plusBtn'", TextView.class);
    plusBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlusMinus(p0);
      }
    });
    // These fields are written straight into the dialog and used there after ButterKnife.bind
    // returns.
    target.leverageTV = Utils.findRequiredViewAsType(source, R.id.leverageTV, "field 'leverageTV'", TextView.class);
    target.riskWarningTV = Utils.findRequiredViewAsType(source, R.id.riskWarningTV, "field 'riskWarningTV'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'clickConfirm'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", CommitButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // The back icon has no field in the dialog, only the close handler.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'clickCloseDialog'");
    closeBtn = view;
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
    InvitationGeneratorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above instead of touching released
    // views.
    this.target = null;

    // Nulling the dialog's fields stops it from holding views after its view is destroyed.
    target.leverageTV = null;
    target.riskWarningTV = null;
    target.seekbar = null;
    target.confirmBtn = null;

    // Listeners are removed so the views no longer reference the dialog.
    minusBtn.setOnClickListener(null);
    minusBtn = null;
    plusBtn.setOnClickListener(null);
    plusBtn = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
