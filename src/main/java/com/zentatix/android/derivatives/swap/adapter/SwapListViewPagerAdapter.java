/*
 * State-saving pager that starts with a single Column built from the target id with order 0 and no
 * name. getItem creates a SwapMarketFragment per position, passing the column id under "_id" and
 * the from flag. Each fragment it creates is recorded in fragmentMap, keyed by the column's hash
 * code. destroyItem removes that fragment's entries before the base class destroys it. The map
 * therefore holds only fragments created and not yet destroyed through this adapter.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.market.api2.data.Column;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SwapListViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Column> columns = new ArrayList<>();
    /**
     * Null until the first getItem call; destroyItem checks for that.
     */
    public Map<String, SwapMarketFragment> fragmentMap;
    /**
     * Passed to every fragment as its "from" argument.
     */
    public boolean from;

    public SwapListViewPagerAdapter(@NonNull FragmentManager fm, String target, boolean from) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        columns.add(new Column(target,0,null));
        this.from = from;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Entries are matched by instance identity and removed through the iterator, which avoids
        // ConcurrentModificationException while walking the entry set. Every entry holding that
        // exact fragment is dropped.
        if (fragmentMap != null && !fragmentMap.isEmpty()) {
            Iterator<Map.Entry<String, SwapMarketFragment>> iterator = fragmentMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, SwapMarketFragment> entry = iterator.next();
                if (entry.getValue() == object) {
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
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position at or beyond the column count returns null instead of throwing.
        if (columns != null && position < columns.size()) {
            Column column = columns.get(position);
            if (fragmentMap == null) {
                fragmentMap = new HashMap<>();
            }
            fragment = new SwapMarketFragment();
            Bundle bundle = new Bundle();
            bundle.putString("_id", column.getId());
            bundle.putBoolean("from", from);
            fragment.setArguments(bundle);
            // The key is the column's hashCode as a string, so a second getItem for the same
            // column replaces the earlier fragment in the map.
            fragmentMap.put(String.valueOf(column.hashCode()), (SwapMarketFragment) fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns == null ? "" : columns.get(position).getName();
    }
}
