/*
 * Tab strip tied to a ViewPager2. Each tab built by setTitles gets its own TabLayout2ClickListener
 * made with this layout. The pager and the click flags are plain public fields.
 */
package com.zentatix.android.base.component.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.tab.TabLayout2ClickListener;

/**
 * BWTabLayout for a ViewPager2: its tab clicks turn the pager.
 */
public class BWTabLayout2 extends TabStripLayout {
    public ViewPager2 viewPager;
    public boolean tabClickEnabled = true;
    public boolean snapOnTabClick;

    public BWTabLayout2(Context context) {
        super(context);
    }

    public BWTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View.OnClickListener createTabClickListener() {
        return new TabLayout2ClickListener(this);
    }
}
