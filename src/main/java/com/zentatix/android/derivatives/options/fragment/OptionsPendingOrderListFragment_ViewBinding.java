/*
 * Connects OptionsPendingOrderListFragment to its layout. The constructor finds
 * R.id.refresh_recycler_view in the source view and assigns it to the fragment's list field,
 * failing if the view is missing or has the wrong type. unbind clears both that field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class OptionsPendingOrderListFragment_ViewBinding implements Unbinder {
  public OptionsPendingOrderListFragment target;

  @UiThread
  public OptionsPendingOrderListFragment_ViewBinding(OptionsPendingOrderListFragment target,
      View source) {
    this.target = target;

    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsPendingOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
