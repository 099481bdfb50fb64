/*
 * Binds SwapOpenPositionListFragment's mRefreshRecyclerView to the view with that id in the source
 * layout. A missing view, or one of another type, fails in the constructor.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class SwapOpenPositionListFragment_ViewBinding implements Unbinder {
  public SwapOpenPositionListFragment target;

  @UiThread
  public SwapOpenPositionListFragment_ViewBinding(SwapOpenPositionListFragment target, View source) {
    this.target = target;

    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshRecyclerView, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapOpenPositionListFragment target = this.target;
    // unbind clears the field once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
