/*
 * Builds the pager for take-profit/stop-loss entry. The constructor turns a string-array resource
 * into Column entries, and those entries set both the page count and the page titles. Position 0
 * builds a market fragment and every other position builds a limit fragment. Both receive the same
 * placeOrderParams object in their arguments under the key "java_object". Because of the flag
 * passed to super, only the visible page is resumed.
 */
package com.zentatix.android.derivatives.swap.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.fragment.SwapLimitTPSLFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketTPSLFragment;
import com.zentatix.android.market.api2.data.Column;

import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 市价/限价止盈止损分页
 */
public class SwapPositionTPSLFragmentAdapter extends FragmentPagerAdapter {

    public List<Column> columns = new ArrayList<>();
    public SwapPlaceOrderParams placeOrderParams;

    public SwapPositionTPSLFragmentAdapter(@NonNull FragmentManager fm, SwapPlaceOrderParams placeOrderParams) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages off screen stop at STARTED and only
        // the current page reaches RESUMED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.placeOrderParams = placeOrderParams;

        // A null array leaves columns empty, so getCount returns 0. Each title takes its index as
        // both id text and number, so index 1 becomes Column("1", 1, title).
        String[] columns2 = AppUtils.getStringArray2(R.array.v2_layout_position_tpsl_titles);
        if (columns2 != null) {
            for (int i = 0; i < columns2.length; i++) {
                this.columns.add(new Column(String.valueOf(i), i, columns2[i]));
            }
        }
    }

    @Override
    public int getCount() {
        // The page count follows the number of titles, not the two fragment types, so every index
        // from 1 upward builds a limit page.
        return this.columns == null ? 0 : this.columns.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // 下单参数通过 "java_object" 传给页面
        if (position == 0) {
            Fragment fragment = new SwapMarketTPSLFragment();
            Bundle arguments = fragment.getArguments();
            // A fragment built by its constructor has no arguments yet, so this branch creates the
            // Bundle.
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putSerializable("java_object", placeOrderParams);
            fragment.setArguments(arguments);
            return fragment;
        } else {
            Fragment fragment = new SwapLimitTPSLFragment();
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putSerializable("java_object", placeOrderParams);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (this.columns == null) {
            return "";
        }
        // The position must lie within columns, otherwise get throws IndexOutOfBoundsException.
        Column currentColumn = this.columns.get(position);
        return currentColumn.getName();
    }

}
