/*
 * Looks up the three views of OptionsListFragment by id in the given root and stores them in its
 * fields. The lookup helper fails if a view is missing or of another type. unbind nulls those
 * fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.zentatix.android.derivatives.options.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.derivatives.options.view.OptionsColumnLayout;
import com.zentatix.android.derivatives.options.view.OptionsTimeFilterLayout;

public class OptionsListFragment_ViewBinding implements Unbinder {
  public OptionsListFragment target;

  @UiThread
  public OptionsListFragment_ViewBinding(OptionsListFragment target, View source) {
    this.target = target;

    target.mOptionsTimeFilterLayout = Utils.findRequiredViewAsType(source, R.id.options_succession_filter_layout, "field 'mOptionsTimeFilterLayout'", OptionsTimeFilterLayout.class);
    target.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
    target.mMarketColumnLayout = Utils.findRequiredViewAsType(source, R.id.markets_column_layout, "field 'mMarketColumnLayout'", OptionsColumnLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsListFragment target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionsTimeFilterLayout = null;
    target.mRefreshRecyclerView = null;
    target.mMarketColumnLayout = null;
  }
}
