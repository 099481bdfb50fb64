/*
 * Binds the hint text and the reset button of AuthenticationInReviewFragment and sends reset
 * clicks through a debouncing listener to clickResetAuth. unbind clears the target first, then
 * both fields, then the listener, so calling it twice throws IllegalStateException.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class AuthenticationInReviewFragment_ViewBinding implements Unbinder {
  public AuthenticationInReviewFragment target;

  public View resetView;

  @UiThread
  public AuthenticationInReviewFragment_ViewBinding(
      final AuthenticationInReviewFragment target, View source) {
    this.target = target;

    View view;
    target.inreviewHintText = Utils.findRequiredViewAsType(source, R.id.inreviewHintText, "field 'inreviewHintText'", TextView.class);
    // The reset view is found once and used for both the field and the click handler. It must
    // exist in the layout even while it is hidden.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'clickResetAuth'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetView = view;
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
    AuthenticationInReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inreviewHintText = null;
    target.reset = null;

    // Removing the listener stops clicks on a retained view from reaching a fragment whose reset
    // field is already null.
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
