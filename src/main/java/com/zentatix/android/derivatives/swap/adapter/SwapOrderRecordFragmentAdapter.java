/*
 * Builds a record pager whose tab titles come from a string array resource, one column per entry.
 * getItem creates a new list fragment for positions 0 to 5: open positions, pending orders, closed
 * positions, order history, deal history and margin records. setPrimaryItem keeps a reference to
 * the shown page when it accepts order filters, so the host can send filter changes to that page.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.derivatives.swap.fragment.SwapClosedPositionListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapHistoryDealListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapHistoryPendingOrderListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapMarginRecordListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderListFragment;
import com.zentatix.android.market.api2.data.Column;

import spot.contract.OrderFilterCallback;

import java.util.ArrayList;
import java.util.List;

public class SwapOrderRecordFragmentAdapter extends FragmentPagerAdapter {
    public List<Column> columns = new ArrayList<>();
    /**
     * Null until a page implementing OrderFilterCallback becomes primary. A primary page without
     * that interface leaves the previous reference in place.
     */
    public OrderFilterCallback currentFragment;

    public SwapOrderRecordFragmentAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The tab count equals the array length, while getItem covers only positions 0 to 5. The
        // array and the branches below must stay in step, or extra tabs get no page.
        String[] temp = context.getResources().getStringArray(2130903053);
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
        // A new fragment is created on each call. The base class asks only when no fragment is
        // attached for that position yet.
        if (position == 0) {
            return new SwapOpenPositionListFragment();
        } else if (position == 1) {
            return SwapPendingOrderListFragment.newInstance(0);
        } else if (position == 2) {
            return new SwapClosedPositionListFragment();
        } else if (position == 3) {
            return new SwapHistoryPendingOrderListFragment();
        } else if (position == 4) {
            return new SwapHistoryDealListFragment();
        } else if (position == 5) {
            return new SwapMarginRecordListFragment();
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
        // Runs each time the pager settles on a page, before the superclass marks that page as the
        // current one.
        if (object instanceof OrderFilterCallback) {
            currentFragment = (OrderFilterCallback) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
