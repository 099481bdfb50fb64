/*
 * Feeds the derivatives ViewPager. tabs holds the DerivativesMainColumns list; getItem builds each
 * page fragment by reflection and caches it in fragments under the column's hash code, and
 * destroyItem removes that entry again. initTabs fills tabs once and attaches the adapter to the
 * pager and tab layout. selectTabByGroup uses the cached pages to switch to the tab a route names.
 * The constructor's behaviour flag resumes only the current page.
 */
package com.zentatix.android.derivatives.main.f;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.activity.fragmentation.MultipleFragment;
import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.market.api2.data.MainRouteParams;

import app.derivatives.main.ui.MainPageCallback;
import swap.settings.util.SwapUiUtils;
import app.ui.tab.TabWidthProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 衍生品tab adapter，首次加载tab
 */
public class DerivativesMainFragmentPagerAdapter extends FragmentStatePagerAdapter implements TabWidthProvider {
    public List<DerivativesMainColumns> tabs;
    public Map<String, MainPageCallback> fragments;
    public boolean initialized = false;

    public DerivativesMainFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getTabWidth(int index) {
        // Returns the bg_bull_bear_tag_limit drawable id only for the "swap" tab while beta is
        // open; otherwise it returns 0, including when index is past the end of tabs.
        return tabs != null
                && tabs.size() > index
                && SwapUiUtils.isBetaOpen()
                && TextUtils.equals("swap", tabs.get(index).getId()) ? R.drawable.bg_bull_bear_tag_limit : 0;
    }

    public final int resolveGroupIndex(MainRouteParams routeParams) {
        if (routeParams == null) {
            return 0;
        }
        // A group id containing "options" maps to 1; anything else, null included, maps to 0. E.g.
        // "options_eth" gives 1.
        return routeParams.getGroupId() != null && routeParams.getGroupId().contains("options") ? 1 : 0;
    }

    public void selectTabByGroup(View parent, BWTabLayout tabLayout, MainRouteParams routeParams) {
        if (tabLayout == null || routeParams == null || tabs == null || parent == null) {
            return;
        }

        for (int position = 0, size = tabs.size(); position < size; position++) {
            DerivativesMainColumns marketColumns = tabs.get(position);
            MainPageCallback pageCallback = null;
            if (position >= 0 && position < tabs.size() && fragments != null && !fragments.isEmpty()) {
                DerivativesMainColumns columns = tabs.get(position);
                if (columns != null) {
                    // Uses the same key getItem stores under, so only pages that have already been
                    // created are found.
                    pageCallback = fragments.get(String.valueOf(columns.hashCode()));
                }
            }

            // Matching is by substring, so a group id such as "swap_usdt" selects the "swap" tab;
            // a tab is only selected when its page already exists.
            if (routeParams.getGroupId() != null && routeParams.getGroupId().contains(marketColumns.getId())) {
                if (pageCallback != null) {
                    pageCallback.onLoadingChanged(true);
                    pageCallback.onRouteChanged(routeParams);
                    final int tabIndex = position;
                    // Posted to the parent, so the tab switch happens after this loop has
                    // finished.
                    parent.post(() -> tabLayout.setCurrentTab(tabIndex));
                }
            }
            // Runs for every tab that has a cached page, including the matched one right after its
            // route change.
            if (pageCallback != null) {
                pageCallback.onReset();
            }
        }
    }

    public final void initTabs(ViewPager viewPager, BWTabLayout tabLayout, ProgressImageView progressImageView, int defaultIndex) {
        // Later calls return at once, so the default tabs are appended only once per adapter.
        if (initialized) {
            return;
        }
        progressImageView.hide();

        if (tabs == null) {
            tabs = new ArrayList<>();
        }

        List<DerivativesMainColumns> defaultTabs = DerivativesMainColumns.getDefaultTabs();
        tabs.addAll(defaultTabs);

        if (tabLayout.getVisibility() != View.VISIBLE) tabLayout.setVisibility(View.VISIBLE);

        // An offscreen limit equal to the tab count keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(this);

        // An out-of-range default index falls back to the first tab; e.g. 5 with two tabs selects
        // 0.
        tabLayout.setViewPager(viewPager, defaultIndex >= tabs.size() ? 0 : defaultIndex);

        initialized = true;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (fragments != null && !fragments.isEmpty()) {

            for (Iterator<Map.Entry<String, MainPageCallback>> entries = fragments.entrySet().iterator(); entries.hasNext(); ) {
                Map.Entry<String, MainPageCallback> entry = entries.next();
                // Compared by identity, so only the entry holding this exact fragment is removed,
                // before the base class destroys it.
                if (entry.getValue() == object) {
                    entries.remove();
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

        if (tabs == null || position >= tabs.size()) {
            return null;
        }
        DerivativesMainColumns marketColumns = tabs.get(position);
        MainPageCallback columnsFragment = null;
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        Class<?> clazz = marketColumns.getClazz();
        try {
            // Needs a public no-argument constructor and a class that implements MainPageCallback.
            // Any failure is printed and leaves columnsFragment null, so null is returned.
            columnsFragment = (MainPageCallback) clazz.getConstructor().newInstance();
            Bundle bundle = new Bundle();
            // The new page receives its tab id under the "_id" argument.
            bundle.putString("_id", marketColumns.getId());
            ((Fragment) columnsFragment).setArguments(bundle);
            if (columnsFragment instanceof MultipleFragment) {
                ((MultipleFragment) columnsFragment).pagerItem = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (columnsFragment != null) {
            // An enum constant's hash code stays fixed for the life of the process, so this key
            // matches the lookup in selectTabByGroup.
            fragments.put(String.valueOf(marketColumns.hashCode()), columnsFragment);
        }

        return (Fragment) columnsFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when tabs is null.
        if (tabs == null) return "";
        return tabs.get(position).getStringName();
    }
}
