/*
 * On construction, binds the fragment's load-more list and filter header to the views with those
 * ids in the inflated layout; unbind sets both fields back to null.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;
import com.zentatix.android.derivatives.swap.view.SwapFilterPendingOrderView;

public class SwapPendingOrderFragment_ViewBinding implements Unbinder {

  /**
   * Held so that unbind can reach the fragment; it becomes null once unbind has run.
   */
  public SwapPendingOrderFragment target;

  @UiThread
  public SwapPendingOrderFragment_ViewBinding(SwapPendingOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the view is missing or has
    // another type.
    target.mLoadMoreRecyclerView = Utils.findRequiredViewAsType(source,
        2131363125, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
    target.swapFilterPendingOrderView = Utils
        .findRequiredViewAsType(source, 2131363573, "field 'swapFilterPendingOrderView'",
            SwapFilterPendingOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapPendingOrderFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.mLoadMoreRecyclerView = null;
    target.swapFilterPendingOrderView = null;
  }
}
