/*
 * Connects AuthenticatedFragment's fields to views in an inflated layout and clears them again.
 * The constructor looks up each required view by id and type. unbind drops the fragment reference
 * first, so a second call throws IllegalStateException.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class AuthenticatedFragment_ViewBinding implements Unbinder {
  public AuthenticatedFragment target;

  @UiThread
  public AuthenticatedFragment_ViewBinding(AuthenticatedFragment target, View source) {
    this.target = target;

    // The layout must contain this view even though the fragment keeps no reference to it
    Utils.findRequiredViewAsType(source, R.id.certificateOptions, "field 'certificateOptions'", TextView.class);
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not a
    // TextView, so layout edits must keep these ids and types.
    target.nationalityOptions = Utils.findRequiredViewAsType(source, R.id.nationalityOptions, "field 'nationalityOptions'", TextView.class);
    target.realNameOptions = Utils.findRequiredViewAsType(source, R.id.realNameOptions, "field 'realNameOptions'", TextView.class);
    target.numberOptions = Utils.findRequiredViewAsType(source, R.id.numberOptions, "field 'numberOptions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nationalityOptions = null;
    target.realNameOptions = null;
    target.numberOptions = null;
  }
}
