/*
 * Binds the single refresh list view of the deal history fragment from its layout, throwing if it
 * is missing or of the wrong type; unbind clears the field and throws when called a second time.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class SwapHistoryDealListFragment_ViewBinding implements Unbinder {
  public SwapHistoryDealListFragment fragment;

  @UiThread
  public SwapHistoryDealListFragment_ViewBinding(SwapHistoryDealListFragment target,
      View source) {
    this.fragment = target;

    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.yb_refresh_layout, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapHistoryDealListFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mRefreshRecyclerView = null;
  }
}
