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

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.spot.ac.EntrustDealDetailsActivity;
import com.zentatix.android.spot.data.MatchDetails;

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
import java.util.concurrent.Callable;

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

    @After
    public void closeMain() {
        AppHarness.closeMain();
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

    /**
     * A new user logged in as AppHarness.logIn does; the app's socket, opened at its start, stays
     * unauthenticated as after a normal login, so the order pushes must reach it as it is.
     */
    static ExchangeState.User trader(String name) throws Exception {
        return AppHarness.logIn(name + System.nanoTime(), "pass-1234");
    }

    /** A row of a list as shown, once the list holds `count` rows. */
    static View row(RecyclerView recycler, BaseQuickAdapter adapter, int count, int position) throws Exception {
        // the app's refreshes wait on the looper's clock (a throttle, the pull-to-refresh)
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return adapter.getData().size() == count;
        });
        idleAnimations();
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types a limit (or market, without price) order into the page's form and taps its button. */
    static void order(TradingBuySellLayout form, String price, String volume) {
        if (price != null) {
            form.tradingLimitOrderLayout.tradingPriceTV.setText(price);
        }
        form.tradingLimitOrderLayout.tradingQuantityTV.setText(volume);
        AppHarness.tap(form.tradingCommitBtn);
    }

    /** Picks the order type at the position of the form's type list (limit, market, stop). */
    static void orderType(TradingBuySellLayout form, int position) {
        AppHarness.tap(form.limitOrdersTV);
        form.orderTypePopup.adapter.onItemClickListener.onItemClick(form.orderTypePopup.adapter, null, position);
        AppHarness.idle();
    }

    /** The all-orders screen, opened from the page, on its current orders. */
    static CurrentEntrustFragment allOrders(SpotTradingFragment spot) {
        AppHarness.tap(spot.getView().findViewById(R.id.ll_all_order));
        return (CurrentEntrustFragment) AppHarness.started(AllTradingOrderActivity.class).orderAdapter.currentFragment;
    }

    /** Sets the pair's moving price as a market move would, until the condition holds, then puts it back. */
    static void movePrice(String price, Callable<Boolean> until) throws Exception {
        ExchangeState.Market market = AppHarness.server.state.markets.get("BTC_USDT");
        BigDecimal was = market.price;
        synchronized (AppHarness.server.state) {
            market.price = new BigDecimal(price);
        }
        try {
            await(until);
        } finally {
            synchronized (AppHarness.server.state) {
                market.price = was;
            }
        }
    }

    /** C1, C4: limit buys typed on the page show in its current orders; one is cancelled from its row there, the other from its row on the all-orders screen, which then drops it; the funds come back. */
    @Test
    public void limitBuysShowAndAreCancelledFromTheirRows() throws Exception {
        ExchangeState.User user = trader("spot-c");
        SpotTradingFragment spot = spotTab();
        order(spot.mTradingBuySellLayout, "30000", "0.01");
        order(spot.mTradingBuySellLayout, "31000", "0.01");
        View first = row(spot.mSmartRefreshLayout.getRecyclerView(), spot.ordersAdapter, 2, 0);
        assertEquals("9390", user.balance("USDT")[0].stripTrailingZeros().toPlainString());
        AppHarness.tap(first.findViewById(R.id.order_item_undo));
        await(() -> spot.ordersAdapter.getData().size() == 1);

        CurrentEntrustFragment current = allOrders(spot);
        AppHarness.tap(row(current.getListRecyclerView(), current.adapter, 1, 0).findViewById(R.id.order_item_undo));
        await(() -> current.adapter.getData().isEmpty());
        assertEquals("10000", user.balance("USDT")[0].stripTrailingZeros().toPlainString());
    }

    /** C1: the sell radio switches the page to sell; a market sell moves the coin for its price at once. */
    @Test
    public void marketSellFillsAtOnce() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("spot-s" + System.nanoTime(), "BTC", "0.5");
        SpotTradingFragment spot = spotTab();
        TradingBuySellLayout form = spot.mTradingBuySellLayout;
        AppHarness.tap(form.rbSell);
        assertEquals("sell", form.getDirection());
        orderType(form, 1);
        order(form, null, "0.1");
        await(() -> user.balance("BTC")[0].compareTo(new BigDecimal("0.4")) == 0);
        assertTrue(user.balance("USDT")[0].compareTo(new BigDecimal("13000")) > 0);
    }

    /** C1, C5: a limit buy rests in the page's current orders until the moving price reaches it, then fills and leaves them; the history shows it and opens its deal detail with the fill. */
    @Test
    public void limitBuyFillsWhenThePriceReachesItAndShowsItsDeals() throws Exception {
        ExchangeState.User user = trader("spot-l");
        SpotTradingFragment spot = spotTab();
        order(spot.mTradingBuySellLayout, "40000", "0.1");
        row(spot.mSmartRefreshLayout.getRecyclerView(), spot.ordersAdapter, 1, 0);
        movePrice("39000", () -> spot.ordersAdapter.getData().isEmpty());
        assertEquals("0.1", user.balance("BTC")[0].stripTrailingZeros().toPlainString());
        assertEquals("6000", user.balance("USDT")[0].stripTrailingZeros().toPlainString());

        AllTradingOrderActivity orders = (AllTradingOrderActivity) allOrders(spot).getActivity();
        orders.viewPager.setCurrentItem(1, false);
        AppHarness.idle();
        HistoryEntrustFragment history = (HistoryEntrustFragment) orders.orderAdapter.currentFragment;
        row(history.getListRecyclerView(), history.adapter, 1, 0).performClick();
        EntrustDealDetailsActivity detail = AppHarness.started(orders, EntrustDealDetailsActivity.class);
        assertEquals(1, detail.dealsAdapter.getData().size());
        assertEquals(0, new BigDecimal("40000").compareTo(new BigDecimal(((MatchDetails) detail.dealsAdapter.getData().get(0)).getPrice())));
    }

    /** C1: a stop buy waits for its trigger; when the price rises past it, it becomes a limit order that fills. */
    @Test
    public void stopBuyTriggersWhenThePriceCrossesIt() throws Exception {
        ExchangeState.User user = trader("spot-t");
        SpotTradingFragment spot = spotTab();
        TradingBuySellLayout form = spot.mTradingBuySellLayout;
        orderType(form, 2);
        form.tradingCheckFullStopLayout.triggerPriceTV.setText("60000");
        form.tradingCheckFullStopLayout.entrustPriceTV.setText("70000");
        form.tradingCheckFullStopLayout.fsQuantityTV.setText("0.1");
        AppHarness.tap(form.tradingCommitBtn);
        CurrentEntrustFragment current = allOrders(spot);
        row(current.getListRecyclerView(), current.adapter, 1, 0);
        assertEquals("up", ((TradingOrderData) current.adapter.getData().get(0)).getTri_direction());
        movePrice("61000", () -> current.adapter.getData().isEmpty());
        assertEquals("0.1", user.balance("BTC")[0].stripTrailingZeros().toPlainString());
        assertEquals("3000", user.balance("USDT")[0].stripTrailingZeros().toPlainString());
    }

    /** C1: the stop order's entrust price shows its fiat value beneath it, as the limit order's price does. */
    @Test
    public void stopEntrustPriceShowsItsFiatValue() throws Exception {
        TradingBuySellLayout form = spotTab().mTradingBuySellLayout;
        orderType(form, 2);
        form.tradingCheckFullStopLayout.entrustPriceTV.setText("70000");
        assertEquals(AppUtils.formatAmountWithUnit("70000", 2, true), form.tradingCheckFullStopLayout.entrustPriceConversionCNYTV.getText().toString());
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
