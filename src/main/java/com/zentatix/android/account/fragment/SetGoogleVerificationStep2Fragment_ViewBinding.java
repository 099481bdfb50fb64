/*
 * Binds the second Google-verification screen's views to its fragment. The constructor finds the
 * three code inputs and the commit button in the source view, stores them on the fragment, and
 * routes commit taps to clickCommit through a debounced listener. unbind nulls those fields and
 * detaches the listener, and throws if the bindings were already cleared.
 */
package com.zentatix.android.account.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class SetGoogleVerificationStep2Fragment_ViewBinding implements Unbinder {
  public SetGoogleVerificationStep2Fragment target;

  public View viewCommitTV;

  @UiThread
  public SetGoogleVerificationStep2Fragment_ViewBinding(
      final SetGoogleVerificationStep2Fragment target, View source) {
    this.target = target;

    View view;
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
    target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);
    // The commit view is looked up once and used both as the fragment's field and as the click
    // source, so the same view is kept for detaching in unbind.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    viewCommitTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local first lets the guard and the clearing below work on one
    // value after this.target is set to null.
    SetGoogleVerificationStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLayout = null;
    target.phoneLayout = null;
    target.googleLayout = null;
    target.commitTV = null;

    viewCommitTV.setOnClickListener(null);
    viewCommitTV = null;
  }
}
