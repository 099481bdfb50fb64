/*
 * Tab pager with one page per entry of the swap_counter_tabs string array; each name becomes a
 * Column whose id is its index as text. Position 0 creates a SwapCounterPLFragment and every other
 * position a SwapCounterForcedFragment. Each fragment gets the same asset string under the "asset"
 * argument key. Titles are read back from the columns, so page count and titles both follow the
 * array's length.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterForcedFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterPLFragment;
import com.zentatix.android.market.api2.data.Column;

import java.util.ArrayList;
import java.util.List;

public class SwapCounterFragmentAdapter extends FragmentPagerAdapter {

    public String asset;
    public List<Column> columns=new ArrayList<>();


    public SwapCounterFragmentAdapter(Context context, @NonNull FragmentManager fm, String asset) {
        // With this behaviour only the current page is resumed; the other attached pages are held
        // at STARTED.
        super(fm,  FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.asset=asset;
        String[] names=context.getResources().getStringArray(R.array.swap_counter_tabs);
        if (names!=null) {
            for (int i = 0; i < names.length; i++) {
                // Id and order both come from the index; for example, three names give ids "0",
                // "1" and "2".
                columns.add(new Column(String.valueOf(i),i,names[i]));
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
        if(position==0) {
            Fragment fragment = new SwapCounterPLFragment();
            Bundle bundle = new Bundle();
            bundle.putString("asset", asset);
            fragment.setArguments(bundle);
            return fragment;
        }
        Fragment fragment = new SwapCounterForcedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("asset", asset);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the column names in array order, so position 1 shows the second string
        // of swap_counter_tabs.
        return columns == null ? "" : columns.get(position).getName();
    }

}
