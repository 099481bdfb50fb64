/*
 * Binder for AddAddressCheckPasswordDialog in the ButterKnife style. The constructor looks up the
 * three code layouts and the commit button, stores them on the dialog, and wires the commit and
 * close views to clickCommit and clickClose. unbind reverses all of this.
 */
package com.zentatix.android.asset.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.asset.R;
import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.VerificationCodeLayout;

public class AddAddressCheckPasswordDialog_ViewBinding implements Unbinder {
  public AddAddressCheckPasswordDialog target;

  public View commitView;

  public View closeView;

  @UiThread
  public AddAddressCheckPasswordDialog_ViewBinding(AddAddressCheckPasswordDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the view is missing or of another type, so the layout must
    // contain every one of these ids.
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", VerificationCodeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", VerificationCodeLayout.class);
    target.googleLayout = Utils.findRequiredViewAsType(source, R.id.googleLayout, "field 'googleLayout'", VerificationCodeLayout.class);
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitView = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIV, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressCheckPasswordDialog target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLayout = null;
    target.phoneLayout = null;
    target.googleLayout = null;
    target.commitTV = null;

    commitView.setOnClickListener(null);
    commitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
