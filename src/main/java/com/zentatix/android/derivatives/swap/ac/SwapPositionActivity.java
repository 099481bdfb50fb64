/*
 * Reuses the single-fragment page and swaps in SwapOpenPositionListFragment with a "Positions"
 * title. The title changes in an instance initializer, which runs after the superclass field
 * initializers and before the title bar is made. newFragment keeps the fragment as the filter
 * callback and subscribes SwapPositionObserver to the shared filter params.
 */
package com.zentatix.android.derivatives.swap.ac;

import androidx.fragment.app.Fragment;

import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.launch.AppBootstrap;
import app.swap.callback.SwapPositionObserver;
import spot.contract.OrderFilterCallback;

/**
 * Positions, with the position filter: one page holding SwapOpenPositionListFragment.
 */
public class SwapPositionActivity extends SwapMarginRecordsActivity {

    /**
     * Holds the fragment that newFragment made, so the filter observer can reach it through this
     * activity.
     */
    public OrderFilterCallback filterCallback;

    {
        // This initializer runs after the superclass sets "Margin records", so this value wins.
        title = "Positions";
    }

    @Override
    public Fragment newFragment() {
        SwapOpenPositionListFragment fragment = new SwapOpenPositionListFragment();
        filterCallback = fragment;
        // The observer is added every time newFragment runs; onContentViewCreated calls it once
        // per page.
        AppBootstrap.viewModelProviderForActivity(this).get(TradeOrderFilterViewModel.class)
                .getFilterParams().observe(this, new SwapPositionObserver(this));
        return fragment;
    }
}
