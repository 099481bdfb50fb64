/*
 * Binds PhoneVerificationActivity's views and its two click handlers, and undoes both on unbind.
 * The constructor assigns seven view fields. The area code text is routed to clickSelectCountry
 * and the commit button to clickCommit, each through a debounced listener, and both views are kept
 * for unbind. unbind clears the fields and listeners and throws if called twice.
 */
package com.zentatix.android.account.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which makes a repeated unbind throw.
   */
  public PhoneVerificationActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  public View viewAreaCodeTV;

  public View viewCommitTV;

  @UiThread
  public PhoneVerificationActivity_ViewBinding(final PhoneVerificationActivity target, View source
  ) {
    this.target = target;

    View view;
    // Found untyped first so the same view can be cast for the field and also given a listener;
    // the two-part string names both in a missing-view error.
    view = Utils.findRequiredView(source, R.id.areaCodeTV, "field 'areaCodeTV' and method "
        + "'clickSelectCountry'");
    target.areaCodeTV = Utils.castView(view, R.id.areaCodeTV, "field 'areaCodeTV'", TextView.class);
    viewAreaCodeTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectCountry(p0);
      }
    });
    // The three code inputs are bound without listeners here; the activity attaches their text
    // watchers itself in onContentViewCreated.
    target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.phoneNumberET,
        "field 'phoneNumberET'", AppCompatEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout,
        "field 'emailLayout'", VerificationCodeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout,
        "field 'phoneLayout'", VerificationCodeLayout.class);
    target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout,
        "field 'googleLayout'", VerificationCodeLayout.class);
    target.errorHintPhoneNumber = Utils.findRequiredViewAsType(source, R.id.errorHintPhoneNumber,
        "field 'errorHintPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method "
        + "'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", TextView.class);
    viewCommitTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerificationActivity target = this.target;
    // Fails fast instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaCodeTV = null;
    target.phoneNumberET = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.googleLayout = null;
    target.errorHintPhoneNumber = null;
    target.commitTV = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewAreaCodeTV.setOnClickListener(null);
    viewAreaCodeTV = null;
    viewCommitTV.setOnClickListener(null);
    viewCommitTV = null;
  }
}
