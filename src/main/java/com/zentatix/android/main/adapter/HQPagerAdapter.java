/*
 * Supplies the market tab pages: each column from MarketMainColumns.getDefaultTabs() becomes one
 * page, and each page is a ContractFragment built by reflection from the column's class. The
 * constructor fills the tab list and then attaches itself to the given ViewPager and BWTabLayout,
 * so creating the adapter is all a host needs to do. Fragments built in getItem are kept in
 * fragmentCache until destroyItem removes them.
 */
package com.zentatix.android.main.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.main.fragment.MarketMainColumns;

import app.common.util.AppUtils;
import app.core.module.ws.socket.contract.ContractFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HQPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps a column's hash code, as text, to the fragment last built for that column; it is
     * created on the first getItem call.
     */
    public Map<String, ContractFragment> fragmentCache;

    public boolean initialized = false;

    public List<MarketMainColumns> tabs;

    public HQPagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager, BWTabLayout tabLayout) {
        // With this behavior only the page on screen is resumed, and the other pages are held at
        // the started state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (!initialized) {
            if (this.tabs == null) {
                this.tabs = new ArrayList<>();
            } else {
                this.tabs.clear();
            }
            List<MarketMainColumns> columns = MarketMainColumns.getDefaultTabs();
            this.tabs.addAll(columns);
            // The off-screen limit equals the tab count, so a page is never torn down just for
            // being off screen.
            viewPager.setOffscreenPageLimit(tabs.size());
            // The tab list is filled before this point, so the pager and tab layout see the full
            // set of pages once they are attached.
            viewPager.setAdapter(this);
            tabLayout.setViewPager(viewPager);
            initialized = true;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes each cache entry whose value is this exact fragment instance, matched by
        // identity, so the cache stops holding a destroyed page. Removal goes through the
        // iterator, because removing from the map inside the loop would throw a concurrent
        // modification error.
        if (fragmentCache != null && !fragmentCache.isEmpty()) {
            Iterator _i = fragmentCache.entrySet().iterator();
            while (_i.hasNext()){
                if (((Map.Entry) _i.next()).getValue() == object) {
                    _i.remove();
                }
            }
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index past the end returns null instead of throwing.
        if (tabs == null || position >= tabs.size()) {
            return null;
        }
        MarketMainColumns main = tabs.get(position);
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        Class<?> clazz = main.getClazz();
        ContractFragment fragment = null;
        try {
            // The column class needs a public no-argument constructor. If construction or the cast
            // fails, the error is printed, no cache entry is made and null is returned.
            fragment = (ContractFragment) clazz.getConstructor().newInstance();
            final Bundle arguments = new Bundle();
            // The page receives its column id under the "_id" argument key.
            arguments.putString("_id", main.getId());
            ((Fragment) fragment).setArguments(arguments);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fragment != null) {
            // Columns whose hash codes are equal share one key, so the fragment built later
            // replaces the earlier one.
            fragmentCache.put(String.valueOf(main.hashCode()), fragment);
        }
        return (Fragment) fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabs == null) {
            return "";
        }
        // Page titles are the column names passed through AppUtils.localize.
        return AppUtils.localize(tabs.get(position).getName());
    }
}
