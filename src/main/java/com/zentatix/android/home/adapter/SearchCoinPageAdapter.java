/*
 * Pager adapter for coin search with two tabs, whose labels include the spot and contract result
 * counts. The constructor builds the labels, attaches itself to the ViewPager and links the
 * BWTabLayout to that pager. getItem creates a new fragment for each page and passes the search
 * name as the "coinName" argument.
 */
package com.zentatix.android.home.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentatix.android.base.component.tabs.BWTabLayout;
import com.zentatix.android.home.R;
import com.zentatix.android.home.data.SearchCoinColumnsData;
import com.zentatix.android.home.fragment.SearchContractCoinFragment;
import com.zentatix.android.home.fragment.SearchSpotCoinFragment;

import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCoinPageAdapter extends FragmentStatePagerAdapter {

	public List<SearchCoinColumnsData> columns;
	public String coinName;

	public SearchCoinPageAdapter(@NonNull FragmentManager fm, ViewPager pager, BWTabLayout tabLayout, int spotCount, int contractCount, String coinName) {
		// With this behaviour only the visible fragment is moved to the resumed state.
		super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.coinName = coinName;
		// columns must be filled before setAdapter below, because getCount and getPageTitle read
		// it.
		columns = new ArrayList<>();
		columns.add(new SearchCoinColumnsData(0, AppUtils.getStringWithArgs(R.string.sc_spot, String.valueOf(spotCount))));
		columns.add(new SearchCoinColumnsData(1, AppUtils.getStringWithArgs(R.string.sc_contract, String.valueOf(contractCount))));
		pager.setAdapter(this);
		tabLayout.setViewPager(pager);
	}

	@Override
	public int getCount() {
		return columns.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 yields the spot fragment and every other position yields the contract
		// fragment; with two columns, only 0 and 1 occur.
		if (position == 0) {
			Fragment fragment = new SearchSpotCoinFragment();
			Bundle bundle = new Bundle();
			bundle.putString("coinName", coinName);
			fragment.setArguments(bundle);
			return fragment;
		} else {
			Fragment fragment = new SearchContractCoinFragment();
			Bundle bundle = new Bundle();
			bundle.putString("coinName", coinName);
			fragment.setArguments(bundle);
			return fragment;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return columns.get(position).getName();
	}
}
