/*
 * Binds RechargeAddressManagerActivity to its layout: the constructor fetches three required views
 * into the activity's fields and wires three click views to clickTitleActionTV, onClick and
 * clickAddAddress through debouncing listeners. unbind reverses this once, nulling the activity's
 * fields and detaching each listener.
 */
package com.zentatix.android.asset.ac;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.view.SlideRecyclerView;

public class RechargeAddressManagerActivity_ViewBinding implements Unbinder {
  public RechargeAddressManagerActivity target;

  public View titleActionView;

  public View titleBackView;

  public View addNewAddressView;

  @UiThread
  public RechargeAddressManagerActivity_ViewBinding(final RechargeAddressManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", SlideRecyclerView.class);
    // titleActionTV is both a field and a click target, so the same view is cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.titleActionTV, "field 'titleActionTV' and method 'clickTitleActionTV'");
    target.titleActionTV = Utils.castView(view, R.id.titleActionTV, "field 'titleActionTV'", TextView.class);
    titleActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitleActionTV(p0);
      }
    });
    target.etInputCoin = Utils.findRequiredViewAsType(source, R.id.etInputCoin, "field 'etInputCoin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.titleBackIV, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddNewAddress, "method 'clickAddAddress'");
    addNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddAddress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAddressManagerActivity target = this.target;
    // A repeat call fails here because target is set to null right after the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.titleActionTV = null;
    target.etInputCoin = null;

    // Detaching listeners stops taps from reaching the released activity.
    titleActionView.setOnClickListener(null);
    titleActionView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
  }
}
