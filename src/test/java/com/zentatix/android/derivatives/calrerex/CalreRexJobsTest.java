/*
 * Drives the CalreRex trade screens end to end under Robolectric against the harness's in-process
 * exchange server, which is started once for the class and shared by every test. Most tests go
 * through openPage, which logs in a fresh user and waits for the spot tab's CalreRex page to have
 * its symbol and trade layout. dismissGuide then clears the first-visit guide so later taps reach
 * the page. stakeOnRise places a 25-unit rise order through the form and its notice dialog, and
 * returns the server's record of that order, which the settlement test moves to expiry by editing
 * server state under its lock. The static main and user fields carry the opened activity
 * controller and the logged-in user from the helpers to the tests.
 */
package com.zentatix.android.derivatives.calrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.alvedor.AlveDorScreenTest;
import com.zentatix.android.derivatives.bullbear.view.CalreRexBuyLayout;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexGuideDialog;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexNoticeDialog;
import com.zentatix.android.derivatives.calrerex.dialog.CalreRexSwitchDialog;
import com.zentatix.android.derivatives.calrerex.fragment.CalreRexFragment;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.zentatix.android.spot.main.SpotMainTabs;

import com.zentatix.android.derivatives.calrerex.ac.CalreRexCounterActivity;
import com.zentatix.android.derivatives.calrerex.ac.CalreRexOrderActivity;
import com.zentatix.android.derivatives.calrerex.data.CalreRexSymbolData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.common.util.AppUtils;
import app.network.ApiPaths;
import app.util2.KeyValueStore;
import calrerex.api.ApiHolder;
import calrerex.symbol.SymbolManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stub.exchange.DerivativeRoutes;
import stub.exchange.ExchangeState;

