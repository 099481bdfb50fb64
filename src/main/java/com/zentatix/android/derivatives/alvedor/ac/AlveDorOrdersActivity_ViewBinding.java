/*
 * Connects AlveDorOrdersActivity to its layout. The constructor finds the tab group and the filter
 * image, stores them on the activity, and attaches debounced click listeners to the filter and
 * close views, both forwarding to clickTitlebarView. unbind undoes this, clearing the activity's
 * fields and both listeners. The target field also marks whether unbinding has already happened.
 */
package com.zentatix.android.derivatives.alvedor.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlveDorOrdersActivity_ViewBinding implements Unbinder {
  public AlveDorOrdersActivity target;

  public View filterView;

  public View closeView;

  @UiThread
  public AlveDorOrdersActivity_ViewBinding(final AlveDorOrdersActivity target, View source) {
    this.target = target;

    View view;
    target.tabsRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tabs, "field 'tabsRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.id_title_bar_filter, "field 'filterIV' and method 'clickTitlebarView'");
    target.filterIV = Utils.castView(view, R.id.id_title_bar_filter, "field 'filterIV'", ImageView.class);
    // The view is kept here so unbind can detach its listener even after filterIV on the activity
    // has been nulled.
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitlebarView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_bar_close, "method 'clickTitlebarView'");
    // The close view is bound only for its click handler and is not stored on the activity.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTitlebarView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlveDorOrdersActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsRadioGroup = null;
    target.filterIV = null;

    filterView.setOnClickListener(null);
    filterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
