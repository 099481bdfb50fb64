/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's field, and attaches debouncing click listeners that call the
 * fragment's click handlers. It keeps the clickable views so unbind can detach their listeners and
 * null the fragment's fields. A second unbind throws IllegalStateException.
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
import com.zentatix.android.base.component.view.CleanableEditText;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.HighlightLayout;
import com.zentatix.android.base.component.view.PasswordEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  public View signupAccountView;

  public View loginCloseView;

  public View loginCommitView;

  public View forgotPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error message.
    target.loginAccountInput = Utils.findRequiredViewAsType(source, R.id.loginAccountInput, "field 'loginAccountInput'", HighlightLayout.class);
    target.accountET = Utils.findRequiredViewAsType(source, R.id.loginAccountET, "field 'accountET'", CleanableEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.loginPasswordET, "field 'passwordET'", PasswordEditText.class);
    target.accountErrorHint = Utils.findRequiredViewAsType(source, R.id.accountErrorHint, "field 'accountErrorHint'", TextView.class);
    target.passwordErrorHint = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint, "field 'passwordErrorHint'", TextView.class);
    // The commit view is both a field and a click target, so it is found once, then cast and given
    // its listener.
    view = Utils.findRequiredView(source, R.id.loginCommit, "field 'loginCommit' and method 'clickLoginCommit'");
    target.loginCommit = Utils.castView(view, R.id.loginCommit, "field 'loginCommit'", CommitButton.class);
    loginCommitView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking, so
    // a fast double tap calls clickLoginCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginCommit();
      }
    });
    // The close icon is only a click target, so no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.loginCloseIV, "method 'clickClosePage'");
    loginCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClosePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.signupAccount, "method 'clickToSigupPage'");
    signupAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToSigupPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'clickToForgotPasswordPage'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToForgotPasswordPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the fragment even if a later step fails.
    this.target = null;

    target.loginAccountInput = null;
    target.accountET = null;
    target.passwordET = null;
    target.accountErrorHint = null;
    target.passwordErrorHint = null;
    target.loginCommit = null;

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener.
    loginCommitView.setOnClickListener(null);
    loginCommitView = null;
    loginCloseView.setOnClickListener(null);
    loginCloseView = null;
    signupAccountView.setOnClickListener(null);
    signupAccountView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
