/*
 * Binds the fragment's list field to its view by resource id and clears it again on unbind. The
 * lookup fails if the view is missing or has another type. Because target is nulled before the
 * field is cleared, a second unbind throws IllegalStateException.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class SwapClosedPositionListFragment_ViewBinding implements Unbinder {
  public SwapClosedPositionListFragment target;

  @UiThread
  public SwapClosedPositionListFragment_ViewBinding(SwapClosedPositionListFragment target,
      View source) {
    this.target = target;

    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, 2131363124, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapClosedPositionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
