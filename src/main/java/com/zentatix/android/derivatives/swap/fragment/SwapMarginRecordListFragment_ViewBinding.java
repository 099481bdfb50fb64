/*
 * Binds the margin record fragment's refresh list view to its field when constructed, and clears
 * that field on unbind. Each binding can be unbound only once.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class SwapMarginRecordListFragment_ViewBinding implements Unbinder {
  public SwapMarginRecordListFragment fragment;

  @UiThread
  public SwapMarginRecordListFragment_ViewBinding(SwapMarginRecordListFragment fragment,
      View source) {
    this.fragment = fragment;

    // Throws with the quoted field name if the source lacks this id, or if the view found there is
    // not a RefreshRecyclerView.
    fragment.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRefreshRecyclerView, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapMarginRecordListFragment fragment = this.fragment;
    // Unbinding twice throws, because the fragment reference is already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRefreshRecyclerView = null;
  }
}
