/*
 * Wires AuthenticationFailedFragment to its layout. It assigns the six view fields and installs
 * debouncing click listeners that call clickStatusItem and clickResetAuth. The two clickable views
 * are kept in their own fields so that unbind can detach their listeners after nulling the
 * fragment's fields. Calling unbind twice throws.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class AuthenticationFailedFragment_ViewBinding implements Unbinder {
  public AuthenticationFailedFragment target;

  public View authStatusItemView;

  public View commitView;

  @UiThread
  public AuthenticationFailedFragment_ViewBinding(final AuthenticationFailedFragment target,
      View source) {
    this.target = target;

    View view;
    // The status row is both a field and a click target, so it is found once as a plain View, cast
    // for the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.authStatusItemLayout, "field 'authStatusItemLayout' and method 'clickStatusItem'");
    target.authStatusItemLayout = Utils.castView(view, R.id.authStatusItemLayout, "field 'authStatusItemLayout'", RelativeLayout.class);
    authStatusItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStatusItem();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.nationalityOptions = Utils.findRequiredViewAsType(source, R.id.nationalityOptions, "field 'nationalityOptions'", TextView.class);
    target.realNameOptions = Utils.findRequiredViewAsType(source, R.id.realNameOptions, "field 'realNameOptions'", TextView.class);
    target.numberOptions = Utils.findRequiredViewAsType(source, R.id.numberOptions, "field 'numberOptions'", TextView.class);
    target.certificateOptions = Utils.findRequiredViewAsType(source, R.id.certificateOptions, "field 'certificateOptions'", TextView.class);
    // commitTV has only a click handler, so no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.commitTV, "method 'clickResetAuth'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickResetAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authStatusItemLayout = null;
    target.contentLayout = null;
    target.nationalityOptions = null;
    target.realNameOptions = null;
    target.numberOptions = null;
    target.certificateOptions = null;

    // Detaching the listeners stops clicks on a retained view from reaching a fragment whose
    // fields are already null.
    authStatusItemView.setOnClickListener(null);
    authStatusItemView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
