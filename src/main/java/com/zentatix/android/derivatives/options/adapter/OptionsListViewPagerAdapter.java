/*
 * Pages the options market into one OptionsListFragment per column and feeds the tab strip.
 * setupTabs is the entry point: when no columns are loaded, it takes them from the options group
 * manager's cached groups or fetches the "options" categories. It passes the result through a
 * ColumnListener that toggles the progress image and calls setColumns. setColumns copies the list,
 * attaches the adapter to the pager, and picks the starting tab from the market router's ids, then
 * from the default column. getItem builds fragments carrying their column and records them in
 * fragmentsByKey, which destroyItem prunes.
 */
package com.zentatix.android.derivatives.options.adapter;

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
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.market.api2.data.MarketGroupRouter;

import app.util3.FragmentUtils;
import app.common.util.AppUtils;
import app.market.data.rx.DisposableStartConsumer;
import app.market.data.rx.ErrorCompleteConsumer;
import app.market.data.rx.GroupMapsLookupFunction;
import app.market.data.rx.ListCompleteConsumer;
import app.market.data.rx.MarketManager;
import app.market.data.rx.OptionsGroupManager;
import app.market.view.ColumnListener;
import app.options.animation.OptionsMarkerFour;
import app.ui.tab.TabWidthProvider;
import f.d.a.context.LifecycleContext;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OptionsListViewPagerAdapter extends FragmentStatePagerAdapter implements TabWidthProvider {

    /**
     * Null until setColumns runs; getCount, getPageTitle and getItem all read it, and a count of 0
     * is what lets setupTabs load columns.
     */
    public List<Column> columns;
    /**
     * Created lazily by getItem and keyed by the column's hashCode as a string, so a later
     * fragment for the same column replaces the earlier entry.
     */
    public Map<String, OptionsMarkerFour> fragmentsByKey;

    public OptionsListViewPagerAdapter(@NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getTabWidth(int i) {
        // Only a column whose group has subCategory "1" yields the fixed nonzero value; an index
        // outside the list, a missing group or any other subCategory yields 0.
        if (columns != null && columns.size() > i) {
            MarketGroupRouter group = columns.get(i).group;
            if (group != null && TextUtils.equals(group.subCategory, "1")) {
                return 2131230981;
            }
        }
        return 0;
    }

    public void setupTabs(LifecycleContext context, final ViewPager pager, final BWTabLayout tabLayout,
                          final ProgressImageView section_progress_image, String host, final String defaultColumn) {
        if (getCount() <= 0) {
            // One listener serves the start, success and error consumers of the subscription
            // below, so it sees every phase of the load.
            OptionsGroupManager groupManager = MarketManager.instance.optionsManager;
            ColumnListener columnListener = new ColumnListener() {
                @Override
                public void refreshColumns() {
                    if (section_progress_image != null) {
                        section_progress_image.hide();
                    }
                }

                @Override
                public void clearColumns() {
                    if (section_progress_image != null) {
                        section_progress_image.show();
                    }
                }

                @Override
                public void setColumns(final List<Column> list) {
                    // The page calls setupTabs when it is first shown and when it turns visible; the
                    // later answer must not rebuild the pages the first one set up.
                    if (getCount() > 0) return;
                    OptionsListViewPagerAdapter.this.setColumns(pager, tabLayout, list, defaultColumn);
                }
            };
            // Cached groups are used directly; otherwise the options groups are fetched first
            (AppUtils.isNotEmpty(groupManager.groups)
                    ? Observable.just(groupManager.buildSubColumns(groupManager.groups, host))
                    : groupManager.client.fetchCategories("options", null, null, null)
                            .flatMap(new GroupMapsLookupFunction(groupManager, host)))
                    .doOnSubscribe(new DisposableStartConsumer(columnListener))
                    .as(FragmentUtils.bindLifecycle(context.getLifecycle()))
                    .subscribe(new ListCompleteConsumer(columnListener), new ErrorCompleteConsumer(columnListener));
        }
    }

    private void setColumns(final ViewPager pager, final BWTabLayout tabLayout, List<Column> list,
                            String defaultColumn) {
        final OptionsListViewPagerAdapter adapterForColumns = this;
        columns = new ArrayList<>();
        columns.addAll(list);
        // The adapter is attached only after columns is filled, so the pager reads the new count
        // when it attaches.
        pager.setAdapter(adapterForColumns);

        // The start tab is 0 unless a column's parent group and id match the router's parentId and
        // childId; the first such column wins.
        int position = 0;
        if (AppUtils.isListNotEmpty(columns)) {
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                if (column.getParentGroup() != null && TextUtils.equals(column.getParentGroup(), MarketManager.instance.router.parentId) &&
                        TextUtils.equals(column.getId(), MarketManager.instance.router.childId)) {
                    position = i;
                    break;
                }
            }
        }

        tabLayout.setViewPager(pager, position);

        // The default column then overrides that tab. Matching uses substring containment, so
        // defaultColumn "12,15" matches a column with id "15" and also one with id "1". The tab
        // comes from the column's own position field, not its list index, and is used only if it
        // is below the column count.
        if (!AppUtils.isListEmpty(columns) && !TextUtils.isEmpty(defaultColumn)) {
            int defaultPosition = 0;
            for (Column column : columns) {
                if (!TextUtils.isEmpty(defaultColumn) && defaultColumn.contains(column.getId())) {
                    defaultPosition = column.getPosition();
                    break;
                }
            }
            if (defaultPosition < columns.size()) {
                tabLayout.setCurrentTab(defaultPosition);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes, through the iterator, every entry whose fragment is the same object being
        // destroyed, before the base class destroys that fragment.
        if (fragmentsByKey != null && !fragmentsByKey.isEmpty()) {
            Iterator<Map.Entry<String, OptionsMarkerFour>> iterator = fragmentsByKey.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue() == object) {
                    iterator.remove();
                }
            }
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns == null ? "" : columns.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside the columns return null instead of a fragment.
        if (columns != null && position < columns.size()) {
            Column column = columns.get(position);
            if (fragmentsByKey == null) {
                fragmentsByKey = new HashMap<>();
            }

            // Each call builds a new fragment, with its column passed in the arguments under the
            // key "column".
            Fragment item = new OptionsListFragment();
            Bundle args = new Bundle();
            args.putParcelable("column", column);
            item.setArguments(args);
            ((Map) fragmentsByKey).put(String.valueOf(column.hashCode()), item);
            return item;
        }
        return null;
    }
}
