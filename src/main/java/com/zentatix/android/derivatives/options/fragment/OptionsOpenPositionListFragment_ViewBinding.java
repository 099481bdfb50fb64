/*
 * Finds the positions refresh view by id in the given root and stores it on the fragment, failing
 * if it is missing or of another type. unbind nulls that field and the target, so a second call
 * throws IllegalStateException.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;

public class OptionsOpenPositionListFragment_ViewBinding implements Unbinder {
  public OptionsOpenPositionListFragment target;

  @UiThread
  public OptionsOpenPositionListFragment_ViewBinding(OptionsOpenPositionListFragment target,
      View source) {
    this.target = target;

    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view_positions, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsOpenPositionListFragment target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshRecyclerView = null;
  }
}
