package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.ac.SwapCounterActivity;
import com.zentatix.android.derivatives.swap.ac.SwapTestnetTradingActivity;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.derivatives.swap.dialog.SwapSwitchDialog;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterForcedFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapCounterPLFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;

/** Swap tools: the calculator (D16) and testnet trading (D17). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapToolsJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** The volume unit is kept across the tests' apps: each test leaves it at contracts. */
    @After
    public void countInContracts() {
        AppHarness.closeMain();
        AccountManager.getInstance().setSwapVolumeUnitType(0);
    }

    /** Opens the main screen, then the calculator by its app link (contracts of BTC, the tab at position). */
    static SwapCounterActivity openCounter(int position) throws Exception {
        AppHarness.openMain();
        AppHarness.await(() -> MarketCacheManageApi.getInstance().getOrderbookCache().getMarkets().size() > 0);
        AppUtils.openLink(RuntimeEnvironment.getApplication(), "zentatix://native/swap/counter?symbol=BTC&position=" + position);
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SwapCounterActivity activity = Robolectric.buildActivity(SwapCounterActivity.class, started).setup().get();
        AppHarness.idle();
        return activity;
    }

    /** D16: the profit tab works out margin, profit and return of a long of 10 contracts from 100 to 110 (multiple 0.001, 20x). */
    @Test
    public void profitIsCalculated() throws Exception {
        SwapCounterPLFragment pl = AppHarness.find(openCounter(0).getSupportFragmentManager(), SwapCounterPLFragment.class);
        pl.rbLong.setChecked(true);
        pl.etCount.setText("10");
        pl.etOpenPrice.setText("100");
        pl.etClosePrice.setText("110");
        pl.tvCounter.performClick();
        assertEquals("0.05", pl.tvMarginValue.getText().toString());
        assertEquals("0.1", pl.tvPLValue.getText().toString());
        assertEquals("200.00%", pl.tvRateOfReturnValue.getText().toString());
    }

    /** The trade page on BTCUSDT_SWAP, its title menu opened and the entry of TYPE tapped. */
    static SwapTradingFragment titleMenuEntry(int type) throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        SwapTradePageJobsTest.switchTo(trading, "BTCUSDT_SWAP");
        AppHarness.tap(trading.titleLayout.findViewById(R.id.more_view));
        int entry = -1;
        for (int i = 0; i < trading.titleLayout.moreMenu.configs.size(); i++) {
            if (trading.titleLayout.moreMenu.configs.get(i).getType() == type) {
                entry = i;
            }
        }
        SwapRecordScreensTest.tapRow(trading.titleLayout.moreMenu.recyclerView, entry, android.view.View.NO_ID);
        return trading;
    }

    /** D16: the trade page's title menu opens the calculator on the page's coin; a long from 100 to 110 gives a margin and profit. */
    @Test
    public void calculatorOpensFromTradePage() throws Exception {
        SwapTradingFragment trading = titleMenuEntry(100);
        SwapCounterActivity counter = AppHarness.started(SwapCounterActivity.class);
        assertEquals(trading.presenter.marketInfo.getName(), counter.tvSymbol.getText().toString());
        SwapCounterPLFragment pl = AppHarness.find(counter.getSupportFragmentManager(), SwapCounterPLFragment.class);
        pl.rbLong.setChecked(true);
        pl.etCount.setText("10");
        pl.etOpenPrice.setText("100");
        pl.etClosePrice.setText("110");
        AppHarness.tap(pl.tvCounter);
        assertEquals("0.1", pl.tvPLValue.getText().toString());
    }

    /** D16 rule: counted in coins, an amount below one contract (0.001 BTC) is cleared with the app's minimum message. */
    @Test
    public void coinAmountBelowOneContractIsRefused() throws Exception {
        AccountManager.getInstance().setSwapVolumeUnitType(1);
        SwapCounterPLFragment pl = AppHarness.find(openCounter(0).getSupportFragmentManager(), SwapCounterPLFragment.class);
        // a config answer of the start's reloads replaces the in-memory config, unit included: the unit is set again once the page is open
        AccountManager.getInstance().setSwapVolumeUnitType(1);
        pl.etCount.setText("0.0005");
        pl.etOpenPrice.setText("100");
        pl.etClosePrice.setText("110");
        pl.tvCounter.performClick();
        assertEquals("", pl.etCount.getText().toString());
        assertEquals(AppUtils.getStringWithArgs(R.string.swap_count_greater_than_multiple_tip, "0.001", pl.tvCountUnit.getText().toString()),
                ShadowToast.getTextOfLatestToast());
    }

    /** D16: the liquidation tab works out the liquidation price of a long of 10 contracts at 1000 with 5 USDT balance (BTC prices in tenths). */
    @Test
    public void liquidationPriceIsCalculated() throws Exception {
        SwapCounterActivity activity = openCounter(1);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        SwapCounterForcedFragment forced = AppHarness.find(activity.getSupportFragmentManager(), SwapCounterForcedFragment.class);
        forced.rbLong.setChecked(true);
        forced.etCount.setText("10");
        forced.etBalance.setText("5");
        forced.etOpenPrice.setText("1000");
        forced.tvCounter.performClick();
        assertEquals("505.5", forced.tvPriceValue.getText().toString());
    }

    /** D17: the testnet screen loads the testnet contracts and opens on BTCUSDT_ST_SWAP; a limit long placed there is pending on the server and listed in the page's orders tab. */
    @Test
    public void testnetOrderIsPlacedAndListed() throws Exception {
        SwapRecordScreensTest.fundedUser();
        AppHarness.openMain();
        SwapTestnetTradingActivity activity = SwapRecordScreensTest.openRoute("/contract/SwapTestnetTradingActivity");
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), SwapTradingFragment.class) != null);
        SwapTradingFragment trading = AppHarness.find(activity.getSupportFragmentManager(), SwapTradingFragment.class);
        assertEquals("BTCUSDT_ST_SWAP", trading.presenter.getSymbol());
        // the contracts came from the testnet host (the transaction cache is only filled from it)
        assertTrue(MarketCacheManageApi.getInstance().getTransactionCache().getMarkets() != null);
        SwapBuyLayout buy = (SwapBuyLayout) trading.buySellLayout.currentLayout;
        buy.getPriceEditTextView().setText("40000");
        buy.quantityEditTextView.setText("5");
        AppHarness.tap(buy.openLayout.openLongCommit);
        AppHarness.await(() -> AppHarness.swapOrders().stream().anyMatch(o -> "BTCUSDT_ST_SWAP".equals(o.symbol)));
        trading.viewPager.setCurrentItem(1);
        SwapRecordScreensTest.awaitTicking(() -> {
            SwapPendingOrderFragment orders = AppHarness.find(trading.getChildFragmentManager(), SwapPendingOrderFragment.class);
            return orders.adapter != null && orders.adapter.getData().size() == 1;
        });
        TradingOrderData row = (TradingOrderData) AppHarness.find(trading.getChildFragmentManager(), SwapPendingOrderFragment.class).adapter.getData().get(0);
        assertEquals("BTCUSDT_ST_SWAP", row.getSymbol_id());
        assertEquals("5", row.getVolume());
    }

    /** The testnet page's contract switch list, opened from its title, once it holds its rows. */
    static SwapMarketFragment testnetSwitchList(SwapTestnetTradingActivity activity) throws Exception {
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), SwapTradingFragment.class) != null);
        AppHarness.find(activity.getSupportFragmentManager(), SwapTradingFragment.class).titleLayout.findViewById(R.id.contract_name).performClick();
        AppHarness.idle();
        AppHarness.await(() -> {
            SwapMarketFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapMarketFragment.class);
            return list != null && !list.presenter.allMarkets.isEmpty();
        });
        return AppHarness.find(activity.getSupportFragmentManager(), SwapMarketFragment.class);
    }

    /** D17: the testnet page's contract switch lists the testnet host's contracts, not the spot pairs. */
    @Test
    public void testnetSwitchListsTheTestnetContracts() throws Exception {
        AppHarness.openMain();
        SwapMarketFragment list = testnetSwitchList(SwapRecordScreensTest.openRoute("/contract/SwapTestnetTradingActivity"));
        assertTrue(list.presenter.allMarkets.stream().allMatch(m -> "swap".equals(m.getType())));
        assertTrue(list.presenter.allMarkets.stream().anyMatch(m -> "BTCUSDT_ST_SWAP".equals(m.getCode())));
    }

    /** D17: the testnet page's contract switch list, once closed, leaves no listener on the quotes. */
    @Test
    public void testnetSwitchListLetsGoOfTheQuotesWhenClosed() throws Exception {
        AppHarness.openMain();
        SwapTestnetTradingActivity activity = SwapRecordScreensTest.openRoute("/contract/SwapTestnetTradingActivity");
        SwapMarketFragment list = testnetSwitchList(activity);
        AppHarness.find(activity.getSupportFragmentManager(), SwapSwitchDialog.class).closeView.performClick();
        AppHarness.idle();
        assertTrue(MarketManager.instance.quotesSubscriber.listenersByMapId.values().stream().noneMatch(l -> l.contains(list.presenter)));
        assertTrue(MarketManager.instance.testnetQuotesSubscriber.listenersByMapId.values().stream().noneMatch(l -> l.contains(list.presenter)));
    }
}
