/*
 * Connects ModifyLoginPasswordActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's fields and routes clicks on the commit button to clickCommit.
 * unbind reverses this by clearing those fields and the click listener, and it can run only once
 * per binding.
 */
package com.zentatix.android.account.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
  public ModifyLoginPasswordActivity target;

  public View commitView;

  @UiThread
  public ModifyLoginPasswordActivity_ViewBinding(final ModifyLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, so a layout without one of
    // these ids fails here rather than later.
    target.originalPasswordET = Utils.findRequiredViewAsType(source, R.id.originalPasswordET, "field 'originalPasswordET'", PasswordEditText.class);
    view = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint0, "field 'passwordErrorHint0'", TextView.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", PasswordEditText.class);
    target.passwordErrorHint1 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint1, "field 'passwordErrorHint1'", TextView.class);
    target.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordET, "field 'confirmNewPasswordET'", PasswordEditText.class);
    target.passwordErrorHint2 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint2, "field 'passwordErrorHint2'", TextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
    target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // The debouncing listener drops a second click that arrives while one is already being
    // handled, so clickCommit is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCommit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyLoginPasswordActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity holds no views after unbinding;
    // ModifyLoginPasswordActivity.onDestroy checks the layouts for null for this reason.
    target.originalPasswordET = null;
    target.newPasswordET = null;
    target.passwordErrorHint1 = null;
    target.confirmNewPasswordET = null;
    target.passwordErrorHint2 = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.googleLayout = null;
    target.commitTV = null;

    // The listener is removed so the commit view no longer refers to the activity through the
    // click callback.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
