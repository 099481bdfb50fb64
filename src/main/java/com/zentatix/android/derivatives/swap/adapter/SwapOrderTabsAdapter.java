/*
 * A three-tab order pager whose titles come from a string array resource. Positions 0 and 1 both
 * create a pending-order list, with arguments 0 and 1, and position 2 creates a deal history list.
 * The page currently shown is kept in currentFragment when it supports order filtering.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderListFragment;
import com.zentatix.android.market.api2.data.Column;

import spot.contract.OrderFilterCallback;

import java.util.ArrayList;
import java.util.List;

public class SwapOrderTabsAdapter extends FragmentPagerAdapter {
    public List<Column> columns = new ArrayList<>();
    /**
     * Set only from setPrimaryItem. It stays null until a filter-capable page is shown, and keeps
     * its old value when a page without that interface becomes current.
     */
    public OrderFilterCallback currentFragment;

    public SwapOrderTabsAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The column id and position follow the array order, so tab i gets entry i as its title.
        String[] temp = context.getResources().getStringArray(2130903056);
        if (temp != null) {
            for (int i = 0; i < temp.length; i++) {
                columns.add(new Column(String.valueOf(i), i, temp[i]));
            }
        }
    }

    @Override
    public int getCount() {
        if (columns == null) {
            return 0;
        }
        return columns.size();
    }

    @Override
    public @NonNull
    Fragment getItem(int position) {
        // Any position past 2, which a longer title array would produce, returns null.
        if (position == 0) {
            return SwapPendingOrderListFragment.newInstance(0);
        } else if (position == 1) {
            return SwapPendingOrderListFragment.newInstance(1);
        }else if (position == 2) {
            return new SwapHistoryDealListFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (columns == null) {
            return "";
        }
        Column sm = columns.get(position);
        return sm.getName();
    }


    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof OrderFilterCallback) {
            currentFragment = (OrderFilterCallback) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
