/*
 * Connects the activity's annotated fields and click handlers to views in a source hierarchy. Each
 * required view is looked up, cast to the field's type and stored on the activity. The commit and
 * voice views also get click listeners that call clickCommit and clickVoice. The activity and
 * those two views are kept so unbind can null every field and detach the listeners; unbind may run
 * only once.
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
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class MoneyPasswordModifyActivity_ViewBinding implements Unbinder {
  public MoneyPasswordModifyActivity activity;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View commitView;

  public View voiceView;

  @UiThread
  public MoneyPasswordModifyActivity_ViewBinding(final MoneyPasswordModifyActivity activity,
      View source) {
    this.activity = activity;

    // Butter Knife's findRequiredViewAsType throws if the id is absent, so the layout must contain
    // every view bound here.
    activity.originalPasswordET = Utils.findRequiredViewAsType(source, R.id.originalPasswordET, "field 'originalPasswordET'", PasswordEditText.class);
    View view;
    view = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint0, "field 'passwordErrorHint0'", TextView.class);
    activity.newPasswordET = Utils.findRequiredViewAsType(source, R.id.newPasswordET, "field 'newPasswordET'", PasswordEditText.class);
    activity.passwordErrorHint1 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint1, "field 'passwordErrorHint1'", TextView.class);
    activity.confirmNewPasswordET = Utils.findRequiredViewAsType(source, R.id.confirmNewPasswordET, "field 'confirmNewPasswordET'", PasswordEditText.class);
    activity.passwordErrorHint2 = Utils.findRequiredViewAsType(source, R.id.passwordErrorHint2, "field 'passwordErrorHint2'", TextView.class);
    activity.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
    activity.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
    activity.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);
    // Looked up once as a plain View so the same object serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    activity.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches clickCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.clickCommit(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceVerificationTV, "field 'voiceVerificationTV' and method 'clickVoice'");
    activity.voiceVerificationTV = Utils.castView(view, R.id.voiceVerificationTV, "field 'voiceVerificationTV'", CountdownVoiceTextView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.clickVoice(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds activity already null and throws, so each binding must be unbound
    // exactly once.
    MoneyPasswordModifyActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so any repeated call trips the check above.
    this.activity = null;

    activity.originalPasswordET = null;
    activity.newPasswordET = null;
    activity.passwordErrorHint1 = null;
    activity.confirmNewPasswordET = null;
    activity.passwordErrorHint2 = null;
    activity.emailLayout = null;
    activity.phoneLayout = null;
    activity.googleLayout = null;
    activity.commitTV = null;
    activity.voiceVerificationTV = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    commitView.setOnClickListener(null);
    commitView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
