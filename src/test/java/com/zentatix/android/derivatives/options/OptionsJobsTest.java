package com.zentatix.android.derivatives.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.derivatives.options.dialog.OptionsLiquidationDialog;
import com.zentatix.android.derivatives.options.fragment.OptionsTOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsTPendingOrderFragment;
import com.zentatix.android.derivatives.options.view.OptionsBuySellLayout;
import com.zentatix.android.derivatives.options.view.OpenPositionShareLayout;
import com.zentatix.android.share2.dialog.CommonShareDialog;
import com.zentatix.android.derivatives.options.ac.ChooseEasilyActivity;
import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;
import com.zentatix.android.derivatives.options.data.ECRecommendData;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.home.data.ChooseEasilyItemData;
import com.zentatix.android.derivatives.options.ac.OptionsPositionActivity;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.options.data.OptionsCPTData;
import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.derivatives.options.dialog.OptionsHelpDocDialog;
import com.zentatix.android.derivatives.options.dialog.OptionsSwitchDialog;
import com.zentatix.android.derivatives.options.fragment.OptionsTradingFragment;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.derivatives.options.data.OptionsMatchDetails;
import com.zentatix.android.derivatives.options.fragment.OptionsClosedPositionListFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsHistoryDealListFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsListFragment;
import com.zentatix.android.derivatives.options.fragment.OptionsListMainFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.main.fragment.HQFragment;
import com.zentatix.android.spot.data.PlaceOrderParams;
import com.zentatix.android.market.api2.data.MarketData;

import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.options.data.OptionsRepository;
import app.util2.ViewUtil;
import app.util3.FragmentUtils;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.exchange.ExchangeServer;
import stub.exchange.ExchangeState;
import stub.exchange.OptionsRoutes;

