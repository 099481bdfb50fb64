/*
 * Lists the tabs of the spot screen, each with a pager index, a string id used for route matching
 * and width rules, a title string resource and the fragment class the pager adapter instantiates.
 * getDefaultTabs gives the tabs to show in declaration order, dropping OTC when that feature is
 * off.
 */
package com.zentatix.android.spot.main;

import androidx.annotation.StringRes;

import app.util3.FragmentUtils;

import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.spot.fragment.OTCProxyFragment;
import com.zentatix.android.spot.fragment.SpotTradingFragment;

import java.util.ArrayList;
import java.util.List;

public enum SpotMainTabs {

    BTB(0, "spot", R.string.text_spot, SpotTradingFragment.class),
    ALVEDOR(1, "alvedor", R.string.text_alvedor, AlveDorFragment.class),
    BULL_BEAR(2, "calrerex", R.string.text_bull_bear, CalreRexFragment.class),
    OTC(3, "OTC", R.string.text_otc, OTCProxyFragment.class);

    private int index;
    private String id;
    @StringRes
    private int name;

    private Class<?> clazz;

    SpotMainTabs(int index, String id, int name, Class<?> clazz) {
        this.index = index;
        this.id = id;
        this.name = name;
        this.clazz = clazz;
    }


    public static List<SpotMainTabs> getDefaultTabs() {
        List<SpotMainTabs> tabs = new ArrayList<>();
        SpotMainTabs[] values = SpotMainTabs.values();
        // 4 covers every constant, so the result has three tabs, or four when OTC is enabled, and
        // each tab's position equals its index.
        int limit = 4;
        for (int i = 0; i < limit; i++) {
            SpotMainTabs tab = values[i];
            if (tab == OTC) {
                if (FragmentUtils.isOtcEnabled()) {
                    tabs.add(tab);
                }
            } else {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getName() {
        return name;
    }

    /**
     * Enum constants are shared singletons, so these setters change the id or title for every user
     * of the constant.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(@StringRes int name) {
        this.name = name;
    }
}
