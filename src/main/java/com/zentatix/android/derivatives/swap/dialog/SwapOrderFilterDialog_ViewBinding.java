/*
 * Binds the views of a swap order filter dialog's layout to the dialog's fields and sends their
 * clicks to its handler methods. The constructor looks up each required view in the source view
 * and casts it to the target field's widget type. It attaches a debouncing click listener to each
 * clickable view and keeps that view in a field of its own. unbind() later uses those fields to
 * detach every listener and null every field it set on the dialog. The dialog is held from
 * construction until unbind(), and unbind() may run only once.
 */
package com.zentatix.android.derivatives.swap.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings with a single call when
 * the dialog's view goes away.
 */
public class SwapOrderFilterDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in. It is non-null from construction until unbind(), which
   * uses null here to detect a second call.
   */
  public SwapOrderFilterDialog target;

  /**
   * These View fields hold each clickable view so unbind() can remove its listener. Some clicked
   * views, such as the close and complete buttons, have no matching field on the dialog, so these
   * references are the only way to reach them later.
   */
  public View dateOption1View;

  public View dateOption2View;

  public View dateOption3View;

  public View dateOption4View;

  public View oriOption1View;

  public View oriOption2View;

  public View oriOption3View;

  public View oriOption4View;

  public View oriOption5View;

  public View posOption1View;

  public View posOption2View;

  public View posOption3View;

  public View closeDialogView;

  public View completeButtonView;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. Every lookup is
   * required: if an id is missing from source, ButterKnife throws, and its message names the field
   * or method from the description string passed in.
   */
  @UiThread
  public SwapOrderFilterDialog_ViewBinding(SwapOrderFilterDialog target, View source) {
    this.target = target;

    // Reused for each clickable view. It is assigned before the cast so the same instance can be
    // stored and given a listener.
    View view;
    // The description names both the field and the click method, so a missing view's error message
    // shows every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_department_option_1, "field 'dateOption1' and method 'clickDateOption'");
    // castView checks the view against TextView and throws with the given description on a type
    // mismatch, so a layout change that swaps the widget type fails here rather than at a later
    // use.
    target.dateOption1 = Utils.castView(view, R.id.swap_order_filter_dialog_department_option_1, "field 'dateOption1'", TextView.class);
    dateOption1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap calls the handler once. All four date options share clickDateOption and pass the
    // tapped view, so the handler must tell them apart by the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateOption(p0);
      }
    });
    // Image views with no click handler are looked up and cast in one step, and no reference is
    // kept in this class because they have no listener to remove.
    target.dateOptionMarketer1 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_department_option_marketer_1, "field 'dateOptionMarketer1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_department_option_2, "field 'dateOption2' and method 'clickDateOption'");
    target.dateOption2 = Utils.castView(view, R.id.swap_order_filter_dialog_department_option_2, "field 'dateOption2'", TextView.class);
    dateOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateOption(p0);
      }
    });
    target.dateOptionMarketer2 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_department_option_marketer_2, "field 'dateOptionMarketer2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_department_option_3, "field 'dateOption3' and method 'clickDateOption'");
    target.dateOption3 = Utils.castView(view, R.id.swap_order_filter_dialog_department_option_3, "field 'dateOption3'", TextView.class);
    dateOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateOption(p0);
      }
    });
    target.dateOptionMarketer3 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_department_option_marketer_3, "field 'dateOptionMarketer3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_department_option_4, "field 'dateOption4' and method 'clickDateOption'");
    target.dateOption4 = Utils.castView(view, R.id.swap_order_filter_dialog_department_option_4, "field 'dateOption4'", TextView.class);
    dateOption4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDateOption(p0);
      }
    });
    target.dateOptionMarketer4 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_department_option_marketer_4, "field 'dateOptionMarketer4'", ImageView.class);
    // The order type container is bound as a ConstraintLayout. It carries no listener, unlike the
    // option rows inside it.
    target.optionOrderTypeLayout = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_option_order_type_layout, "field 'optionOrderTypeLayout'", ConstraintLayout.class);
    // The five ori options follow the same pattern as the date options, with every one routed to
    // clickOriOption.
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_ori_option_1, "field 'oriOption1' and method 'clickOriOption'");
    target.oriOption1 = Utils.castView(view, R.id.swap_order_filter_dialog_ori_option_1, "field 'oriOption1'", TextView.class);
    oriOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOriOption(p0);
      }
    });
    target.oriOptionMarketer1 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_ori_option_marketer_1, "field 'oriOptionMarketer1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_ori_option_2, "field 'oriOption2' and method 'clickOriOption'");
    target.oriOption2 = Utils.castView(view, R.id.swap_order_filter_dialog_ori_option_2, "field 'oriOption2'", TextView.class);
    oriOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOriOption(p0);
      }
    });
    target.oriOptionMarketer2 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_ori_option_marketer_2, "field 'oriOptionMarketer2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_ori_option_3, "field 'oriOption3' and method 'clickOriOption'");
    target.oriOption3 = Utils.castView(view, R.id.swap_order_filter_dialog_ori_option_3, "field 'oriOption3'", TextView.class);
    oriOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOriOption(p0);
      }
    });
    target.oriOptionMarketer3 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_ori_option_marketer_3, "field 'oriOptionMarketer3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_ori_option_4, "field 'oriOption4' and method 'clickOriOption'");
    target.oriOption4 = Utils.castView(view, R.id.swap_order_filter_dialog_ori_option_4, "field 'oriOption4'", TextView.class);
    oriOption4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOriOption(p0);
      }
    });
    target.oriOptionMarketer4 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_ori_option_marketer_4, "field 'oriOptionMarketer4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_ori_option_5, "field 'oriOption5' and method 'clickOriOption'");
    target.oriOption5 = Utils.castView(view, R.id.swap_order_filter_dialog_ori_option_5, "field 'oriOption5'", TextView.class);
    oriOption5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOriOption(p0);
      }
    });
    target.oriOptionMarketer5 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_ori_option_marketer_5, "field 'oriOptionMarketer5'", ImageView.class);
    // The position type container is bound as a ConstraintLayout, like the order type container.
    target.optionPositionTypeLayout = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_option_position_type_layout, "field 'optionPositionTypeLayout'", ConstraintLayout.class);
    // The three position options share clickOptionPosition, which receives the tapped view.
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_pos_option_1, "field 'posOption1' and method 'clickOptionPosition'");
    target.posOption1 = Utils.castView(view, R.id.swap_order_filter_dialog_pos_option_1, "field 'posOption1'", TextView.class);
    posOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionPosition(p0);
      }
    });
    target.posOptionMarketer1 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_pos_option_marketer_1, "field 'posOptionMarketer1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_pos_option_2, "field 'posOption2' and method 'clickOptionPosition'");
    target.posOption2 = Utils.castView(view, R.id.swap_order_filter_dialog_pos_option_2, "field 'posOption2'", TextView.class);
    posOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionPosition(p0);
      }
    });
    target.posOptionMarketer2 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_pos_option_marketer_2, "field 'posOptionMarketer2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_pos_option_3, "field 'posOption3' and method 'clickOptionPosition'");
    target.posOption3 = Utils.castView(view, R.id.swap_order_filter_dialog_pos_option_3, "field 'posOption3'", TextView.class);
    posOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptionPosition(p0);
      }
    });
    target.posOptionMarketer3 = Utils.findRequiredViewAsType(source, R.id.swap_order_filter_dialog_pos_option_marketer_3, "field 'posOptionMarketer3'", ImageView.class);
    // Only a method is bound here, so the view is not stored on the dialog. clickCloseDialog takes
    // no argument, so the clicked view is not forwarded.
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'clickCloseDialog'");
    closeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseDialog();
      }
    });
    // The complete button is bound the same way as the close button: no field on the dialog, and
    // clickCompleteBtn is called with no argument.
    view = Utils.findRequiredView(source, R.id.swap_order_filter_dialog_complete, "method 'clickCompleteBtn'");
    completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompleteBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapOrderFilterDialog target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the state reads as unbound from this point on.
    this.target = null;

    // Nulls each field the constructor set on the dialog, including the image views and layouts
    // that had no listener.
    target.dateOption1 = null;
    target.dateOptionMarketer1 = null;
    target.dateOption2 = null;
    target.dateOptionMarketer2 = null;
    target.dateOption3 = null;
    target.dateOptionMarketer3 = null;
    target.dateOption4 = null;
    target.dateOptionMarketer4 = null;
    target.optionOrderTypeLayout = null;
    target.oriOption1 = null;
    target.oriOptionMarketer1 = null;
    target.oriOption2 = null;
    target.oriOptionMarketer2 = null;
    target.oriOption3 = null;
    target.oriOptionMarketer3 = null;
    target.oriOption4 = null;
    target.oriOptionMarketer4 = null;
    target.oriOption5 = null;
    target.oriOptionMarketer5 = null;
    target.optionPositionTypeLayout = null;
    target.posOption1 = null;
    target.posOptionMarketer1 = null;
    target.posOption2 = null;
    target.posOptionMarketer2 = null;
    target.posOption3 = null;
    target.posOptionMarketer3 = null;

    // Each listener is detached before its reference is dropped. Otherwise the view would still
    // hold an anonymous listener that points at the dialog.
    dateOption1View.setOnClickListener(null);
    dateOption1View = null;
    dateOption2View.setOnClickListener(null);
    dateOption2View = null;
    dateOption3View.setOnClickListener(null);
    dateOption3View = null;
    dateOption4View.setOnClickListener(null);
    dateOption4View = null;
    oriOption1View.setOnClickListener(null);
    oriOption1View = null;
    oriOption2View.setOnClickListener(null);
    oriOption2View = null;
    oriOption3View.setOnClickListener(null);
    oriOption3View = null;
    oriOption4View.setOnClickListener(null);
    oriOption4View = null;
    oriOption5View.setOnClickListener(null);
    oriOption5View = null;
    posOption1View.setOnClickListener(null);
    posOption1View = null;
    posOption2View.setOnClickListener(null);
    posOption2View = null;
    posOption3View.setOnClickListener(null);
    posOption3View = null;
    // The close and complete listeners are detached last. These are the only references to those
    // views.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
  }
}
