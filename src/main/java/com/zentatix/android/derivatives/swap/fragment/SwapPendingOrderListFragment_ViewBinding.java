/*
 * On construction, binds the fragment's refresh list to the view with that id in the layout;
 * unbind clears the field again.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class SwapPendingOrderListFragment_ViewBinding implements Unbinder {

  /**
   * Held so that unbind can reach the fragment; it becomes null once unbind has run.
   */
  public SwapPendingOrderListFragment target;

  @UiThread
  public SwapPendingOrderListFragment_ViewBinding(SwapPendingOrderListFragment target,
      View source) {
    this.target = target;

    // Fails with a message naming the field when the view is missing or has another type.
    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source,
        2131363124, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapPendingOrderListFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
