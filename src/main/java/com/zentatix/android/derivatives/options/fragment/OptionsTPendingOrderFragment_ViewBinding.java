/*
 * Binds the fragment's load-more list to its required view in the given root, and releases it
 * again. The constructor stores the fragment and assigns the looked-up view to it; unbind clears
 * that field and the stored fragment.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.refreshview.LoadMoreRecyclerView;

public class OptionsTPendingOrderFragment_ViewBinding implements Unbinder {
  public OptionsTPendingOrderFragment fragment;

  @UiThread
  public OptionsTPendingOrderFragment_ViewBinding(OptionsTPendingOrderFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.mLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.load_more_recycler, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsTPendingOrderFragment fragment = this.fragment;
    // Because the stored fragment is cleared just below, a second unbind finds null and throws
    // here, so each binding can be released only once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mLoadMoreRecyclerView = null;
  }
}
