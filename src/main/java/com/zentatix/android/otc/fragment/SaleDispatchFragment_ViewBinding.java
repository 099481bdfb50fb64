/*
 * Binds SaleDispatchFragment's tab layout and view pager fields and routes contact-service clicks
 * through a debounced listener to clickContactService. unbind nulls both fields, detaches the
 * click listener, and throws if it is called a second time.
 */
package com.zentatix.android.otc.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.otc.R;

public class SaleDispatchFragment_ViewBinding implements Unbinder {
  public SaleDispatchFragment target;

  public View contactServiceView;

  @UiThread
  public SaleDispatchFragment_ViewBinding(final SaleDispatchFragment target, View source) {
    this.target = target;

    View view;
    target.bwTabLayout = Utils.findRequiredViewAsType(source, R.id.bwTabLayout, "field 'bwTabLayout'", BWTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The contact-service view is bound only for its click and has no fragment field, so only the
    // binding keeps its reference for unbind.
    view = Utils.findRequiredView(source, R.id.contactService, "method 'clickContactService'");
    contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContactService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDispatchFragment target = this.target;
    // A null target means unbind already ran, and running it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwTabLayout = null;
    target.viewPager = null;

    // The listener is detached so the view no longer calls into the fragment.
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
