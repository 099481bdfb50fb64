/*
 * Supplies a pager with a single tab titled from the all string, backed by one pending-order
 * fragment created in the constructor. columns sets the page count and the titles, and fragments
 * supplies the pages at the same positions, so the two lists must stay the same length and in the
 * same order. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT tells the base adapter to move only the
 * visible page to resumed.
 */
package com.zentatix.android.derivatives.alvedor.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.derivatives.alvedor.fragment.AlveDorPendingOrderFragment;
import com.zentatix.android.market.api2.data.Column;

import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AlveDorFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its size is the page count, and entry i gives the title of page i.
     */
    public List<Column> columns = new ArrayList<Column>();
    public List<AlveDorPendingOrderFragment> fragments = new ArrayList<>();

    public AlveDorFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        columns.add(new Column("0",0, AppUtils.getString(R.string.all)));
        AlveDorPendingOrderFragment fragment = new AlveDorPendingOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_id", null);
        bundle.putInt("from", 0);
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        // columns starts as a non-null list, so the null check only matters if the public field is
        // set to null.
        return columns == null ? 0 : columns.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Pages are matched to fragments by index, so the count from columns must not exceed this
        // list.
        if (position < fragments.size())
            return fragments.get(position);

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (columns == null) {
            return "";
        } else {
            // columns is indexed directly, so a position at or past its size throws.
            return columns.get(position).getName();
        }
    }
}
