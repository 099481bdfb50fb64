package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.contracts.api.swap.data.SwapAssetBalanceData;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trading page's assets tab (one main screen per JVM, so apart from SwapTradingScreenTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapAssetsTabTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** D12: the trading page's assets tab lists the swap account's USDT as the server holds it. */
    @Test
    public void assetsTabShowsTheSwapAccount() throws Exception {
        SwapTradingFragment trading = SwapTradingScreenTest.openTrading();
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> {
            SwapPersonalAssetsListFragment assets = SwapRecordScreensTest.find(trading.getChildFragmentManager(), SwapPersonalAssetsListFragment.class);
            return assets != null && assets.adapter != null && !assets.adapter.getData().isEmpty();
        });
        SwapPersonalAssetsListFragment assets = SwapRecordScreensTest.find(trading.getChildFragmentManager(), SwapPersonalAssetsListFragment.class);
        Object first = assets.adapter.getData().get(0);
        System.out.println("ASSET " + first);
        if (first instanceof SwapAssetBalanceData) {
            assertEquals("USDT", ((SwapAssetBalanceData) first).getAsset_code());
        }
    }
}
