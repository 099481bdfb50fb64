/*
 * Pages a fixed pair of order fragments, pending orders then open positions, under tab titles read
 * from a string array resource. It forwards the OptionsDetailView callbacks to both pages,
 * whichever one is showing.
 */
package com.zentatix.android.derivatives.options.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentatix.android.derivatives.options.fragment.OptionsTOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsTPendingOrderFragment;
import com.zentatix.android.market.api2.data.Column;

import app.options.callbacks.OptionsDetailView;

import java.util.ArrayList;
import java.util.List;

public class OptionsOrderFragmentPagerAdapter extends FragmentPagerAdapter
        implements OptionsDetailView {

    /**
     * One Column per title, with the index used as both id and position; getCount follows this
     * list, not pages.
     */
    public List<Column> columns = new ArrayList<>();

    /**
     * Created in the constructor and kept for the adapter's whole life, so getItem returns these
     * same two instances every time.
     */
    public List<OptionsDetailView> pages = new ArrayList<>();

    public OptionsOrderFragmentPagerAdapter(Context context, @NonNull FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        String[] names = context.getResources().getStringArray(2130903047);
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                columns.add(new Column(String.valueOf(i), i, names[i]));
            }
        }

        pages.add(new OptionsTPendingOrderFragment());
        pages.add(new OptionsTOpenPositionsOrderFragment());
    }

    @Override
    public void onIndexChanged(int index) {
        for (OptionsDetailView item : pages) {
            item.onIndexChanged(index);
        }
    }

    @Override
    public void onDetailDismissed() {
        for (OptionsDetailView item : pages) {
            item.onDetailDismissed();
        }
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // If the array holds more than two titles, the positions from 2 upward have no page and
        // get null.
        return position < pages.size() ? (Fragment) pages.get(position) : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return columns == null ? "" : columns.get(position).getName();
    }

}
