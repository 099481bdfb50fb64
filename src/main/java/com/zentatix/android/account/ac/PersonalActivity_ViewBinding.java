/*
 * Binds PersonalActivity's views and routes clicks to its handler methods, then undoes both on
 * unbind. The constructor assigns nine view fields on the activity and attaches debounced click
 * listeners to six views. The email title and text call clickEmailItem, the phone title and text
 * call clickPhoneItem, and the auth state text and arrow both call clickAuthItem. A view that is
 * both a field and a click target is found once, cast to its field type and kept so its listener
 * can be removed later. unbind clears every field and listener and throws if called a second time.
 */
package com.zentatix.android.account.ac;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.account.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which makes a repeated unbind throw.
   */
  public PersonalActivity target;

  /**
   * These six views are kept only so unbind can detach their click listeners.
   */
  public View viewEmailTextTV;

  public View viewPhoneTextTV;

  public View viewAuthStateTextTV;

  public View viewAuthItemArrow;

  public View viewEmailTitle;

  public View viewPhoneTitle;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first so the same instance can be cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.emailTextTV, "field 'emailTextTV' and method 'clickEmailItem'");
    // Butter Knife's castView throws if the view is not a TextView; the quoted text names the
    // field in that error.
    target.emailTextTV = Utils.castView(view, R.id.emailTextTV, "field 'emailTextTV'", TextView.class);
    viewEmailTextTV = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmailItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTextTV, "field 'phoneTextTV' and method 'clickPhoneItem'");
    target.phoneTextTV = Utils.castView(view, R.id.phoneTextTV, "field 'phoneTextTV'", TextView.class);
    viewPhoneTextTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneItem(p0);
      }
    });
    // The country row is display only and gets no listener.
    target.countryTextTV = Utils.findRequiredViewAsType(source, R.id.countryTextTV, "field 'countryTextTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authStateTextTV, "field 'authStateTextTV' and method 'clickAuthItem'");
    target.authStateTextTV = Utils.castView(view, R.id.authStateTextTV, "field 'authStateTextTV'", TextView.class);
    viewAuthStateTextTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthItem(p0);
      }
    });
    // The arrow shares clickAuthItem with the state text, so tapping either opens certification
    // under the same checks.
    view = Utils.findRequiredView(source, R.id.authItemArrow, "field 'authItemArrow' and method 'clickAuthItem'");
    target.authItemArrow = Utils.castView(view, R.id.authItemArrow, "field 'authItemArrow'", ImageView.class);
    viewAuthItemArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuthItem(p0);
      }
    });
    // The identity rows are plain fields filled later by showIdentityInfo.
    target.authSuccessTV = Utils.findRequiredViewAsType(source, R.id.authSuccessTV, "field 'authSuccessTV'", TextView.class);
    target.authNameTextTV = Utils.findRequiredViewAsType(source, R.id.authNameTextTV, "field 'authNameTextTV'", TextView.class);
    target.authRegionTextTV = Utils.findRequiredViewAsType(source, R.id.authRegionTextTV, "field 'authRegionTextTV'", TextView.class);
    target.authIDNumberTextTV = Utils.findRequiredViewAsType(source, R.id.authIDNumberTextTV, "field 'authIDNumberTextTV'", TextView.class);
    // The title views have no field on the activity; they exist here only to widen the tap area to
    // clickEmailItem and clickPhoneItem.
    view = Utils.findRequiredView(source, R.id.emailTitle, "method 'clickEmailItem'");
    viewEmailTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmailItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneTitle, "method 'clickPhoneItem'");
    viewPhoneTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind would dereference null views, so it fails here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    target.emailTextTV = null;
    target.phoneTextTV = null;
    target.countryTextTV = null;
    target.authStateTextTV = null;
    target.authItemArrow = null;
    target.authSuccessTV = null;
    target.authNameTextTV = null;
    target.authRegionTextTV = null;
    target.authIDNumberTextTV = null;

    // Detaching listeners removes the views' references to the captured activity.
    viewEmailTextTV.setOnClickListener(null);
    viewEmailTextTV = null;
    viewPhoneTextTV.setOnClickListener(null);
    viewPhoneTextTV = null;
    viewAuthStateTextTV.setOnClickListener(null);
    viewAuthStateTextTV = null;
    viewAuthItemArrow.setOnClickListener(null);
    viewAuthItemArrow = null;
    viewEmailTitle.setOnClickListener(null);
    viewEmailTitle = null;
    viewPhoneTitle.setOnClickListener(null);
    viewPhoneTitle = null;
  }
}
