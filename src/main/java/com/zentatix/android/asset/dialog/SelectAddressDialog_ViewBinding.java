/*
 * Connects SelectAddressDialog to its layout. Each required view is looked up by id, assigned to
 * the dialog's field where one exists, and given a DebouncingOnClickListener that calls the
 * dialog's handler. unbind reverses all of this once and refuses a second call.
 */
package com.zentatix.android.asset.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.asset.R;

public class SelectAddressDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public SelectAddressDialog target;

  /**
   * Kept only so unbind can remove the listener later.
   */
  public View manageView;

  public View closeView;

  public View cancelView;

  public View addedAddressView;

  @UiThread
  public SelectAddressDialog_ViewBinding(final SelectAddressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.manageTV, "field 'managerTV' and method 'clickManager'");
    target.managerTV = Utils.castView(view, R.id.manageTV, "field 'managerTV'", TextView.class);
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickManager();
      }
    });
    // Both close and cancel call clickCancel, matching the shared @OnClick on that method.
    view = Utils.findRequiredView(source, R.id.closeTV, "field 'closeTV' and method 'clickCancel'");
    target.closeTV = Utils.castView(view, R.id.closeTV, "field 'closeTV'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTV, "field 'cancelTV' and method 'clickCancel'");
    target.cancelTV = Utils.castView(view, R.id.cancelTV, "field 'cancelTV'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    // The recycler view only gets a field, with no click listener, so it has no stored view to
    // clear later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The add-address view gets only a click listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.addedAddressTV, "method 'clickAddedAddress'");
    addedAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddedAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressDialog target = this.target;
    // A second unbind call throws instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields is what lets its null checks, for example in
    // refreshActionButtons, detect the unbound state.
    target.managerTV = null;
    target.closeTV = null;
    target.cancelTV = null;
    target.mRecyclerView = null;

    manageView.setOnClickListener(null);
    manageView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addedAddressView.setOnClickListener(null);
    addedAddressView = null;
  }
}
