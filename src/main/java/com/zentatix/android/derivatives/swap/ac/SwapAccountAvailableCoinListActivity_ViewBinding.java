/*
 * Binds SwapAccountAvailableCoinListActivity's search field, cancel view and recycler view to the
 * layout, and sends cancel clicks to clickCancel. unbind clears the two view fields and detaches
 * the cancel listener.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SwapAccountAvailableCoinListActivity_ViewBinding implements Unbinder {
  public SwapAccountAvailableCoinListActivity target;

  public View cancelView;

  @UiThread
  public SwapAccountAvailableCoinListActivity_ViewBinding(final SwapAccountAvailableCoinListActivity target,
      View source) {
    this.target = target;

    target.searchCoinET = Utils.findRequiredViewAsType(source, R.id.coin_edit_text, "field 'searchCoinET'", AppCompatEditText.class);
    View view;
    // The cancel view must exist and be a TextView, or castView throws. Only the plain View is
    // kept, so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancelTV' and method 'clickCancel'");
    Utils.castView(view, R.id.search_cancel, "field 'searchCancelTV'", TextView.class);
    cancelView = view;
    // Rapid repeat taps are debounced, so clickCancel runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapAccountAvailableCoinListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCoinET = null;
    target.mRecyclerView = null;

    // Detaching the listener drops its reference to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
