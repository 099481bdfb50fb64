/*
 * Binds the refresh list view of the order history fragment by id, failing if it is missing or of
 * the wrong type; unbind nulls the field and throws if the bindings were already cleared.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class SwapHistoryPendingOrderListFragment_ViewBinding implements Unbinder {
  public SwapHistoryPendingOrderListFragment fragment;

  @UiThread
  public SwapHistoryPendingOrderListFragment_ViewBinding(
      SwapHistoryPendingOrderListFragment target, View source) {
    this.fragment = target;

    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.yb_refresh_layout, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapHistoryPendingOrderListFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mRefreshRecyclerView = null;
  }
}
