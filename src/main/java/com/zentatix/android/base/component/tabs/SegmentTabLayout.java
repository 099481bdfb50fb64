/*
 * Tab strip whose tabs always share the width equally. Both constructors set this after the base
 * constructor has read the XML attribute, so that attribute has no effect here. Unlike the base,
 * setCurrentTab reports real changes to the listener itself.
 */
package com.zentatix.android.base.component.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.tab.SegmentTabClickListener;

import java.util.Arrays;

/**
 * Segmented control of equal tabs. Selecting another tab, by a click or by setCurrentTab, tells the
 * listener (old, new).
 */
public class SegmentTabLayout extends TabStripLayout {

    public SegmentTabLayout(Context context) {
        super(context);
        tabSpaceEqual = true;
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabSpaceEqual = true;
    }

    public void setTabData(String[] titles, int select) {
        // setTitles copies the titles, so later edits to the array do not change the tabs.
        setTitles(Arrays.asList(titles), select);
    }

    public void setTabData(String[] titles) {
        // Selects the first tab.
        setTabData(titles, 0);
    }

    @Override
    public View.OnClickListener createTabClickListener() {
        return new SegmentTabClickListener(this);
    }

    public void setCurrentTab(int position) {
        int oldPosition = currentTab;
        selectTab(position);
        if (oldPosition != position && tabSelectListener != null) {
            tabSelectListener.onTabSelected(oldPosition, position);
        }
    }
}
