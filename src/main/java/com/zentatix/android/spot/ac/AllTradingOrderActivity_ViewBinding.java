/*
 * Butter Knife binder that looks up the required tab layout and view pager in the source view,
 * assigns them to the activity's fields, and clears them on unbind.
 */
package com.zentatix.android.spot.ac;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.spot.R;

/**
 *
 * 全部成交记录
 *
 **/
public class AllTradingOrderActivity_ViewBinding implements Unbinder {
    public AllTradingOrderActivity target;

    @UiThread
    public AllTradingOrderActivity_ViewBinding(AllTradingOrderActivity target, View source) {
        this.target = target;
        RadioGroup tabsRadioGroup = Utils.findRequiredViewAsType(source, 2131363591, "field 'tabsRadioGroup'", RadioGroup.class);
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in its message.
        target.bwTabLayout = Utils.findRequiredViewAsType(source, R.id.bwTabLayout, "field 'bwTabLayout'", BWTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTradingOrderActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bwTabLayout = null;
        target.viewPager = null;
    }
}
