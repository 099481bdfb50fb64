/*
 * Binds MoneyPasswordSetFragment's layout. The constructor fills the password fields, error hints,
 * three verification-code layouts and commit button from required view ids. It makes the commit
 * button call clickCommit through a debouncing listener. unbind nulls each of those fields,
 * removes the listener, and throws if called a second time.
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
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class MoneyPasswordSetFragment_ViewBinding implements Unbinder {
  public MoneyPasswordSetFragment target;

  public View commitView;

  @UiThread
  public MoneyPasswordSetFragment_ViewBinding(final MoneyPasswordSetFragment target, View source) {
    this.target = target;

    View view;
    target.setPasswordET = Utils.findRequiredViewAsType(source, R.id.setPasswordET, "field 'setPasswordET'", PasswordEditText.class);
    target.passwordErrorHint0 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint0, "field 'passwordErrorHint0'", TextView.class);
    target.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordET, "field 'confirmNewPasswordET'", PasswordEditText.class);
    target.passwordErrorHint1 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint1, "field 'passwordErrorHint1'", TextView.class);
    // All three code layouts are bound whether visible or not; the fragment decides which one to
    // show.
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
    target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);
    // The commit view is found once for both the field and the listener; castView throws if it is
    // not a CommitButton.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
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
    MoneyPasswordSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw instead of touching already-nulled
    // fields.
    this.target = null;

    target.setPasswordET = null;
    target.passwordErrorHint0 = null;
    target.confirmNewPasswordET = null;
    target.passwordErrorHint1 = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.googleLayout = null;
    target.commitTV = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
