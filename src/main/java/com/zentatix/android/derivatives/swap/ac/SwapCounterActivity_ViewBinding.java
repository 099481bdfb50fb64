/*
 * Assigns SwapCounterActivity's tab layout, view pager and symbol label from the layout, throwing
 * if any id is missing or holds another type, and clears those three fields on unbind.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.tabs.BWTabLayout;

public class SwapCounterActivity_ViewBinding implements Unbinder {
  public SwapCounterActivity target;

  @UiThread
  public SwapCounterActivity_ViewBinding(SwapCounterActivity target, View source) {
    this.target = target;

    // These lookups complete inside ButterKnife.bind, before the activity's onCreate goes on to
    // use the views.
    target.mBwTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mBwTabLayout'", BWTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bottom_line_viewPager, "field 'mViewPager'", ViewPager.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapCounterActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBwTabLayout = null;
    target.mViewPager = null;
    target.tvSymbol = null;
  }
}
