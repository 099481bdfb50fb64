/*
 * Connects OptionsTOpenPositionsOrderFragment to its layout. The constructor finds
 * R.id.load_more_recycler_view in the source view and assigns it to the fragment, failing if the
 * view is missing or has the wrong type. unbind clears the field and the stored target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;

public class OptionsTOpenPositionsOrderFragment_ViewBinding implements Unbinder {
  public OptionsTOpenPositionsOrderFragment target;

  @UiThread
  public OptionsTOpenPositionsOrderFragment_ViewBinding(OptionsTOpenPositionsOrderFragment target,
      View source) {
    this.target = target;

    target.mLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_more_recycler_view, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsTOpenPositionsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadMoreRecyclerView = null;
  }
}
