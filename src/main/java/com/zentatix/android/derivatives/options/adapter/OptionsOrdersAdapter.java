/*
 * Pages three order screens under titles from a string array resource: pending order lists built
 * with arguments 0 and 1, then the history deal list. As the pager changes its primary page, the
 * adapter stores that page in currentFragment if it implements OrderFilterCallback.
 */
package com.zentatix.android.derivatives.options.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.derivatives.options.fragment.OptionsHistoryDealListFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsPendingOrderListFragment;
import com.zentatix.android.market.api2.data.Column;

import spot.contract.OrderFilterCallback;

import java.util.ArrayList;
import java.util.List;

public class OptionsOrdersAdapter extends FragmentPagerAdapter {

    public List<Column> columns = new ArrayList<>();

    /**
     * Holds the last primary page that implements OrderFilterCallback; a primary page that does
     * not implement it leaves the previous value in place.
     */
    public OrderFilterCallback currentFragment;

    public OptionsOrdersAdapter(Context context, @NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        String[] names = context.getResources().getStringArray(2130903056);
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                columns.add(new Column(String.valueOf(i), i, names[i]));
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
        // Each call creates a new page; positions beyond 2 return null, which matters if the title
        // array has more than three entries.
        if (position == 0) {
            return OptionsPendingOrderListFragment.newInstance(0);
        } else if (position == 1) {
            return OptionsPendingOrderListFragment.newInstance(1);
        } else if (position == 2) {
            return new OptionsHistoryDealListFragment();
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns == null ? "" : columns.get(position).getName();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof OrderFilterCallback) {
            currentFragment = (OrderFilterCallback) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
