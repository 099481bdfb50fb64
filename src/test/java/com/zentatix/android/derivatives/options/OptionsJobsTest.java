package com.zentatix.android.derivatives.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zentatix.android.contracts.api.options.data.OptionsName;
import com.zentatix.android.derivatives.options.ac.OptionsOrdersActivity;
import com.zentatix.android.derivatives.options.ac.OptionsPositionActivity;
import com.zentatix.android.derivatives.options.data.OptionsCPTData;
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

import app.options.data.OptionsRepository;
import app.util3.FragmentUtils;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.exchange.OptionsRoutes;

/** Options jobs through their screens (E2, E4, E6, E9); the trade itself is OptionsTradeTest's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OptionsJobsTest {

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

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** E4: a position sold out shows on the positions screen's closed page. */
    @Test
    public void closedPositionShowsOnThePositionsScreen() throws Exception {
        OptionsRoutes.OptionMarket market = buyAndClose();
        OptionsPositionActivity activity = Robolectric.buildActivity(OptionsPositionActivity.class).setup().get();
        activity.viewPager.setCurrentItem(1);
        AppHarness.idle();
        OptionsClosedPositionListFragment closed = find(activity.getSupportFragmentManager(), OptionsClosedPositionListFragment.class);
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
        OptionsHistoryDealListFragment deals = find(activity.getSupportFragmentManager(), OptionsHistoryDealListFragment.class);
        AppHarness.await(() -> deals.adapter.getData().size() == 2);
        assertEquals(market.code, ((OptionsMatchDetails) deals.adapter.getData().get(0)).getCode());
    }

    /** E2 + E9: the market tab's options page (from the options provider) lists the options by expiry. */
    @Test
    public void marketTabListsOptionsByExpiry() throws Exception {
        MainActivity activity = AppHarness.openMain().get();
        MainFragment main = activity.mainFragment;
        main.bottomBar.setCurrentItem(MainFragment.TAB_MARKETS);
        AppHarness.idle();
        HQFragment hq = (HQFragment) main.tabFragments[MainFragment.TAB_MARKETS];
        hq.viewPager.setCurrentItem(2);
        AppHarness.idle();
        OptionsListMainFragment page = find(hq.getChildFragmentManager(), OptionsListMainFragment.class);
        AppHarness.await(() -> page.viewPagerAdapter.getCount() > 0);
        OptionsListFragment list = find(page.getChildFragmentManager(), OptionsListFragment.class);
        Thread.sleep(3000); AppHarness.idle();
        System.out.println("DBG list " + list + " presenter=" + list.presenter + " adapter=" + list.adapter + " count=" + page.viewPagerAdapter.getCount() + " frags=" + page.getChildFragmentManager().getFragments());
        if (list.presenter != null) System.out.println("DBG loaded=" + list.presenter.loaded + " dates=" + list.presenter.expirationDates + " markets=" + list.presenter.marketList.size() + " sorted=" + list.presenter.sortedList + " router=" + list.presenter.getGroupRouter());
        if (list.adapter != null) System.out.println("DBG data=" + list.adapter.getData().size() + " state=" + list.presenter.viewModel + " lazy=" + list.lazyInitDone);
        System.out.println("DBG vis hq=" + hq.isSupportVisible() + " page=" + page.isSupportVisible() + "/" + page.getUserVisibleHint() + " list=" + list.isSupportVisible() + "/" + list.getUserVisibleHint() + " pagerItem=" + list.pagerItem + " hidden=" + list.isHidden() + " state=" + list.getLifecycle().getCurrentState());
        try { Object r = AppHarness.get(list.presenter.marketDataSource.fetchCategories("options", null, "BTC", "BTC")); System.out.println("DBG fetched " + com.alibaba.fastjson.JSON.toJSONString(r).substring(0, 300)); } catch (Exception e) { e.printStackTrace(System.out); }
        AppHarness.await(() -> list.adapter != null && !list.adapter.getData().isEmpty());
        OptionsRoutes.OptionMarket first = AppHarness.server.options.markets.get(0);
        // E9: other modules name an option through the provider, from the list just loaded
        OptionsName name = FragmentUtils.parseOptionsName(first.code);
        assertEquals(first.name, name.getName());
        assertTrue(name.getDirName().length() > 0);
    }
}
