package com.zentatix.android.derivatives.swap.ac;

import android.view.View;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.adapter.SwapOrderTabsAdapter;
import com.zentatix.android.spot.vm.TradeOrderFilterViewModel;

import app.launch.AppBootstrap;
import app.swap.callback.SwapOrdersActionListener;
import app.swap.callback.SwapOrdersObserver;
import spot.contract.OrderFilterCallback;

/**
 * Swap orders: the order record screen with the current orders, trigger orders and deals tabs;
 * the filter acts on all but the first tab.
 */
public class SwapOrdersActivity extends SwapOrderRecordActivity {

    /** In place of the record tabs' adapter: SwapOrdersObserver reads these tabs here. */
    public SwapOrderTabsAdapter pagerAdapter;

    @Override
    public OrderFilterCallback currentFilter() {
        return pagerAdapter == null ? null : pagerAdapter.currentFragment;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        bwTabLayout = contentView.findViewById(R.id.bwTabLayout);
        viewPager = contentView.findViewById(R.id.viewPager);
        pagerAdapter = new SwapOrderTabsAdapter(this, getSupportFragmentManager());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        bwTabLayout.setViewPager(viewPager);
        bwTabLayout.setOnTabSelectListener(new SwapOrdersActionListener(this));
        AppBootstrap.viewModelProviderForActivity(this).get(TradeOrderFilterViewModel.class)
                .getFilterParams().observe(this, new SwapOrdersObserver(this));
    }
}
