/*
 * Connects the withdraw password dialog's views to fields on the dialog and wires debounced click
 * handlers to its `clickCommit`, `clickVoice` and `clickClose` methods. The constructor looks up
 * every view in `source` and stores it on the target. It also keeps its own references to the
 * three clickable views. `unbind` reverses this: it clears the target's fields, detaches the
 * listeners and then drops the target, so a second `unbind` throws.
 */
package com.zentatix.android.asset.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.CountdownVoiceTextView;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

/**
 * 提币验证密码
 */
public class WithdrawCheckPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Kept so `unbind` can null the dialog's fields; once set back to null it marks the bindings as
   * already cleared.
   */
  public WithdrawCheckPasswordDialog target;

  /**
   * Held apart from `target.commitTV` so the click listener can still be detached in `unbind`
   * after the target's field has been nulled.
   */
  public View commitTV;

  public View voiceVerificationTV;

  public View closeIV;

  @UiThread
  public WithdrawCheckPasswordDialog_ViewBinding(final WithdrawCheckPasswordDialog target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here; the quoted text names the field in
    // that error.
    target.financialPasswordET = Utils.findRequiredViewAsType(source, R.id.financialPasswordET, "field 'financialPasswordET'", PasswordEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
    target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);
    target.errorHintPassword = Utils.findRequiredViewAsType(source, R.id.errorHintPassword, "field 'errorHintPassword'", TextView.class);
    View view;
    // One view serves both as the `commitTV` field and as the click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitTV = view;
    // The debouncing listener filters quick repeat taps, so one tap leads to a single
    // `clickCommit`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceVerificationTV, "field 'voiceVerificationTV' and method 'clickVoice'");
    target.voiceVerificationTV = Utils.castView(view, R.id.voiceVerificationTV, "field 'voiceVerificationTV'", CountdownVoiceTextView.class);
    voiceVerificationTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVoice();
      }
    });
    // The close view only triggers a method and has no field on the target, so only this binding
    // holds it.
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'clickClose'");
    closeIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCheckPasswordDialog target = this.target;
    // A second call to `unbind` fails here, because the last step below clears `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financialPasswordET = null;
    target.emailLayout = null;
    target.phoneLayout = null;
    target.googleLayout = null;
    target.errorHintPassword = null;
    target.commitTV = null;
    target.voiceVerificationTV = null;

    // The listeners are removed through the references held here, since the target's matching
    // fields were cleared just above.
    commitTV.setOnClickListener(null);
    commitTV = null;
    voiceVerificationTV.setOnClickListener(null);
    voiceVerificationTV = null;
    closeIV.setOnClickListener(null);
    closeIV = null;

    this.target = null;
  }
}
