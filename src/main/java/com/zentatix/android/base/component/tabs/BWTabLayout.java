/*
 * Ties the tab strip to a ViewPager: it registers itself as the pager's page-change listener and
 * builds its titles from the pager adapter, using empty text for missing titles. Once a pager is
 * set, setCurrentTab only turns the pager. The strip moves and the listener hears of the change in
 * onPageSelected, so each change is reported once, whichever side started it. Without a pager,
 * setCurrentTab just moves the strip and tells nobody.
 */
package com.zentatix.android.base.component.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.tab.TabClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of a ViewPager: one tab per page, titled by the adapter's page titles. Selecting a tab turns
 * the pager; turning the pager selects the tab and tells the listener (old, new).
 */
public class BWTabLayout extends TabStripLayout implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    public boolean tabClickEnabled = true;
    /** Jumps to the page without the scroll animation when a tab is clicked. */
    public boolean snapOnTabClick;

    public BWTabLayout(Context context) {
        super(context);
    }

    public BWTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, viewPager.getCurrentItem());
    }

    public void setViewPager(ViewPager viewPager, int position) {
        if (this.viewPager != null) {
            // Unhooks from the previous pager so it no longer drives these tabs.
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // Removing before adding keeps a repeat call with the same pager from registering twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // setTitles clamps position, so currentTab can end up different from position.
        notifyDataSetChanged(position);
        // Moves the pager to the clamped tab without animation. Example: position 7 with 3 pages
        // selects tab 2, and the pager follows it.
        if (viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab, false);
        }
    }

    /**
     * Rebuilds the tabs from the pager's adapter, keeping the selected index where it still exists.
     */
    public void notifyDataSetChanged() {
        notifyDataSetChanged(viewPager != null ? viewPager.getCurrentItem() : currentTab);
    }

    public void notifyDataSetChanged(int select) {
        List<CharSequence> pageTitles = new ArrayList<>();
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                pageTitles.add(title != null ? title : "");
            }
        }
        setTitles(pageTitles, select);
    }

    @Override
    public View.OnClickListener createTabClickListener() {
        return new TabClickListener(this);
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            // The strip is not moved here; it moves when the pager calls onPageSelected.
            viewPager.setCurrentItem(position, !snapOnTabClick);
        } else {
            selectTab(position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int oldPosition = currentTab;
        selectTab(position);
        // Reselecting the current page does not call the listener.
        if (oldPosition != position && tabSelectListener != null) {
            tabSelectListener.onTabSelected(oldPosition, position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
