/*
 * Supplies the spot market tabs and their list pages to a ViewPager. loadTabs builds the column
 * list from the group manager's cached groups, filtered by codes. When no groups are cached, it
 * first fetches the "spot" categories and maps them through GroupMapsSymbolFunction. The stream is
 * bound to the caller's lifecycle, and subscribing calls clearColumns to show progress. setColumns
 * copies the list, attaches this adapter to the pager and picks the tab that matches the router's
 * parent and child ids. Each page is a new SpotMarketListFragment that carries its Column in its
 * arguments. A map keyed by column hash tracks live pages until destroyItem removes them.
 */
package com.zentatix.android.spot.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.base.component.view.ProgressImageView;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.spot.fragment.SpotMarketListFragment;

import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.market.data.rx.ErrorLoadConsumer;
import app.market.data.rx.GroupMapsSymbolFunction;
import app.market.data.rx.ListLoadConsumer;
import app.market.data.rx.MarketManager;
import app.market.data.rx.SpotGroupManager;
import app.market.data.rx.StartConsumer;
import app.market.view.ColumnListener;
import rx.auto.scope.lifecycle.LifecycleScopes;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpotListViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Set only in setColumns. While it is null the adapter reports zero pages and empty titles.
     */
    public List<Column> columns;
    /**
     * Created on the first getItem call and keyed by the column's hashCode as a string. A second
     * column with the same hash replaces the earlier entry.
     */
    public Map<String, SpotMarketListFragment> fragments;

    public SpotListViewPagerAdapter(@NonNull FragmentManager fm) {
        // Only the page on screen is resumed; the other pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void loadTabs(LifecycleContext context, ViewPager viewPager, BWTabLayout tabLayout, ProgressImageView progressView, String codes) {

        // Once columns are loaded, later calls return at once, so the tabs are fetched only once
        // per adapter.
        if (getCount() > 0) {
            return;
        }

        // The cached groups on this manager decide whether a network fetch is needed.
        SpotGroupManager groupManager = MarketManager.instance.spotManager;

        // StartConsumer is given this listener and runs on subscribe. ListLoadConsumer and
        // ErrorLoadConsumer receive it for success and error.
        ColumnListener listener = new ColumnListener() {

            @Override
            public void clearColumns() {
                if (progressView != null) {
                    progressView.show();
                }
            }

            @Override
            public void setColumns(List<Column> columns) {
                // Copies into a new list so that later changes to the caller's list do not shift
                // pages under the pager.
                SpotListViewPagerAdapter.this.columns = new ArrayList<>();
                SpotListViewPagerAdapter.this.columns.addAll(columns);

                // The adapter is attached only after columns is filled, so the pager sees the real
                // page count.
                viewPager.setAdapter(SpotListViewPagerAdapter.this);

                // Stays at 0, the first tab, when no column matches the router.
                int index = 0;

                if (AppUtils.isListNotEmpty(SpotListViewPagerAdapter.this.columns)) {
                    for (int i = 0; i < SpotListViewPagerAdapter.this.columns.size(); i++) {
                        Column c = SpotListViewPagerAdapter.this.columns.get(i);
                        // A match needs a non-null parent group equal to the router's parentId and
                        // an id equal to its childId; the first match wins. For example, with
                        // router p1/c2, columns [(p1,c1), (p1,c2)] select index 1.
                        if (c.getParentGroup() != null) {
                            if (TextUtils.equals(c.getParentGroup(), MarketManager.instance.router.parentId)) {
                                if (TextUtils.equals(c.getId(), MarketManager.instance.router.childId)) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                    }
                }

                // Bound after the adapter is set, so the tab layout reads the titles and selects
                // the computed tab.
                tabLayout.setViewPager(viewPager, index);
            }

            @Override
            public void refreshColumns() {
                // Hides the progress view when refreshColumns is called, if one was given.
                if (progressView != null) {
                    progressView.hide();
                }
            }
        };

        // Use the cached groups when present, otherwise fetch the spot groups first
        ((Observable<List<Column>>) (AppUtils.isNotEmpty(groupManager.groups)
                ? Observable.just(groupManager.buildSubColumns(groupManager.groups, codes))
                : groupManager.client.fetchCategories("spot", null, null, null).flatMap(new GroupMapsSymbolFunction(groupManager, codes)))
                .doOnSubscribe(new StartConsumer(listener)))
                .as(LifecycleScopes.bindTo(context.getLifecycle()))
                .subscribe(new ListLoadConsumer(listener), new ErrorLoadConsumer(listener));
    }

    /**
     * Drops the destroyed fragment from the cache.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes every entry whose value is the same instance as the destroyed page, compared by
        // identity. This happens before the superclass destroys the page and saves its state.
        if (fragments != null && !fragments.isEmpty()) {
            Iterator<Map.Entry<String, SpotMarketListFragment>> iterator = fragments.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, SpotMarketListFragment> fragmentEntry = iterator.next();
                if (fragmentEntry.getValue() == object) {
                    iterator.remove();
                }
            }
        }

        // The superclass still does the fragment removal and state saving.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Returns 0 until setColumns has run.
        return columns == null ? 0 : columns.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Returns null when columns are not set or the position is past the end.
        if (columns == null || position >= columns.size()) {
            return null;
        }

        Column column = columns.get(position);

        if (fragments == null) {
            fragments = new HashMap<>();
        }

        // A new fragment is made on every call. Its column travels as a Parcelable under the
        // "column" key, so it can be restored from its arguments.
        SpotMarketListFragment listFragment = new SpotMarketListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("column", column);
        listFragment.setArguments(bundle);
        fragment = listFragment;
        // Registers the new page under its column's hash so destroyItem can find and drop it
        // later.
        fragments.put(String.valueOf(column.hashCode()), listFragment);

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (this.columns == null) {
            return "";
        }
        // Assumes the position is within columns once they are set.
        return columns.get(position).getName();
    }


}
