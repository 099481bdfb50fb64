/*
 * Connects the activity's annotated fields to views in an inflated layout and routes clicks on
 * three of them to the activity's handlers. The constructor looks up every required view by id,
 * assigns it to the target, and keeps its own references to the clickable views. unbind reverses
 * this: it clears the target's fields and removes the click listeners. It may be called only once
 * per binding.
 */
package com.zentatix.android.otc.ac;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.view.CommitButton;
import com.zentatix.android.base.component.view.PasswordEditText;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.view.OTCEditText;

public class OTCOnlinePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  public OTCOnlinePaymentActivity target;

  /**
   * Kept apart from target.qrImgLayout so that unbind can still remove the listener after the
   * target's field has been nulled.
   */
  public View qrImgLayout;

  public View qrUploadTV;

  public View commitTV;

  @UiThread
  public OTCOnlinePaymentActivity_ViewBinding(final OTCOnlinePaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", TextView.class);
    target.accountIdTitle = Utils.findRequiredViewAsType(source, R.id.accountIdTitle, "field 'accountIdTitle'", TextView.class);
    target.accountIdET = Utils.findRequiredViewAsType(source, R.id.accountIdET, "field 'accountIdET'", OTCEditText.class);
    target.accountIdErrorTV = Utils.findRequiredViewAsType(source, R.id.accountIdErrorTV, "field 'accountIdErrorTV'", TextView.class);
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // id used here. The message names both the field and the click method for that error.
    view = Utils.findRequiredView(source, R.id.qrImgLayout, "field 'qrImgLayout' and method 'clickUploadImg'");
    target.qrImgLayout = Utils.castView(view, R.id.qrImgLayout, "field 'qrImgLayout'", FrameLayout.class);
    qrImgLayout = view;
    // Debounced, so a quick second tap is ignored. This frame and qrUploadTV both route to
    // clickUploadImg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUploadImg(p0);
      }
    });
    target.qrLoadingTV = Utils.findRequiredViewAsType(source, R.id.qrLoadingTV, "field 'qrLoadingTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrUploadTV, "field 'qrUploadTV' and method 'clickUploadImg'");
    target.qrUploadTV = Utils.castView(view, R.id.qrUploadTV, "field 'qrUploadTV'", TextView.class);
    qrUploadTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUploadImg(p0);
      }
    });
    target.qrImgIV = Utils.findRequiredViewAsType(source, R.id.qrImgIV, "field 'qrImgIV'", ImageView.class);
    target.uploadImgLayer = Utils.findRequiredViewAsType(source, R.id.uploadImgLayer, "field 'uploadImgLayer'", TextView.class);
    target.qrErrorTV = Utils.findRequiredViewAsType(source, R.id.qrErrorTV, "field 'qrErrorTV'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.financialPasswordET, "field 'passwordEditText'", PasswordEditText.class);
    target.pwdErrorTV = Utils.findRequiredViewAsType(source, R.id.pwdErrorTV, "field 'pwdErrorTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitTV, "field 'commitTV' and method 'clickCommit'");
    target.commitTV = Utils.castView(view, R.id.commitTV, "field 'commitTV'", CommitButton.class);
    commitTV = view;
    // Commit taps are debounced the same way before reaching clickCommit.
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
    OTCOnlinePaymentActivity target = this.target;
    // A second call throws instead of passing silently, because the first call set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.accountIdTitle = null;
    target.accountIdET = null;
    target.accountIdErrorTV = null;
    target.qrImgLayout = null;
    target.qrLoadingTV = null;
    target.qrUploadTV = null;
    target.qrImgIV = null;
    target.uploadImgLayer = null;
    target.qrErrorTV = null;
    target.passwordEditText = null;
    target.pwdErrorTV = null;
    target.commitTV = null;

    // Listeners are removed through the views kept locally, because the target fields were already
    // nulled above.
    qrImgLayout.setOnClickListener(null);
    qrImgLayout = null;
    qrUploadTV.setOnClickListener(null);
    qrUploadTV = null;
    commitTV.setOnClickListener(null);
    commitTV = null;
  }
}
