package com.zentatix.android.base.component.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.tab.PageTitleProvider;
import app.ui.tab.TabLayout2ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * BWTabLayout for a ViewPager2; the titles come from a PageTitleProvider since ViewPager2's adapter
 * has none.
 */
public class BWTabLayout2 extends TabStripLayout {
    public ViewPager2 viewPager;
    public boolean tabClickEnabled = true;
    public boolean snapOnTabClick;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int oldPosition = currentTab;
            selectTab(position);
            if (oldPosition != position && tabSelectListener != null) {
                tabSelectListener.onTabSelected(oldPosition, position);
            }
        }
    };

    public BWTabLayout2(Context context) {
        super(context);
    }

    public BWTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager, PageTitleProvider titleProvider) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        List<CharSequence> pageTitles = new ArrayList<>();
        int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getItemCount() : 0;
        for (int i = 0; i < count; i++) {
            pageTitles.add(titleProvider.getPageTitle(i));
        }
        setTitles(pageTitles, viewPager.getCurrentItem());
    }

    @Override
    public View.OnClickListener createTabClickListener() {
        return new TabLayout2ClickListener(this);
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, !snapOnTabClick);
        } else {
            selectTab(position);
        }
    }
}