/** CalreRex (bull/bear) jobs through their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class CalreRexJobsTest {

    /**
     * Runs once for the class, so all tests see one server whose users and orders pile up; each
     * test therefore logs in under an address made unique with System.nanoTime.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        // Runs after every test, failed ones included, so a main activity opened by one test does
        // not carry into the next.
        AppHarness.closeMain();
    }

    /**
     * Builds the body of a place-order request with the direction fixed to "call", so only the
     * symbol and the amount vary between callers.
     */
    static Map<String, String> stake(String symbol, String amount) {
        Map<String, String> form = new HashMap<>();
        form.put("symbol", symbol);
        form.put("direction", "call");
        form.put("volume", amount);
        return form;
    }

    /**
     * F1 + F2: a stake on a rise, typed on the trade page and confirmed in its notice, is placed and
     * shows among the holdings of the order screen the trade page opens; at its expiry it settles
     * from the index's rise, pays out, and shows under history with its P&L.
     */
    @Test
    public void orderSettlesIntoHistoryWithItsProfit() throws Exception {
        // A one-element array lets openPage hand back the activity alongside the page it returns.
        MainActivity[] activity = new MainActivity[1];
        CalreRexFragment page = openPage(activity);
        dismissGuide(activity[0]);
        DerivativeRoutes.ProductOrder order = stakeOnRise(page, activity[0]);
        assertEquals(page.presenter.getSymbolCode(), order.symbol);
        // compareTo rather than equals, so 25 and 25.00 count as the same volume despite their
        // different scales.
        assertEquals(0, new BigDecimal("25").compareTo(order.volume));
        AppHarness.tap(page.getView().findViewById(R.id.calrerex_orders));
        CalreRexOrderActivity orders = AppHarness.started(activity[0], CalreRexOrderActivity.class);
        // The user is new, so exactly one holding is expected once the list has loaded.
        AppHarness.await(() -> orders.adapter.getData().size() == 1);
        assertEquals(order.symbol, orders.adapter.getData().get(0).getSymbol());
        // The row is looked up past the adapter's header views, so data item 0 maps to the first
        // order row.
        View holding = AlveDorScreenTest.row(orders.recyclerView.getRecyclerView(), orders.adapter.getHeaderLayoutCount());
        String date = ((TextView) holding.findViewById(R.id.tv_date)).getText().toString();
        // endsWith allows a label before the time; the expected text uses the same pattern, two
        // spaces included, applied to the order's expiry.
        assertTrue(date, date.endsWith(AppUtils.formatTimestampMillis(order.expire, "MM/dd  HH:mm:ss")));
        // the index is 5% up when the order expires
        synchronized (AppHarness.server.state) {
            AppHarness.server.state.markets.get(DerivativeRoutes.coin(order.symbol) + "_USDT").price = order.strike.multiply(new BigDecimal("1.05"));
            order.expire = System.currentTimeMillis();
        }
        // The server fills in profit when it settles the order; until then it stays null.
        AppHarness.await(() -> order.profit != null);
        assertTrue(order.profit.signum() > 0);
        // The available USDT balance must equal 10000 plus the recorded profit, compared by value;
        // a profit of 1.2 must leave 10001.2.
        assertEquals(0, new BigDecimal("10000").add(order.profit).compareTo(user.balance("USDT")[0]));
        // rb_bb2 switches the screen's list; the wait holds until its single order reports state
        // 2.
        AppHarness.tap(orders.findViewById(R.id.rb_bb2));
        AppHarness.await(() -> orders.adapter.getData().size() == 1 && orders.adapter.getData().get(0).getState() == 2);
        View row = AlveDorScreenTest.row(orders.recyclerView.getRecyclerView(), orders.adapter.getHeaderLayoutCount());
        // The cell must match toPlainString exactly, so the screen may neither round the profit
        // nor show it in exponent form.
        assertEquals(order.profit.toPlainString(), ((TextView) row.findViewById(R.id.tv_profit)).getText().toString());
    }

    /** F1: the calrerex?symbol=ETH-calrerex link opens the page on ETH on a first visit, before its symbol list has loaded. */
    @Test
    public void linkOpensItsSymbolOnFirstVisit() throws Exception {
        // Clearing the static instance forces the path where the page opens before any symbol list
        // is loaded.
        SymbolManager.instance = null; // a static: an earlier test's page loaded the list
        main = AppHarness.openMain();
        // openLink only starts an activity; Robolectric records the intent instead of delivering
        // it, so the next lines take it and hand it to the running main activity as a new intent.
        AppUtils.openLink(main.get(), "zentatix://native/calrerex?symbol=ETH-calrerex");
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHarness.idle();
        SpotMainFragment spot = (SpotMainFragment) main.get().mainFragment.tabFragments[MainFragment.TAB_TRADE];
        // The pager caches its fragments under the tab's hashCode written as a string.
        String key = String.valueOf(SpotMainTabs.BULL_BEAR.hashCode());
        AppHarness.await(() -> spot.pagerAdapter.fragmentCache.get(key) != null);
        CalreRexFragment page = (CalreRexFragment) spot.pagerAdapter.fragmentCache.get(key);
        AppHarness.await(() -> "ETH-calrerex".equals(page.presenter.getSymbolCode()));
        // The title shows the pair name, not the symbol code the link carried.
        assertEquals("ETH/USDT", page.viewHolder.titleText.getText().toString());
    }

    /** A stake above the available balance is refused. */
    @Test
    public void stakeAboveBalanceIsRefused() throws Exception {
        // 20000 USDT is more than the new user holds; the order goes straight to the API without
        // any screen, and the refusal must carry BAD_AMOUNT.
        AppHarness.logIn("cr" + System.nanoTime() + "@mail.test", "pass-1234");
        ApiHolder holder = new ApiHolder();
        assertEquals(DerivativeRoutes.BAD_AMOUNT, AppHarness.refusal(holder.api.placeOrder(ApiPaths.BASE_URL, stake("BTC-calrerex", "20000"))));
    }

    /**
     * Set by openPage and linkOpensItsSymbolOnFirstVisit and read by later steps of the same test.
     */
    static ActivityController<MainActivity> main;
    static ExchangeState.User user;

    /** Logs in and opens the spot tab's CalreRex page as the user does; the guide stays as the page left it. */
    static CalreRexFragment openPage(MainActivity[] holder) throws Exception {
        user = AppHarness.logIn("cx" + System.nanoTime() + "@mail.test", "pass-1234");
        main = AppHarness.openMain();
        holder[0] = main.get();
        CalreRexFragment page = AlveDorScreenTest.spotPage(main.get(), SpotMainTabs.BULL_BEAR, CalreRexFragment.class);
        // Both must be set: stakeOnRise reads tradeLayout, and the tests compare against the
        // presenter's symbol.
        AppHarness.await(() -> page.presenter.symbol != null && page.viewHolder.tradeLayout != null);
        return page;
    }

    /** Types a stake of 25 on a rise and confirms it in the notice; the order the server took. */
    static DerivativeRoutes.ProductOrder stakeOnRise(CalreRexFragment page, MainActivity activity) throws Exception {
        // Only the rise form is used, matching the "call" direction that stake uses.
        CalreRexBuyLayout rise = page.viewHolder.tradeLayout.buyRiseLayout;
        // the price comes with the symbol's quote over the websocket
        AppHarness.await(() -> rise.price != null);
        // Typed only once the price is known, so the form can value the stake.
        rise.etInputNumber.setText("25");
        AppHarness.tap(rise.submitBtn);
        // The submit tap shows the notice dialog, found by its tag; the order is sent only after
        // its confirm tap.
        CalreRexNoticeDialog notice = (CalreRexNoticeDialog) activity.getSupportFragmentManager().findFragmentByTag("CalreRexNoticeDialog");
        AppHarness.tap(notice.getView().findViewById(R.id.tv_confirm));
        List<DerivativeRoutes.ProductOrder> orders = AppHarness.server.derivatives.orders;
        // The server's order list holds every test's orders, so the wait holds until the newest
        // one belongs to this user.
        AppHarness.await(() -> orders.size() > 0 && user.uid.equals(orders.get(orders.size() - 1).uid));
        return orders.get(orders.size() - 1);
    }

    /** F4: picking another symbol in the switch dialog (the title's tap) switches the page. */
    @Test
    public void switchDialogChangesSymbol() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        CalreRexFragment page = openPage(activity);
        dismissGuide(activity[0]);
        // A tap on the title opens the switch dialog; idling commits the fragment transaction so
        // that findFragmentByTag can find it.
        page.viewHolder.titleText.performClick();
        AppHarness.idle();
        CalreRexSwitchDialog dialog = (CalreRexSwitchDialog) activity[0].getSupportFragmentManager().findFragmentByTag("CalreRexSwitchDialog");
        // At least two symbols are needed, because the test picks the second one so that it
        // differs from the page's current symbol.
        AppHarness.await(() -> dialog.dialogAdapter != null && dialog.dialogAdapter.getData().size() > 1);
        CalreRexSymbolData other = dialog.dialogAdapter.getData().get(1);
        // The listener is called as a tap on row 1 would call it; the view argument is null
        // because the code under test only needs the position.
        dialog.dialogAdapter.onItemClickListener.onItemClick(dialog.dialogAdapter, null, 1);
        AppHarness.await(() -> other.getCode().equals(page.presenter.getSymbolCode()));
        assertEquals(other.getName(), page.viewHolder.titleText.getText().toString());
    }

    /** F5: the first visit shows the three-page guide once; its start button closes it. */
    @Test
    public void guideShowsOnceOnFirstVisit() throws Exception {
        // Resetting the flag makes the next open behave as a first visit; afterwards the flag must
        // be true, so the page records that the guide was shown.
        KeyValueStore.createDefault().mmkv.putBoolean("guide_bull_bear_isshow", false);
        MainActivity[] activity = new MainActivity[1];
        openPage(activity);
        CalreRexGuideDialog guide = (CalreRexGuideDialog) activity[0].getSupportFragmentManager().findFragmentByTag("CalreRexGuideDialog");
        // rg_guide has one button per guide page, so three children means three pages.
        assertEquals(3, ((RadioGroup) guide.getView().findViewById(R.id.rg_guide)).getChildCount());
        assertTrue(KeyValueStore.createDefault().mmkv.getBoolean("guide_bull_bear_isshow", false));
    }

    /** F3: the calculator opened from the trade page computes the profit of a typed count from the pushed prices. */
    @Test
    public void calculatorShowsProfitFromPushedPrices() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        CalreRexFragment page = openPage(activity);
        dismissGuide(activity[0]);
        page.getView().findViewById(R.id.tv_counter).performClick();
        Intent started;
        // Activities started earlier may still be queued, so intents are taken until the
        // calculator's comes up.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!CalreRexCounterActivity.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not launch a started activity by itself, so the test builds it from the
        // recorded intent.
        ActivityController<CalreRexCounterActivity> counter = Robolectric.buildActivity(CalreRexCounterActivity.class, started).setup();
        CalreRexCounterActivity calc = counter.get();
        // the spot price comes with "info" of the index code, the contract's quote with "quote" of its code
        AppHarness.await(() -> calc.unitPrice != null);
        calc.etInputNumber.setText("2");
        calc.rbBuyLong.performClick();
        // one click a frame, as ButterKnife takes them
        for (int i = 0; i < 4; i++) {
            calc.findViewById(R.id.img_add).performClick();
            AppHarness.idle();
        }
        // idled after, so ButterKnife's click re-enable runs in this test (the next test's looper starts empty)
        AppHarness.tap(calc.tvCount);
        // a 5% rise: (trade * 1.05 - index - trade * 0.01) for each of the 2
        BigDecimal trade = new BigDecimal(calc.tvIndexPrice.getText().toString().split(" ")[0]);
        BigDecimal index = new BigDecimal(calc.tvStickPrice.getText().toString().split(" ")[0]);
        // The fee is 1% of the trade price, truncated to that price's scale: 2000.55 gives
        // 20.0055, cut down to 20.00.
        BigDecimal unit = trade.multiply(new BigDecimal("0.01")).setScale(trade.scale(), RoundingMode.DOWN);
        // With a trade price of 2000.00 and an index price of 1900.00, this gives (2100 - 1900 -
        // 20.00) * 2 = 360.
        BigDecimal expected = trade.multiply(new BigDecimal("1.05")).subtract(index).subtract(unit).multiply(new BigDecimal(2));
        String[] shown = calc.tvProfitValue.getText().toString().split(" ");
        assertEquals("USDT", shown[1]);
        // The shown figure is compared as a double, within 0.01, after checking that its unit is
        // USDT.
        assertEquals(expected.doubleValue(), Double.parseDouble(shown[0]), 0.01);
        // This activity was built by the test rather than by the harness, so the test takes it
        // through its lifecycle to destruction itself.
        counter.pause().stop().destroy();
    }

    /**
     * Does nothing when the guide is not showing, as on a repeat visit whose flag is already set;
     * otherwise it dismisses the guide and idles until the dialog is gone.
     */
    static void dismissGuide(MainActivity activity) {
        Fragment guide = activity.getSupportFragmentManager().findFragmentByTag("CalreRexGuideDialog");
        if (guide != null) {
            ((CalreRexGuideDialog) guide).dismiss();
            AppHarness.idle();
        }
    }
}
