package com.zentatix.android.derivatives.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.ac.ChooseEasilyActivity;
import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;
import com.zentatix.android.derivatives.options.data.ECRecommendData;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.home.data.ChooseEasilyItemData;
import com.zentatix.android.derivatives.options.ac.OptionsPositionActivity;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.options.data.OptionsCPTData;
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
import app.util3.FragmentUtils;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.exchange.OptionsRoutes;

/** Options jobs through their screens (E2, E4, E6, E9); the trade itself is OptionsTradeTest's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OptionsJobsTest {

    static ActivityController<MainActivity> main;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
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

    /** E4: a position sold out shows on the positions screen's closed page. */
    @Test
    public void closedPositionShowsOnThePositionsScreen() throws Exception {
        OptionsRoutes.OptionMarket market = buyAndClose();
        OptionsPositionActivity activity = Robolectric.buildActivity(OptionsPositionActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        AppHarness.idle();
        OptionsClosedPositionListFragment closed = AppHarness.find(activity.getSupportFragmentManager(), OptionsClosedPositionListFragment.class);
        AppHarness.await(() -> closed.adapter.getData().size() == 1);
        assertEquals(market.code, ((OptionsCPTData) closed.adapter.getData().get(0)).getCode());
    }

    /** E6: the orders screen's deals page lists both fills. */
    @Test
    public void dealsShowOnTheOrdersScreen() throws Exception {
        OptionsRoutes.OptionMarket market = buyAndClose();
        OptionsOrdersActivity activity = Robolectric.buildActivity(OptionsOrdersActivity.class).setup().get();
        activity.viewPager.setCurrentItem(2);
        AppHarness.idle();
        OptionsHistoryDealListFragment deals = AppHarness.find(activity.getSupportFragmentManager(), OptionsHistoryDealListFragment.class);
        AppHarness.await(() -> deals.adapter.getData().size() == 2);
        assertEquals(market.code, ((OptionsMatchDetails) deals.adapter.getData().get(0)).getCode());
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
    }

    /** E7: easy choose, opened as the home page's entry opens it, lists the coin's calls with their leverage. */
    @Test
    public void easyChooseListsTheCoinsCalls() throws Exception {
        ChooseEasilyRecommendFragment recommend = AppHarness.openEasyChoose();
        AppHarness.await(() -> recommend.adapter.getData().size() == 2);
        assertTrue(((ECRecommendData.RecommendItemData) recommend.adapter.getData().get(0)).getS().endsWith("-C"));
    }

    /** Opens the options trade page as the derivatives tab's pager gives it, routed to the first option as the tab routes it. */
    static OptionsTradingFragment openTradePage() throws Exception {
        AppHarness.logIn("oj" + System.nanoTime() + "@mail.test", "pass-1234");
        main = AppHarness.openMain();
        OptionsTradingFragment page = new OptionsTradingFragment();
        Bundle args = new Bundle();
        args.putString("_id", "options");
        page.setArguments(args);
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppHarness.idle();
        // the derivatives tab loads the options groups before it shows the page
        AppHarness.get(MarketManager.instance.optionsManager.getColumns());
        OptionsRoutes.OptionMarket first = AppHarness.server.options.markets.get(0);
        page.onRouteChanged(new MainRouteParams(1, first.code));
        AppHarness.await(() -> first.code.equals(page.presenter.getSymbolCode()));
        return page;
    }

    /** E8: on the options trade page the help icon opens the doc of the option shown, and the title the switch dialog, whose pick the page then trades. */
    @Test
    public void helpDocAndSwitchOfTheTradePage() throws Exception {
        OptionsTradingFragment page = openTradePage();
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
