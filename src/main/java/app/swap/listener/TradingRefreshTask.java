/*
 * Runs after a refresh on the trading page. It resets the fragment's inputs, then tells each page
 * held by the pager adapter that refreshing has finished.
 */
package app.swap.listener;

import com.zentatix.android.derivatives.swap.adapter.SwapOrderFragmentPagerAdapter;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;

import app.derivatives.main.ui.MainPageView;

import java.util.List;

public final class TradingRefreshTask implements Runnable {
    public final SwapTradingFragment fragment;

    @Override
    public final void run() {
        // The reset happens first and always, even when the adapter or its page list is missing
        // and the notification loop is skipped.
        fragment.resetInputs();
        SwapOrderFragmentPagerAdapter adapter = fragment.pagerAdapter;
        if (adapter != null) {
            List<MainPageView> pages = adapter.fragments;
            if (pages != null) {
                for (MainPageView page : pages) {
                    page.onRefreshDone();
                }
            }
        }
    }

    public TradingRefreshTask(SwapTradingFragment f) {
        this.fragment = f;
    }
}
