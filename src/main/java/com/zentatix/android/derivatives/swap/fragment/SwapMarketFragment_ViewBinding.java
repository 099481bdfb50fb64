/*
 * Binds the swap market fragment's refresh list view and column header layout to their fields, and
 * clears both fields on unbind. Each binding can be unbound only once.
 */
package com.zentatix.android.derivatives.swap.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.R;
import com.zentatix.android.base.component.refreshview.RefreshRecyclerView;
import com.zentatix.android.base.component.view.MarketColumnLayout;

public class SwapMarketFragment_ViewBinding implements Unbinder {
  public SwapMarketFragment fragment;

  @UiThread
  public SwapMarketFragment_ViewBinding(SwapMarketFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws with the quoted field name if the view is missing or has a different
    // type. The list comes from the swapMarketRecyclerView id, not from a same-named id.
    fragment.mRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.swapMarketRecyclerView, "field 'mRefreshRecyclerView'", RefreshRecyclerView.class);
    fragment.mMarketColumnLayout = Utils.findRequiredViewAsType(source, R.id.marketColumnLayout, "field 'mMarketColumnLayout'", MarketColumnLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapMarketFragment fragment = this.fragment;
    // Unbinding a second time throws, because the fragment reference was cleared the first time.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mRefreshRecyclerView = null;
    fragment.mMarketColumnLayout = null;
  }
}
