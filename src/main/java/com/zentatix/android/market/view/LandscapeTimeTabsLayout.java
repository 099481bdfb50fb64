/*
 * Builds a horizontal row of text tabs, one per entry of TYPES, each labelled from LABELS at the
 * same index and tagged with its type. A tap goes through onClick to selectTab, which moves the
 * selected state from the previous tab to the tapped one and records the type. Only when that
 * changed is the type passed on to indexSettings, so tapping the tab that is already selected
 * sends nothing.
 */
package com.zentatix.android.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.market.details2.KLineIndexSettings;

/**
 * Time-type tabs of the landscape chart. Tab order and types: time sharing (-1), 1m... as
 * LandscapeKLineController maps them; a tap selects the tab and tells the index settings.
 */
public class LandscapeTimeTabsLayout extends LinearLayout implements View.OnClickListener {
    /**
     * TYPES and LABELS are read by the same index and must stay the same length, eleven, because
     * the constructor copies exactly that many tabs into the named fields; for example index 1
     * gives the tab "1m" with tag 4.
     */
    public static final int[] TYPES = {-1, 4, 5, 6, 2, 1, 7, 8, 9, 10, 3};
    public static final String[] LABELS = {"Line", "1m", "5m", "15m", "30m", "1h", "4h", "1D", "1W", "1M", "K"};

    public View firstTab, secondTab, thirdTab, fourthTab, fifthTab, sixthTab, seventhTab, eighthTab,
            ninthTab, tenthTab, eleventhTab;
    public View selectedTab;
    /**
     * -2 is not in TYPES, so the first tap on any tab counts as a change, even a tap on time
     * sharing (-1).
     */
    public int selectedType = -2;
    public KLineIndexSettings indexSettings;

    public LandscapeTimeTabsLayout(Context context) {
        this(context, null);
    }

    public LandscapeTimeTabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        View[] tabs = new View[TYPES.length];
        for (int i = 0; i < TYPES.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(LABELS[i]);
            tab.setPadding(12, 6, 12, 6);
            // The type is stored as a boxed Integer; onClick casts the tag back to Integer, so
            // nothing else may be put in this tag.
            tab.setTag(TYPES[i]);
            tab.setOnClickListener(this);
            addView(tab);
            tabs[i] = tab;
        }
        // The indices 0 to 10 are fixed here, so a TYPES array shorter than eleven entries would
        // throw during construction.
        firstTab = tabs[0];
        secondTab = tabs[1];
        thirdTab = tabs[2];
        fourthTab = tabs[3];
        fifthTab = tabs[4];
        sixthTab = tabs[5];
        seventhTab = tabs[6];
        eighthTab = tabs[7];
        ninthTab = tabs[8];
        tenthTab = tabs[9];
        eleventhTab = tabs[10];
    }

    /**
     * Highlights tab for type; unless force is set, the type already selected is ignored. Returns
     * whether the selection changed.
     */
    public boolean selectTab(int type, View tab, boolean force) {
        if (!force && type == selectedType) {
            return false;
        }
        // The old highlight is cleared first so that at most one tab is selected; with force and a
        // null tab, the type is still recorded but no tab is highlighted.
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        if (tab != null) {
            tab.setSelected(true);
        }
        selectedTab = tab;
        selectedType = type;
        return true;
    }

    @Override
    public void onClick(View v) {
        int type = (Integer) v.getTag();
        // When indexSettings is null, the highlight still moves but no settings are updated.
        if (selectTab(type, v, false) && indexSettings != null) {
            indexSettings.updateTimeType(type);
        }
    }
}
