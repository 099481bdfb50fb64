/*
 * Binds AuthenticationFragment: six view fields, including the two editable inputs, and three
 * debouncing click handlers for the next-step button, the document-type row and the country row.
 * The clickable views are kept so unbind can remove their listeners after clearing the fragment's
 * fields. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.zentatix.android.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
  public AuthenticationFragment target;

  public View stepCommitView;

  public View certificateItemView;

  public View nationalityItemView;

  @UiThread
  public AuthenticationFragment_ViewBinding(final AuthenticationFragment target, View source) {
    this.target = target;

    View view;
    target.certificateOptions = Utils.findRequiredViewAsType(source, R.id.certificateOptions, "field 'certificateOptions'", TextView.class);
    target.nationalityOptions = Utils.findRequiredViewAsType(source, R.id.nationalityOptions, "field 'nationalityOptions'", TextView.class);
    // The typed lookup fails if the view at this id is not an AppCompatEditText, for example if it
    // is a plain TextView.
    target.realNameOptions = Utils.findRequiredViewAsType(source, R.id.realNameOptions, "field 'realNameOptions'", AppCompatEditText.class);
    target.numberOptions = Utils.findRequiredViewAsType(source, R.id.numberOptions, "field 'numberOptions'", AppCompatEditText.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TextView.class);
    // stepCommit is both a field and a click target, so the view is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.stepCommit, "field 'stepCommit' and method 'clickNextStep'");
    target.stepCommit = Utils.castView(view, R.id.stepCommit, "field 'stepCommit'", TextView.class);
    stepCommitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not run
    // clickNextStep twice and start two upload fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextStep();
      }
    });
    // The two row layouts have click handlers only, with no matching fragment field.
    view = Utils.findRequiredView(source, R.id.certificateItemLayout, "method 'clickCertificateType'");
    certificateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCertificateType();
      }
    });
    view = Utils.findRequiredView(source, R.id.nationalityItemLayout, "method 'clickNationality'");
    nationalityItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNationality();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certificateOptions = null;
    target.nationalityOptions = null;
    target.realNameOptions = null;
    target.numberOptions = null;
    target.errorMessage = null;
    target.stepCommit = null;

    // Removing the listeners keeps a still-referenced view from calling clickNextStep after the
    // fragment's view fields have been nulled.
    stepCommitView.setOnClickListener(null);
    stepCommitView = null;
    certificateItemView.setOnClickListener(null);
    certificateItemView = null;
    nationalityItemView.setOnClickListener(null);
    nationalityItemView = null;
  }
}
