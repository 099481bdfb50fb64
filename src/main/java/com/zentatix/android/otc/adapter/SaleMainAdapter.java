/*
 * Top-level sale pager. It builds a Column for each entry of the otc_sale_tabs string array and
 * gives every page a new SaleDispatchFragment. Each fragment receives its position as "type" and
 * the shared asset passed to the constructor.
 */
package com.zentatix.android.otc.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.otc.R;
import com.zentatix.android.otc.fragment.SaleDispatchFragment;

import java.util.ArrayList;
import java.util.List;

public class SaleMainAdapter extends FragmentStatePagerAdapter {

    public String asset;
    public List<Column> columns;

    public SaleMainAdapter(Context context, @NonNull FragmentManager fm, String asset) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.asset = asset;

        // The tab titles come from resources, so the array's length sets the page count and its
        // order sets each page's type.
        String[] otcSaleTabs = context.getResources().getStringArray(R.array.otc_sale_tabs);

        if (otcSaleTabs != null) {
            if (columns == null) {
                columns = new ArrayList<>(otcSaleTabs.length);
            } else {
                columns.clear();
            }

            for (int i = 0; i < otcSaleTabs.length; i++) {
                // Each Column gets the index as its string id, the index again, and the tab title.
                // For three tabs this gives ids "0", "1" and "2".
                columns.add(new Column(String.valueOf(i), i, otcSaleTabs[i]));
            }
        }
    }

    @Override
    public int getCount() {
        return columns != null ? columns.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new SaleDispatchFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The page position doubles as the fragment's type, so reordering otc_sale_tabs changes
        // which type each tab opens.
        arguments.putInt("type", position);
        arguments.putString("asset", asset);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (columns == null) {
            return "";
        }

        return columns.get(position).getName();
    }
}
