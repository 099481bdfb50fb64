package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterForcedFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterPLFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.common.util.AppUtils;

/** Swap tools: the calculator (D16) and testnet trading (D17). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapToolsJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Before
    public void forgetReceiver() {
        com.zentatix.android.market.ws.support.NetChangeObserver.instance.receiver = null;
    }

    /** Opens the main screen, then the calculator by its app link (contracts of BTC, the tab at position). */
    static SwapCounterActivity openCounter(int position) throws Exception {
        AppHarness.openMain();
        AppHarness.await(() -> com.zentatix.android.market.api2.export.MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets().size() > 0);
        AppUtils.openLink(RuntimeEnvironment.getApplication(), "zentatix://native/swap/counter?symbol=BTC&position=" + position);
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SwapCounterActivity activity = Robolectric.buildActivity(SwapCounterActivity.class, started).setup().get();
        AppHarness.idle();
        return activity;
    }

    /** D16: the profit tab works out margin, profit and return of a long of 10 contracts from 100 to 110 (multiple 0.001, 20x). */
    @Test
    public void profitIsCalculated() throws Exception {
        SwapCounterPLFragment pl = SwapRecordScreensTest.find(openCounter(0).getSupportFragmentManager(), SwapCounterPLFragment.class);
        pl.rbLong.setChecked(true);
        pl.etCount.setText("10");
        pl.etOpenPrice.setText("100");
        pl.etClosePrice.setText("110");
        pl.tvCounter.performClick();
        assertEquals("0.05", pl.tvMarginValue.getText().toString());
        assertEquals("0.1", pl.tvPLValue.getText().toString());
        assertEquals("200.00%", pl.tvRateOfReturnValue.getText().toString());
    }

    /** D16: the liquidation tab works out the liquidation price of a long of 10 contracts at 1000 with 5 USDT balance (BTC prices in tenths). */
    @Test
    public void liquidationPriceIsCalculated() throws Exception {
        SwapCounterActivity activity = openCounter(1);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        SwapCounterForcedFragment forced = SwapRecordScreensTest.find(activity.getSupportFragmentManager(), SwapCounterForcedFragment.class);
        forced.rbLong.setChecked(true);
        forced.etCount.setText("10");
        forced.etBalance.setText("5");
        forced.etOpenPrice.setText("1000");
        forced.tvCounter.performClick();
        assertEquals("505.5", forced.tvPriceValue.getText().toString());
    }
}
