/*
 * Binds the first Google-verification screen's views to its fragment and routes their clicks to
 * the fragment's handlers. The constructor looks up each required view in the given source view,
 * stores the QR image and text views on the fragment, and attaches debounced click listeners for
 * copying and for moving to the next step. unbind clears the fragment's view fields and detaches
 * both listeners, so it must run once, after construction.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class SetGoogleVerificationStep1Fragment_ViewBinding implements Unbinder {
  public SetGoogleVerificationStep1Fragment target;

  public View viewQrCodeCopyIV;

  public View viewNextStepTV;

  /**
   * Each lookup is a required one, so a layout without one of these ids fails here rather than
   * later at first use.
   */
  @UiThread
  public SetGoogleVerificationStep1Fragment_ViewBinding(
      final SetGoogleVerificationStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.qrCodeIV = Utils.findRequiredViewAsType(source, R.id.qrCodeIV, "field 'qrCodeIV'", ImageView.class);
    target.qrCodeTextTV = Utils.findRequiredViewAsType(source, R.id.qrCodeTextTV, "field 'qrCodeTextTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrCodeCopyIV, "field 'qrCodeCopyIV' and method 'clickCopy'");
    // Only checks the view type; the cast view is not kept on the target
    Utils.castView(view, R.id.qrCodeCopyIV, "field 'qrCodeCopyIV'", ImageView.class);
    viewQrCodeCopyIV = view;
    // Copy and next-step taps go to the fragment through debounced listeners, so rapid repeat taps
    // are not each forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStepTV, "method 'clickNextStep'");
    viewNextStepTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
  }

  /**
   * Calling this a second time throws, because the first call nulls the target; the listeners are
   * removed so the views no longer call back into a released fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetGoogleVerificationStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeIV = null;
    target.qrCodeTextTV = null;

    viewQrCodeCopyIV.setOnClickListener(null);
    viewQrCodeCopyIV = null;
    viewNextStepTV.setOnClickListener(null);
    viewNextStepTV = null;
  }
}
