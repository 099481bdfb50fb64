/*
 * Binds OTCMainActivity's tab layout and view pager from the given root view, failing if either id
 * is missing, and clears both fields on unbind, which may run only once.
 */
package com.zentatix.android.otc.ac;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.otc.R;

public class OTCMainActivity_ViewBinding implements Unbinder {
  public OTCMainActivity target;

  @UiThread
  public OTCMainActivity_ViewBinding(OTCMainActivity target, View source) {
    this.target = target;

    target.bwTabLayout = Utils.findRequiredViewAsType(source, R.id.bwTabLayout, "field 'bwTabLayout'", BWTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OTCMainActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwTabLayout = null;
    target.viewPager = null;
  }
}
