/*
 * Tab strip built from TabEntry titles; the entries list is kept by reference. setTabData keeps
 * the current index, which setTitles clamps, and resets lastTab to it, so rebuilding the tabs
 * never looks like a change.
 */
package com.zentatix.android.base.component.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.tab.CommonTabClickListener;
import app.ui.tab.TabEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs without a pager, built from TabEntry titles. A click selects the tab and then tells the
 * listener, at once or after selectDelay when delayedSelect is set.
 */
public class CommonTabLayout extends TabStripLayout {
    /** The tab selected before the current click; kept equal to currentTab between clicks. */
    public int lastTab;
    public boolean delayedSelect;
    public long selectDelay;
    public List<TabEntry> tabEntries = new ArrayList<>();

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<TabEntry> entries) {
        tabEntries = entries;
        List<CharSequence> entryTitles = new ArrayList<>();
        for (TabEntry entry : entries) {
            entryTitles.add(entry.getTitle());
        }
        setTitles(entryTitles, currentTab);
        // Read after setTitles, so lastTab gets the clamped index. Example: currentTab 4 with 3
        // entries makes both 2.
        lastTab = currentTab;
    }

    @Override
    public View.OnClickListener createTabClickListener() {
        return new CommonTabClickListener(this);
    }

    /**
     * Selects the tab; the listener is told by the click that led here, not by this call.
     */
    public void setCurrentTab(int position) {
        selectTab(position);
        // Keeping lastTab equal to the selection means the next click is compared against this
        // tab.
        lastTab = position;
    }
}
