/*
 * Connects a MergePositionDialog to its layout: the constructor looks up each required view,
 * stores it in the dialog's matching field, forwards checked-state changes of both radio buttons
 * to onCheckedChanged, and forwards debounced clicks on the mode toggle, confirm and close
 * controls to their handlers. unbind() nulls every field it filled, detaches every listener, and
 * throws if called twice. The binding must exist before the dialog reads any bound field, which is
 * why the dialog binds at the start of onViewCreated.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;

public class MergePositionDialog_ViewBinding implements Unbinder {
  public MergePositionDialog target;

  public View rbMode1View;

  public View rbMode2View;

  public View modePKBtnView;

  public View confirmBtnView;

  public View closeDialogView;

  @UiThread
  public MergePositionDialog_ViewBinding(MergePositionDialog target, View source) {
    this.target = target;

    View view;
    // tabs_radio_group is required with a RadioGroup type but is not stored.
    Utils.findRequiredViewAsType(source, R.id.tabs_radio_group, "field 'tabsRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_mode_1, "field 'rbMode1' and method 'onCheckedChanged'");
    target.rbMode1 = Utils.castView(view, R.id.rb_mode_1, "field 'rbMode1'", RadioButton.class);
    // Checked-change listeners are not debounced, unlike the click listeners, so every check and
    // uncheck reaches onCheckedChanged, including changes made in code such as performClick.
    rbMode1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mode_2, "field 'rbMode2' and method 'onCheckedChanged'");
    target.rbMode2 = Utils.castView(view, R.id.rb_mode_2, "field 'rbMode2'", RadioButton.class);
    rbMode2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The mode toggle, confirm and close controls use debounced click listeners, which drop clicks
    // that arrive before the posted re-enable runs.
    view = Utils.findRequiredView(source, R.id.mode_pk_btn, "field 'modePKBtn' and method 'clickModePK'");
    target.modePKBtn = Utils.castView(view, R.id.mode_pk_btn, "field 'modePKBtn'", TextView.class);
    modePKBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModePK();
      }
    });
    target.modeDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.mode_description_layout, "field 'modeDescriptionLayout'", LinearLayout.class);
    target.mode1Description = Utils.findRequiredViewAsType(source, R.id.mode_1_description, "field 'mode1Description'", TextView.class);
    target.mode2Description = Utils.findRequiredViewAsType(source, R.id.mode_2_description, "field 'mode2Description'", TextView.class);
    // bottomDivider is a plain View, so no cast is needed.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'clickConfirm'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", CommitButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // close_dialog has no field and only gets a click handler.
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
    MergePositionDialog target = this.target;
    // target is cleared before the fields, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields are nulled first; the view references kept in this binding are what
    // still allow the listeners to be removed afterwards.
    target.rbMode1 = null;
    target.rbMode2 = null;
    target.modePKBtn = null;
    target.modeDescriptionLayout = null;
    target.mode1Description = null;
    target.mode2Description = null;
    target.bottomDivider = null;
    target.confirmBtn = null;

    ((CompoundButton) rbMode1View).setOnCheckedChangeListener(null);
    rbMode1View = null;
    ((CompoundButton) rbMode2View).setOnCheckedChangeListener(null);
    rbMode2View = null;
    modePKBtnView.setOnClickListener(null);
    modePKBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
