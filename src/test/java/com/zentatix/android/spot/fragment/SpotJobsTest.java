package com.zentatix.android.spot.fragment;

import static com.zentatix.android.launch.AppHarness.await;
import static com.zentatix.android.launch.AppHarness.get;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.market.api2.data.OrderbookData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.os.Looper;

import com.zentatix.android.market.api2.data.MarketData;
import com.zentatix.android.spot.ac.AllTradingOrderActivity;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.android.spot.dialog.ChooseDecimalPlacesDialog;
import com.zentatix.android.spot.dialog.SpotCheapCoinDialog;
import com.zentatix.android.spot.dialog.TradePairSwitchDialog;
import com.zentatix.android.spot.dialog.TradingOrderFilterDialog;
import com.zentatix.android.spot.view.TradingBuySellLayout;
import com.zentatix.android.spot2.api.i.ISpotService;

import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.network.ApiPaths;
import app.router.Router2;
import app.trade.api.TradingOrderRepository;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.exchange.ExchangeState;

/** Spot jobs through the main screen's trade tab and its trading page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SpotJobsTest {

    static ActivityController<MainActivity> main;

    /** A pair whose coin is counted in thousands ("-K"): the page warns of its low price. */
    static final String CHEAP = "SATS-K_USDT";

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
        AppHarness.server.state.addMarket(CHEAP, "SATS-K", "USDT", "spot", "USDT", "0.00021", 8, 0);
    }

    /** Lets the lists' pull-to-refresh animations run their course (they go by the looper's clock). */
    static void idleAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The trade tab's spot page, switched to BTCUSDT by a market's "trade" link (the page's first-run
     * default, BTC_USDT, is not a code of the stand-in's markets), once its order book is in.
     */
    static SpotTradingFragment spotTab() throws Exception {
        main = AppHarness.openMain();
        MarketManager.instance.subscribeAll();
        await(() -> MarketManager.instance.findMarketData("BTC_USDT") != null);
        MainFragment home = main.get().mainFragment;
        home.bottomBar.tabs.get(MainFragment.TAB_TRADE).performClick();
        final SpotTradingFragment[] spot = new SpotTradingFragment[1];
        await(() -> (spot[0] = AppHarness.find(home.getChildFragmentManager(), SpotTradingFragment.class)) != null);
        AppUtils.openTrade(main.get(), "BTC_USDT", "spot");
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        AppHarness.idle();
        await(() -> (spot[0] = AppHarness.find(home.getChildFragmentManager(), SpotTradingFragment.class)) != null
                && spot[0].mTradingDepthLayout.buyAdapter.getData().size() > 0
                && !spot[0].mTradingDepthLayout.buyAdapter.getData().get(0).isPlachHolder());
        return spot[0];
    }

    /** C2: the order book shows the pair's levels at its price precision; a coarser one picked in its dialog regroups them. */
    @Test
    public void orderBookPrecision() throws Exception {
        final SpotTradingFragment spot = spotTab();
        assertEquals("0.01", spot.mTradingDepthLayout.depthSelectDecimalDigitsTV.getText().toString());
        assertTrue(spot.mTradingDepthLayout.buyAdapter.getData().get(0).getTrade().matches("[0-9]+\\.[0-9]{2}"));
        spot.mTradingDepthLayout.clickSelectDecimalDigitsBtn();
        AppHarness.idle();
        ChooseDecimalPlacesDialog dialog = (ChooseDecimalPlacesDialog) spot.getActivity().getSupportFragmentManager()
                .findFragmentByTag(ChooseDecimalPlacesDialog.class.getSimpleName());
        assertEquals(3, dialog.adapter.getData().size());
        dialog.adapter.onItemClickListener.onItemClick(dialog.adapter, null, 2);
        AppHarness.idle();
        assertEquals("1", spot.mTradingDepthLayout.depthSelectDecimalDigitsTV.getText().toString());
        await(() -> spot.mTradingDepthLayout.buyAdapter.getData().get(0).getTrade().matches("[0-9]+"));
    }

    /** C3: the pair switch lists the markets; a pair counted in thousands switches the page and warns of its low price. */
    @Test
    public void switchPairWarnsOfLowPriceCoin() throws Exception {
        SpotTradingFragment spot = spotTab();
        spot.mFixedTitleLayout.pairSwitchIV.performClick();
        AppHarness.idle();
        final TradePairSwitchDialog dialog = (TradePairSwitchDialog) spot.getActivity().getSupportFragmentManager()
                .findFragmentByTag(TradePairSwitchDialog.class.getSimpleName());
        final int[] at = {-1};
        await(() -> {
            for (int i = 0; i < dialog.listAdapter.getData().size(); i++) {
                if (CHEAP.equals(((MarketData) dialog.listAdapter.getData().get(i)).getCode())) at[0] = i;
            }
            return at[0] >= 0;
        });
        dialog.onItemClick(dialog.listAdapter, null, at[0]);
        AppHarness.idle();
        assertEquals(CHEAP, spot.presenter.getSymbol());
        assertTrue(SpotCheapCoinDialog.instance.isAdded());
    }

    /** C6: the filter of the order history keeps the sells only. */
    @Test
    public void orderFilterKeepsTheSells() throws Exception {
        ExchangeState.User user = AppHarness.logIn("spot-f" + System.nanoTime(), "pass-1234");
        user.balance("BTC")[0] = BigDecimal.ONE;
        TradingOrderRepository repo = new TradingOrderRepository();
        for (String side : new String[] {"buy", "sell"}) {
            HashMap<String, String> order = new HashMap<>();
            order.put("market", "spot");
            order.put("symbol", "BTC_USDT");
            order.put("direction", side);
            order.put("order_type", "limit");
            order.put("price", "buy".equals(side) ? "30000" : "60000");
            order.put("volume", "0.01");
            get(repo.api.placeOrder(3, 3, 3, ApiPaths.PLACE_ORDER, order));
        }
        for (TradingOrderData o : get(repo.queryOrders("spot", -1, null, null, 20)).getItems()) {
            get(repo.api.cancelOrder(ApiPaths.baseUrl, "spot", o.getOid()));
        }
        SpotTradingFragment spot = spotTab();
        spot.clickAllOrder();
        AllTradingOrderActivity orders = AppHarness.started(AllTradingOrderActivity.class);
        orders.viewPager.setCurrentItem(1, false);
        AppHarness.idle();
        final HistoryEntrustFragment history = (HistoryEntrustFragment) orders.orderAdapter.currentFragment;
        await(() -> history.adapter != null && history.adapter.getData().size() == 2);
        idleAnimations();
        orders.clickFilterBtn(null);
        AppHarness.idle();
        TradingOrderFilterDialog filter = (TradingOrderFilterDialog) orders.getSupportFragmentManager()
                .findFragmentByTag(TradingOrderFilterDialog.class.getSimpleName());
        filter.oriOption3.performClick();
        filter.clickCompleteBtn();
        idleAnimations();
        await(() -> history.adapter.getData().size() == 1);
        assertEquals("sell", ((TradingOrderData) history.adapter.getData().get(0)).getDirection());
    }

    /** C7: the spot provider opens the main screen's trade tab on the spot page. */
    @Test
    public void spotProviderOpensTheTradeTab() throws Exception {
        main = AppHarness.openMain();
        ISpotService service = (ISpotService) Router2.getInstance().buildPostcard("/spot/service").navigate();
        service.startSpotActivity(main.get());
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        main.newIntent(intent);
        AppHarness.idle();
        assertEquals(MainFragment.TAB_TRADE, main.get().mainFragment.bottomBar.getCurrentItemPosition());
    }

    /** An order costing more than the balance is refused with the server's message on the trading page. */
    @Test
    public void orderOverTheBalanceIsRefusedWithTheMessage() throws Exception {
        AppHarness.logIn("spot-o" + System.nanoTime(), "pass-1234");
        SpotTradingFragment spot = spotTab();
        TradingBuySellLayout form = spot.mTradingBuySellLayout;
        form.rbBuy.setChecked(true);
        form.activeOrderLayout.updateInput(1, "40000");
        form.activeOrderLayout.updateInput(2, "1");
        form.clickCommitBtn();
        await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, get(new TradingOrderRepository().queryOrders("spot", -1, null, null, 20)).getItems().size());
    }

}
