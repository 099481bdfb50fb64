/*
 * Binds the three pages of the order screen to a pager. The tab titles come from a string-array
 * resource, with one Column per entry, numbered from zero. Pages 0, 1 and 2 are built as
 * current-entrust, history-entrust and history-deal fragments. Each one defers loading until it is
 * first shown and reloads whenever it becomes visible again. When the shown page implements
 * OrderFilterCallback, setPrimaryItem records it so that filter actions can reach it.
 */
package com.zentatix.android.spot.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.base.component.activity.basic.BaseFragment;
import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.spot.fragment.CurrentEntrustFragment;
import com.zentatix.android.spot.fragment.HistoryDealFragment;
import com.zentatix.android.spot.fragment.HistoryEntrustFragment;

import spot.contract.OrderFilterCallback;

import java.util.ArrayList;
import java.util.List;

public class AllTradingOrderAdapter extends FragmentPagerAdapter {

    /**
     * One Column per resource entry. Its size is the page count that getCount reports and the list
     * that getPageTitle indexes.
     */
    public List<Column> columns = new ArrayList<>();

    /**
     * Holds the last primary page that implements OrderFilterCallback. It is null until such a
     * page is shown, and it keeps its old value when the new primary page does not implement the
     * interface.
     */
    public OrderFilterCallback currentFragment;


    public AllTradingOrderAdapter(Context context, @NonNull FragmentManager fm) {
        // Only the page on screen is resumed; the other pages stay at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        String[] names = context.getResources().getStringArray(R.array.orders_types);
        int i = 0;
        if (names != null) {
            for (String name : names) {
                // The loop index is both the column id string and its position, so the second
                // entry becomes id "1" at position 1.
                columns.add(new Column(String.valueOf(i), i, name));
                i++;
            }
        }
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        // Each branch sets lazyInit and reloadOnVisible in the same way; only the fragment class
        // depends on the position.
        if (position == 0) {
            fragment = new CurrentEntrustFragment();
            fragment.lazyInit = true;
            fragment.reloadOnVisible = true;
        } else if (position == 1) {
            fragment = new HistoryEntrustFragment();
            fragment.lazyInit = true;
            fragment.reloadOnVisible = true;
        } else if (position == 2) {
            fragment = new HistoryDealFragment();
            fragment.lazyInit = true;
            fragment.reloadOnVisible = true;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (columns == null) {
            return "";
        }
        return columns.get(position).getName();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The check runs on every primary change, so currentFragment follows the page the user
        // swipes to.
        if (object instanceof OrderFilterCallback) {
            currentFragment = (OrderFilterCallback) object;
        }

        super.setPrimaryItem(container, position, object);
    }
}
