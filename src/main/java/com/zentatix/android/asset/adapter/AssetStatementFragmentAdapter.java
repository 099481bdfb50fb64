/*
 * Feeds a pager of record pages for one asset, with one tab per entry of a string-array resource;
 * each tab builds a fragment that is given the asset. Tabs 0 to 2 build the same record fragment
 * with a different type argument, and tab 3 builds a distribution history fragment. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.zentatix.android.asset.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.asset.R;
import com.zentatix.android.asset.fragment.AssetWithdrawalRecordFragment;
import com.zentatix.android.asset.fragment.DestributionHistoryFragment;
import com.zentatix.android.market.api2.data.Column;

import java.util.ArrayList;
import java.util.List;

public class AssetStatementFragmentAdapter extends FragmentPagerAdapter {
    public String asset;
    /**
     * Filled once in the constructor, with one entry per tab holding its index and tab text; its
     * size gives the page count and its names give the titles.
     */
    public List<Column> columns = new ArrayList<>();

    public AssetStatementFragmentAdapter(Context context, @NonNull FragmentManager fm, String asset) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.asset = asset;
        String[] tabs = context.getResources().getStringArray(R.array.history_record_tabs);
        if (tabs != null) {
            for (int i = 0; i < tabs.length; i++) {
                columns.add(new Column(String.valueOf(i), i, tabs[i]));
            }
        }
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Position maps to type by adding one: 0→1, 1→2, 2→3. Any other position leaves type at 0,
        // but position 3 returns before type is used.
        int type = 0;
        switch (position) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
        }
        if (position == 3) {
            DestributionHistoryFragment fragment = new DestributionHistoryFragment();
            // Existing arguments are reused if the fragment already has some, so values set during
            // its construction are kept and only the asset key is added.
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("asset", asset);
            fragment.setArguments(arguments);
            fragment.lazyInit = true;
            return fragment;
        }
        AssetWithdrawalRecordFragment fragment = new AssetWithdrawalRecordFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The record fragment gets both the type and the asset, while the distribution fragment
        // above gets only the asset.
        arguments.putInt("type", type);
        arguments.putString("asset", asset);
        fragment.setArguments(arguments);
        fragment.lazyInit = true;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (columns == null) return "";
        return columns.get(position).getName();
    }
}
