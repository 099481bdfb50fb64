/*
 * Connects the three payment TextViews to fields of an OTCSetPaymentMethodActivity and sends
 * clicks on the bankCard, wx and alipay layouts to its clickItem method. unbind reverses this once
 * and throws if it is called again.
 */
package com.zentatix.android.otc.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.otc.R;

public class OTCSetPaymentMethodActivity_ViewBinding implements Unbinder {
  public OTCSetPaymentMethodActivity target;

  public View viewBankCardLayout;

  public View viewWxLayout;

  public View viewAlipayLayout;

  @UiThread
  public OTCSetPaymentMethodActivity_ViewBinding(final OTCSetPaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not a TextView, so a
    // layout change fails here rather than inside clickItem.
    target.bankCardTV = Utils.findRequiredViewAsType(source, R.id.bankCardTV, "field 'bankCardTV'", TextView.class);
    target.alipayTV = Utils.findRequiredViewAsType(source, R.id.alipayTV, "field 'alipayTV'", TextView.class);
    target.wxTV = Utils.findRequiredViewAsType(source, R.id.wxTV, "field 'wxTV'", TextView.class);
    // All three layouts share clickItem, which tells them apart by the id of the view passed as
    // p0. Only the listener is set, and the layout views are not stored on target.
    view = Utils.findRequiredView(source, R.id.bankCardLayout, "method 'clickItem'");
    viewBankCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLayout, "method 'clickItem'");
    viewWxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipayLayout, "method 'clickItem'");
    viewAlipayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCSetPaymentMethodActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before it reaches the
    // listener fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCardTV = null;
    target.alipayTV = null;
    target.wxTV = null;

    // The listeners are detached because each one captures target, and leaving them in place would
    // keep the activity reachable from its views.
    viewBankCardLayout.setOnClickListener(null);
    viewBankCardLayout = null;
    viewWxLayout.setOnClickListener(null);
    viewWxLayout = null;
    viewAlipayLayout.setOnClickListener(null);
    viewAlipayLayout = null;
  }
}
