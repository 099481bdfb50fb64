/*
 * Wires the two menu items of MoneyPasswordCenterFragment to its click handlers. The constructor
 * finds each required view by id and sets a debouncing listener on it; unbind removes the
 * listeners and drops the references. No fragment fields are assigned, because the fragment binds
 * only methods.
 */
package com.zentatix.android.account.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class MoneyPasswordCenterFragment_ViewBinding implements Unbinder {
  public MoneyPasswordCenterFragment target;

  public View modifyItemView;

  public View forgotItemView;

  @UiThread
  public MoneyPasswordCenterFragment_ViewBinding(final MoneyPasswordCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // The message names only the handler because this view is a click target, not a field; a
    // missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.modifyItemLayout, "method 'clickModifyPassword'");
    modifyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModifyPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotItemLayout, "method 'clickForgotPassword'");
    forgotItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyPasswordCenterFragment target = this.target;
    // Only the first unbind succeeds; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners breaks the views' references to the fragment held by the anonymous
    // listeners.
    modifyItemView.setOnClickListener(null);
    modifyItemView = null;
    forgotItemView.setOnClickListener(null);
    forgotItemView = null;
  }
}
