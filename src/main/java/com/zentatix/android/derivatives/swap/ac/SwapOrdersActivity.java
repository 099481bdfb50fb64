/*
 * Runs the record screen's tab setup with a different adapter, listener and observer, and starts
 * on the first tab. The subclass declares its own pagerAdapter, which hides the superclass field
 * of the same name. That is why currentFilter is overridden: the inherited method reads the
 * superclass field, which this class never sets.
 */
package com.zentatix.android.derivatives.swap.ac;

import android.view.View;

import com.zentatix.android.derivatives.swap.adapter.SwapOrderTabsAdapter;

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

    /**
     * Reads this class's pagerAdapter; the inherited version would see the hidden superclass
     * field, which is always null here.
     */
    @Override
    public OrderFilterCallback currentFilter() {
        return pagerAdapter == null ? null : pagerAdapter.currentFragment;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        pagerAdapter = new SwapOrderTabsAdapter(this, getSupportFragmentManager());
        // An offscreen limit of 2 keeps all three tabs alive. Because the start tab is fixed at 0
        // and the listener is not called by hand, the filter icon stays hidden until another tab
        // is selected.
        showTabs(contentView, pagerAdapter, 2, 0, new SwapOrdersActionListener(this), new SwapOrdersObserver(this));
    }
}
