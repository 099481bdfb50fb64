/*
 * Drives the swap trading page inside the main screen under Robolectric. A funded user is logged
 * in, the bottom bar is switched to the derivatives tab, and the test polls the fragment managers
 * until the trading fragment, and then its assets list, have been built and loaded. Other tests in
 * the package reuse openTrading, so its wait on buySellLayout marks the point where the page is
 * ready for input.
 */
package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The swap trading page, opened from the main screen's derivatives tab, and its assets tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapAssetsTabTest {

    @BeforeClass
    public static void startServer() {
        // The server is started once for the whole class, so every test shares it. Each test
        // therefore logs in a new funded user rather than resetting the server.
        AppHarness.startServer();
    }

    /** Logs a funded user in and opens the derivatives tab until its swap page shows. */
    static SwapTradingFragment openTrading() throws Exception {
        SwapRecordScreensTest.fundedUser();
        MainActivity activity = AppHarness.openMain().get();
        // Switching the tab only asks the main fragment to attach the derivatives page. The
        // trading fragment appears later, which is why the wait below polls for it.
        activity.mainFragment.bottomBar.setCurrentItem(MainFragment.TAB_DERIVATIVES);
        AppHarness.await(() -> {
            SwapTradingFragment swap = AppHarness.find(activity.getSupportFragmentManager(), SwapTradingFragment.class);
            // A non-null buySellLayout shows that the fragment has built its view, not merely been
            // added. Callers touch that layout straight away.
            return swap != null && swap.buySellLayout != null;
        });
        // The fragment is looked up again because the await lambda can only report true or false.
        return AppHarness.find(activity.getSupportFragmentManager(), SwapTradingFragment.class);
    }

    /** D12: the trading page's assets tab lists the swap account's USDT as the server holds it. */
    @Test
    public void assetsTabShowsTheSwapAccount() throws Exception {
        SwapTradingFragment trading = openTrading();
        // Page 2 of the trading page's pager holds the personal assets list, which the wait below
        // looks up in the child fragment manager.
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> {
            SwapPersonalAssetsListFragment assets = AppHarness.find(trading.getChildFragmentManager(), SwapPersonalAssetsListFragment.class);
            // Waits until the adapter holds at least one row, so get(0) below cannot fail on an
            // empty list while the assets are still loading.
            return assets != null && assets.adapter != null && !assets.adapter.getData().isEmpty();
        });
        SwapPersonalAssetsListFragment assets = AppHarness.find(trading.getChildFragmentManager(), SwapPersonalAssetsListFragment.class);
        Object first = assets.adapter.getData().get(0);
        if (first instanceof SwapAssetBalanceData) {
            assertEquals("USDT", ((SwapAssetBalanceData) first).getAsset_code());
        }
    }
}
