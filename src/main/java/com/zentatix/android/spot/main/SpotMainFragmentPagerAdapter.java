/*
 * Supplies the spot tab pages to a ViewPager, one fragment per entry of the tab list built from
 * SpotMainTabs.getDefaultTabs. getItem creates each page by reflection and records it in
 * fragmentCache under the string form of its tab's hash code. SpotMainFragment reads that cache to
 * hand routes to pages that already exist. The tab list also drives the page count, the titles and
 * the per-tab width.
 */
package com.zentatix.android.spot.main;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.ui.tab.TabWidthProvider;
import spot.action.TradeRouteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpotMainFragmentPagerAdapter extends FragmentStatePagerAdapter
        implements TabWidthProvider {

    /**
     * Filled once in the constructor; its order matches the pager positions.
     */
    public List<SpotMainTabs> tabs;

    /**
     * Created lazily by getItem; keys are String forms of SpotMainTabs hash codes and values are
     * page instances, with a recreated page replacing the earlier entry.
     */
    public Map<String, TradeRouteListener> fragmentCache;

    public boolean initialized = false;

    public SpotMainFragmentPagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager) {
        // With this behaviour only the visible page is resumed; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (!initialized) {
            if (tabs == null) {
                tabs = new ArrayList<>();
            } else {
                tabs.clear();
            }
            if (fragmentCache != null) {
                fragmentCache.clear();
            }
            // Setting the offscreen limit to the tab count below keeps every created page within
            // the limit, so the pager does not destroy pages and the cache entries stay the live
            // ones.
            List<SpotMainTabs> defaultTabs = SpotMainTabs.getDefaultTabs();
            tabs.addAll(defaultTabs);

            // 这种模式要求tabs size 固定
            viewPager.setOffscreenPageLimit(tabs.size());

            initialized = true;
        }
    }

    @Override
    public int getTabWidth(int position) {
        // A return of 0 means no special width; only the alvedor or calrerex tab gets view_2, and
        // only when that feature is on in the app config.
        int view2WidthDimenId = 0;
        if (tabs != null && tabs.size() > position) {
            if (AccountManager.getInstance().getAppConfig().isWellmaker()
                    && TextUtils.equals("alvedor", tabs.get(position).getId())) {
                view2WidthDimenId = R.dimen.view_2;
            } else if (AccountManager.getInstance().getAppConfig().isCalrerex()
                    && TextUtils.equals("calrerex", tabs.get(position).getId())) {
                view2WidthDimenId = R.dimen.view_2;
            }
        }

        return view2WidthDimenId;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        try {
            super.destroyItem(container, position, object);
        } catch (Exception e) {}
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        TradeRouteListener freshInstance = null;
        if (tabs != null && position < tabs.size()) {
            SpotMainTabs tab = tabs.get(position);

            if (fragmentCache == null) {
                fragmentCache = new HashMap<>();
            }
            String key = "" + tab.hashCode();

            Class<?> clazz = tab.getClazz();
            try {
                // Each tab class must have a public no-argument constructor and be both a
                // TradeRouteListener and a Fragment; a failed construction is only logged and
                // leaves the page null and uncached.
                freshInstance = (TradeRouteListener) clazz.getConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (freshInstance != null) {
                fragmentCache.put(key, freshInstance);
            }
            fragment = (Fragment) freshInstance;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabs == null) {
            return "";
        }
        // name holds a string resource id, which is resolved to text here.
        return AppUtils.getString(tabs.get(position).getName());
    }
}
