/*
 * Binds the fragment's mLoadMoreRecyclerView and mSwapFilterOrderView to the views with those ids
 * in the source layout. If either view is missing or of the wrong type, the constructor fails
 * instead of leaving a field unset.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.XRecyclerView;
import com.zentatix.android.derivatives.swap.view.SwapFilterOrderView;

public class SwapOpenPositionsOrderFragment_ViewBinding implements Unbinder {
  public SwapOpenPositionsOrderFragment target;

  @UiThread
  public SwapOpenPositionsOrderFragment_ViewBinding(SwapOpenPositionsOrderFragment target, View source) {
    this.target = target;

    target.mLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLoadMoreRecyclerView, "field 'mLoadMoreRecyclerView'", XRecyclerView.class);
    target.mSwapFilterOrderView = Utils.findRequiredViewAsType(source, R.id.mSwapFilterOrderView, "field 'mSwapFilterOrderView'", SwapFilterOrderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapOpenPositionsOrderFragment target = this.target;
    // unbind nulls both fields and clears target in one pass, so calling it a second time throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadMoreRecyclerView = null;
    target.mSwapFilterOrderView = null;
  }
}