/** Options jobs through their screens (E1-E9). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OptionsJobsTest {

    static ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** Buys one option at twice its price (fills) and sells it back at half (fills and closes it). */
    static OptionsRoutes.OptionMarket buyAndClose() throws Exception {
        AppHarness.logIn("oj" + System.nanoTime() + "@mail.test", "pass-1234");
        OptionsRepository repository = new OptionsRepository();
        OptionsRoutes.OptionMarket market = AppHarness.server.options.markets.get(0);
        BigDecimal mark = OptionsRoutes.price(market);
        AppHarness.get(repository.placeOrder(order(market, "buy", "buy_limit", mark.multiply(new BigDecimal("2")))));
        AppHarness.get(repository.placeOrder(order(market, "sell", "sell_limit", mark.divide(new BigDecimal("2")))));
        return market;
    }

    static PlaceOrderParams order(OptionsRoutes.OptionMarket market, String side, String type, BigDecimal price) {
        PlaceOrderParams p = new PlaceOrderParams("options", side, type);
        p.setSymbol(market.code);
        p.setPrice(price.toPlainString());
        p.setVolume("1");
        return p;
    }

    /** E4: a position sold out shows on the positions screen's closed page, opened as the options/position?position=1 link opens it. */
    @Test
    public void closedPositionShowsOnThePositionsScreen() throws Exception {
        OptionsRoutes.OptionMarket market = buyAndClose();
        Intent link = new Intent(RuntimeEnvironment.getApplication(), OptionsPositionActivity.class).putExtra("position", 1);
        OptionsPositionActivity activity = Robolectric.buildActivity(OptionsPositionActivity.class, link).setup().get();
        AppHarness.idle();
        OptionsClosedPositionListFragment closed = AppHarness.find(activity.getSupportFragmentManager(), OptionsClosedPositionListFragment.class);
        AppHarness.await(() -> closed.adapter.getData().size() == 1);
        assertEquals(market.code, ((OptionsCPTData) closed.adapter.getData().get(0)).getCode());
    }

    /** E6: the orders screen, opened from the trade page's all-orders link, lists both fills on its deals page. */
    @Test
    public void dealsShowOnTheOrdersScreen() throws Exception {
        OptionsRoutes.OptionMarket market = buyAndClose();
        AppHarness.tap(openTradePage(market).allOrderEntrance);
        OptionsOrdersActivity activity = AppHarness.started(main.get(), OptionsOrdersActivity.class);
        activity.viewPager.setCurrentItem(2);
        AppHarness.idle();
        OptionsHistoryDealListFragment deals = AppHarness.find(activity.getSupportFragmentManager(), OptionsHistoryDealListFragment.class);
        AppHarness.await(() -> deals.adapter.getData().size() == 2);
        assertEquals(market.code, ((OptionsMatchDetails) deals.adapter.getData().get(0)).getCode());
        // each row names its side, the newest (the sell) first
        RecyclerView rows = deals.mRefreshRecyclerView.getRecyclerView();
        assertEquals(AppUtils.getString(R.string.options_type_sell), ((TextView) inFirstRow(rows, R.id.textBuyOrder)).getText().toString());
        assertEquals(AppUtils.getString(R.string.options_type_buy), ((TextView) rows.getChildAt(1).findViewById(R.id.textBuyOrder)).getText().toString());
        // the row's time is the deal's, today; its fee is the options' (none) in USDT
        String time = ((TextView) inFirstRow(rows, R.id.textRightBottom)).getText().toString();
        assertTrue(time, time.startsWith(AppUtils.formatTimestampMillis(System.currentTimeMillis(), "MM-dd")));
        assertEquals(AppUtils.getStringWithArgs(R.string.merge_string, "0", "USDT"), ((TextView) inFirstRow(rows, R.id.textProfitUSDT)).getText().toString());
    }

    /** E2 + E9: the market tab's options page (from the options provider) lists the options by expiry. */
    @Test
    public void marketTabListsOptionsByExpiry() throws Exception {
        main = AppHarness.openMain();
        MainFragment tabs = main.get().mainFragment;
        tabs.bottomBar.setCurrentItem(MainFragment.TAB_MARKETS);
        AppHarness.idle();
        HQFragment hq = (HQFragment) tabs.tabFragments[MainFragment.TAB_MARKETS];
        hq.viewPager.setCurrentItem(2);
        AppHarness.idle();
        OptionsListMainFragment page = AppHarness.find(hq.getChildFragmentManager(), OptionsListMainFragment.class);
        AppHarness.await(() -> page.viewPagerAdapter.getCount() > 0);
        OptionsListFragment list = AppHarness.find(page.getChildFragmentManager(), OptionsListFragment.class);
        AppHarness.await(() -> list.adapter != null && !list.adapter.getData().isEmpty());
        // the page offers both expiries and lists the options of the nearest one
        assertEquals(2, list.presenter.expirationDates.size());
        for (Object row : list.adapter.getData()) {
            assertEquals((long) list.presenter.expirationDates.get(0), ((MarketData) row).getExpiration_date());
        }
        OptionsRoutes.OptionMarket first = AppHarness.server.options.markets.get(0);
        // E9: other modules name an option through the provider, from the list just loaded
        OptionsName name = FragmentUtils.parseOptionsName(first.code);
        assertEquals(first.name, name.getName());
        assertTrue(name.getDirName().length() > 0);

        // a login empties the market cache; the provider still names the options of every coin
        AppHarness.logIn("oj" + System.nanoTime() + "@mail.test", "pass-1234");
        for (OptionsRoutes.OptionMarket m : new OptionsRoutes.OptionMarket[]{option("LTC", 2), option("ETH", 1), option("BTC", 1)}) {
            assertEquals(m.name, FragmentUtils.parseOptionsName(m.code).getName());
        }
    }

    /** E7: easy choose, opened as the home page's entry opens it, lists the coin's calls with their leverage. */
    @Test
    public void easyChooseListsTheCoinsCalls() throws Exception {
        ChooseEasilyRecommendFragment recommend = AppHarness.openEasyChoose();
        AppHarness.await(() -> recommend.adapter.getData().size() == 2);
        assertTrue(((ECRecommendData.RecommendItemData) recommend.adapter.getData().get(0)).getS().endsWith("-C"));
    }

    /** The first option on LTC: cheap enough that a small balance buys it and its price fits the form. */
    static OptionsRoutes.OptionMarket ltc() {
        return option("LTC", 1);
    }

    /** The first option on the COIN in the DIRECTION (1 call, 2 put). */
    static OptionsRoutes.OptionMarket option(String coin, int direction) {
        for (OptionsRoutes.OptionMarket m : AppHarness.server.options.markets) {
            if (coin.equals(m.underlying.base) && m.direction == direction) {
                return m;
            }
        }
        throw new AssertionError("no " + coin + " option");
    }

    /**
     * E9: a route to the option after a login (which empties the market cache) opens the derivatives
     * tab on it on the tab's first visit, as an option's order row routes (MarketNavigator.routeMarket).
     */
    static OptionsTradingFragment openTradePage(OptionsRoutes.OptionMarket market) throws Exception {
        main = AppHarness.openMain();
        main.get().navigateToRoute(new MainRouteParams(3, "options", market.code, "buy"));
        DerivativesMainFragment derivatives = (DerivativesMainFragment) main.get().mainFragment.tabFragments[MainFragment.TAB_DERIVATIVES];
        AppHarness.await(() -> {
            OptionsTradingFragment page = AppHarness.find(derivatives.getChildFragmentManager(), OptionsTradingFragment.class);
            return page != null && page.buySellLayout != null && market.code.equals(page.presenter.getSymbolCode());
        });
        return AppHarness.find(derivatives.getChildFragmentManager(), OptionsTradingFragment.class);
    }

    static BigDecimal times(OptionsRoutes.OptionMarket market, String factor) {
        synchronized (AppHarness.server.state) {
            return OptionsRoutes.price(market).multiply(new BigDecimal(factor)).setScale(2, java.math.RoundingMode.HALF_UP);
        }
    }

    static OptionsRoutes.Position position(ExchangeState.User user, OptionsRoutes.OptionMarket market) {
        synchronized (AppHarness.server.state) {
            return AppHarness.server.options.position(user, market, false);
        }
    }

    /** The view ID of the row at the top of a trade page's order list, once listed (rows are laid out in a frame: the clock moves a frame on). */
    static View inFirstRow(RecyclerView list, int id) throws Exception {
        AppHarness.await(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(id) != null;
        });
        return list.getChildAt(0).findViewById(id);
    }

    /** E1: the trade page's buy form refuses a buy over the balance with the server's message, buys, and its sell form sells the option back. */
    @Test
    public void buyAndSellFromTheTradePage() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("oj" + System.nanoTime(), "USDT", "10");
        OptionsRoutes.OptionMarket market = ltc();
        OptionsBuySellLayout form = openTradePage(market).buySellLayout;

        form.buyLayout.priceEditTextView.setText(times(market, "2").toPlainString());
        form.buyLayout.quantityEditTextView.setText("100000");
        AppHarness.tap(form.buyLayout.buyCommitBtn);
        AppHarness.await(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));

        form.buyLayout.priceEditTextView.setText(times(market, "2").toPlainString());
        form.buyLayout.quantityEditTextView.setText("2");
        AppHarness.tap(form.buyLayout.buyCommitBtn);
        AppHarness.await(() -> position(user, market) != null && position(user, market).volume == 2);

        AppHarness.tap(form.rbSell);
        assertEquals(View.VISIBLE, form.sellLayout.getVisibility());
        // the option's book (pushed over the websocket) gives the empty price its best bid
        AppHarness.await(() -> new BigDecimal("0" + form.sellLayout.priceEditTextView.getText()).signum() > 0);
        form.sellLayout.priceEditTextView.setText(times(market, "0.5").toPlainString());
        form.sellLayout.quantityEditTextView.setText("2");
        AppHarness.tap(form.sellLayout.sellCommitBtn);
        AppHarness.await(() -> position(user, market) == null);
    }

    /** A new user with 10 USDT who placed a buy of the LTC option at FACTOR times its price (2 fills it), on its trade page. */
    static OptionsTradingFragment openTradePageAfterBuy(String factor) throws Exception {
        user = AppHarness.logInHolding("oj" + System.nanoTime(), "USDT", "10");
        AppHarness.get(new OptionsRepository().placeOrder(order(ltc(), "buy", "buy_limit", times(ltc(), factor))));
        return openTradePage(ltc());
    }

    static ExchangeState.User user;

    /**
     * E3: a position row keeps the server's profit and rate when a price is pushed, and its sell on
     * the trade page opens the close dialog, whose commit closes the position and takes the row off
     * the list (the server's push, no manual refresh).
     */
    @Test
    public void closeFromThePositionRow() throws Exception {
        OptionsTradingFragment page = openTradePageAfterBuy("2");
        OptionsRoutes.OptionMarket market = ltc();
        page.viewPager.setCurrentItem(1);
        AppHarness.idle();
        OptionsTOpenPositionsOrderFragment positions = AppHarness.find(page.getChildFragmentManager(), OptionsTOpenPositionsOrderFragment.class);
        inFirstRow(positions.mLoadMoreRecyclerView.getRecyclerView(), R.id.btn_fast_sell);

        // the underlying rises a fifth: the call's pushed price is far above the price paid
        ExchangeState.Market underlying = market.underlying;
        BigDecimal was;
        synchronized (AppHarness.server.state) {
            was = underlying.price;
            underlying.price = was.multiply(new BigDecimal("1.2"));
        }
        try {
            AppHarness.await(() -> new BigDecimal(((OptionsOPTData) positions.adapter.getData().get(0)).getMark_price()).compareTo(new BigDecimal("5")) > 0);
            OptionsOPTData row = (OptionsOPTData) positions.adapter.getData().get(0);
            JSONObject server;
            synchronized (AppHarness.server.state) {
                server = AppHarness.server.options.positionJson(position(user, market));
            }
            // the price keeps drifting at random between the push and the server's answer now
            assertEquals(server.getDoubleValue("open_profit"), Double.parseDouble(row.getOpen_profit()), server.getDoubleValue("open_profit") * 0.15);
            assertEquals(server.getDoubleValue("open_profit_rate"), Double.parseDouble(row.getOpen_profit_rate()), server.getDoubleValue("open_profit_rate") * 0.15);
        } finally {
            synchronized (AppHarness.server.state) {
                underlying.price = was;
            }
        }

        AppHarness.tap(inFirstRow(positions.mLoadMoreRecyclerView.getRecyclerView(), R.id.btn_fast_sell));
        OptionsLiquidationDialog close = AppHarness.dialog(main.get(), OptionsLiquidationDialog.class);
        assertEquals("1", close.tradingQuantityTV.getText().toString());
        close.tradingPriceTV.setText(times(market, "0.5").toPlainString());
        AppHarness.tap(close.commitTV);
        AppHarness.await(() -> position(user, market) == null);
        AppHarness.await(() -> positions.adapter.getData().isEmpty());
    }

    /**
     * E3's share: the card of a position is ready for its capture when the account has no invite
     * code yet (the server lists none), keeping its footer in place of the invite QR.
     */
    @Test
    public void positionCardIsReadyWithoutAnInviteCode() throws Exception {
        ExchangeServer.Route codes = AppHarness.server.routes.get("/api/v1/common/rebate/inviter_code_list");
        AppHarness.server.route("/api/v1/common/rebate/inviter_code_list", call -> JSONObject.parseObject("{\"item\":[],\"page\":[]}"));
        try {
            OptionsTradingFragment page = openTradePageAfterBuy("2");
            page.viewPager.setCurrentItem(1);
            AppHarness.idle();
            OptionsTOpenPositionsOrderFragment positions = AppHarness.find(page.getChildFragmentManager(), OptionsTOpenPositionsOrderFragment.class);
            View income = inFirstRow(positions.mLoadMoreRecyclerView.getRecyclerView(), R.id.layout_income);
            // the row's adapter registers no click on its income, so the list's listener is called as it would be
            ViewUtil.lastClickTime = Long.MIN_VALUE / 2;
            positions.onItemChildClick(positions.adapter, income, 0);
            OpenPositionShareLayout card = (OpenPositionShareLayout) AppHarness.dialog(main.get(), CommonShareDialog.class).shareData.screenshotOptions.contentView;
            AppHarness.await(card::isAvailable);
            assertEquals(View.VISIBLE, card.footerLayout.getVisibility());
        } finally {
            AppHarness.server.route("/api/v1/common/rebate/inviter_code_list", codes);
        }
    }

    /** E5: the cancel of a pending order's row on the trade page takes the order off the stand-in. */
    @Test
    public void cancelFromThePendingOrderRow() throws Exception {
        OptionsTradingFragment page = openTradePageAfterBuy("0.5");
        OptionsTPendingOrderFragment pending = AppHarness.find(page.getChildFragmentManager(), OptionsTPendingOrderFragment.class);
        // the row names the order's side
        TextView side = (TextView) inFirstRow(pending.mLoadMoreRecyclerView.getRecyclerView(), R.id.textOpenTimeAndClose);
        assertEquals("  |  " + AppUtils.getString(R.string.options_type_buy), side.getText().toString());
        AppHarness.tap(inFirstRow(pending.mLoadMoreRecyclerView.getRecyclerView(), R.id.layoutBatchUndo));
        AppHarness.await(() -> {
            synchronized (AppHarness.server.state) {
                for (OptionsRoutes.OptOrder o : AppHarness.server.options.orders) {
                    if (o.uid.equals(user.uid)) return false;
                }
                return true;
            }
        });
        // the server's push takes the row off the list, no manual refresh
        AppHarness.await(() -> pending.adapter.getData().isEmpty());
    }

    /** E8: on the options trade page the help icon opens the doc of the option shown, and the title the switch dialog, whose pick the page then trades. */
    @Test
    public void helpDocAndSwitchOfTheTradePage() throws Exception {
        AppHarness.logIn("oj" + System.nanoTime() + "@mail.test", "pass-1234");
        OptionsTradingFragment page = openTradePage(AppHarness.server.options.markets.get(0));
        MainActivity activity = main.get();
        OptionsRoutes.OptionMarket first = AppHarness.server.options.markets.get(0);

        page.fixedTitleLayout.findViewById(R.id.helperTV).performClick();
        AppHarness.idle();
        OptionsHelpDocDialog doc = (OptionsHelpDocDialog) activity.getSupportFragmentManager().findFragmentByTag("OptionsHelpDocDialog");
        assertEquals(0, first.strike.compareTo(new BigDecimal(doc.presenter.strikePrice)));
        doc.dismiss();
        AppHarness.idle();

        page.fixedTitleLayout.coinName.performClick();
        AppHarness.idle();
        OptionsSwitchDialog pick = (OptionsSwitchDialog) activity.getSupportFragmentManager().findFragmentByTag("OptionsSwitchDialog");
        OptionsRoutes.OptionMarket second = AppHarness.server.options.markets.get(1);
        // a row tapped in the dialog's list hands its market to the dialog
        pick.onMarketData(MarketManager.instance.findMarketData(second.code));
        AppHarness.await(() -> second.code.equals(page.presenter.getSymbolCode()));
    }
}
