/*
 * Pager adapter that creates one OTCBuyFragment per Column. Each fragment receives the presenter's
 * current sale model under "java_object" and the column name under "asset". The public columns
 * list is assigned by the caller, so the count stays 0 and no pages exist until it is set. Only
 * the visible fragment is resumed.
 */
package com.zentatix.android.otc.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentatix.android.market.api2.data.Column;
import com.zentatix.android.otc.data.SaleModelData;
import com.zentatix.android.otc.fragment.OTCBuyFragment;
import com.zentatix.android.otc.presenter.SaleDispatchPresenter;

import app.common.util.AppUtils;

import java.util.List;

public class SaleDispatchViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Column> columns;
    public SaleDispatchPresenter presenter;

    public SaleDispatchViewPagerAdapter(SaleDispatchPresenter presenter, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return columns == null ? 0 : columns.size();
    }

    @Override
    public Fragment getItem(int position) {
        // With an empty list getCount is 0, so the pager should not ask for items; the null return
        // only covers that case.
        if (AppUtils.isListEmpty(columns)) {
            return null;
        }

        // The sale model is read when each fragment is created, so pages built later receive
        // whatever model the presenter holds at that moment.
        SaleModelData saleModel = presenter.saleModel;
        String name = columns.get(position).getName();
        Fragment fragment = new OTCBuyFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putSerializable("java_object", saleModel);
        arguments.putString("asset", name);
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
