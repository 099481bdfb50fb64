/*
 * Drives the AlveDor page inside the main screen's trade tab against a stub exchange server that
 * is started once for the whole class. Each test logs in a fresh user, opens the main activity,
 * and navigates to the page. It then acts through real views and dialogs, waiting on
 * AppHarness.await until the server state or the UI catches up. The static main and user fields
 * link the helpers: openPage sets them, buy and placed read them, and closeMain tears the activity
 * down after every test.
 */
package com.zentatix.android.derivatives.alvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.base.component.adapter.BaseQuickAdapter;
import com.zentatix.android.derivatives.R;
import com.zentatix.android.derivatives.alvedor.ac.AlveDorOrdersActivity;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorHistoryOrderFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorShareLayout;
import com.zentatix.android.share2.dialog.CommonShareDialog;
import com.zentatix.android.derivatives.alvedor.data.AlveDorSymbolData;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorGuideDialog;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorOrderAlertDialog;
import com.zentatix.android.derivatives.alvedor.dialog.AlveDorSwitchDialog;
import com.zentatix.android.derivatives.alvedor.fragment.AlveDorFragment;
import com.zentatix.android.derivatives.alvedor.view.AlveDorBuyLayout;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.ac.MainFragment;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.zentatix.android.spot.main.SpotMainTabs;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.exchange.DerivativeRoutes;
import stub.exchange.ExchangeState;

/** AlveDor jobs on the spot tab's AlveDor page: trade with its alert (G1, G4), switch (G3), history (G2) and its share (G5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AlveDorScreenTest {

    /**
     * Set by openPage and read by buy and the tests to reach the activity's fragment manager.
     */
    static ActivityController<MainActivity> main;
    /**
     * The logged-in user of the current test; placed and the balance asserts match orders and
     * funds against its uid.
     */
    static ExchangeState.User user;

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    static AlveDorFragment openPage() throws Exception {
        // The nanoTime suffix gives every call a new address, so each test starts with a new
        // account, its own balances and a first-visit guide.
        user = AppHarness.logIn("ax" + System.nanoTime() + "@mail.test", "pass-1234");
        main = AppHarness.openMain();
        AlveDorFragment page = spotPage(main.get(), SpotMainTabs.ALVEDOR, AlveDorFragment.class);
        // Waits until the page has built its buy/sell layout and the presenter has loaded a
        // symbol; buy and the symbol asserts need both.
        AppHarness.await(() -> page.viewHolder.buySellLayout != null && page.presenter.helper.symbol != null);
        return page;
    }

    /** The spot tab's page of the type, as the user opens it from the trade tab (CalreRex's page too). */
    public static <T extends Fragment> T spotPage(MainActivity activity, SpotMainTabs tab, Class<T> type) throws Exception {
        MainFragment tabs = activity.mainFragment;
        tabs.bottomBar.setCurrentItem(MainFragment.TAB_TRADE);
        AppHarness.idle();
        SpotMainFragment spot = (SpotMainFragment) tabs.tabFragments[MainFragment.TAB_TRADE];
        // The pager fills in asynchronously, so this waits until it holds more than two pages
        // before selecting the tab's index.
        AppHarness.await(() -> spot.pagerAdapter.getCount() > 2);
        spot.viewPager.setCurrentItem(tab.getIndex());
        AppHarness.idle();
        // Returns the first child fragment of the requested type; if none is attached, it throws
        // an AssertionError that names the type.
        for (Fragment f : spot.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /** Types a buy on the page and confirms it in its order alert. */
    static void buy(AlveDorFragment page, String price, String volume) throws Exception {
        AlveDorBuyLayout buy = page.viewHolder.buySellLayout.buyLayout;
        buy.tradingPriceTV.setText(price);
        buy.tradingQuantityTV.setText(volume);
        AppHarness.tap(buy.submitBtn);
        // Submitting opens the order alert rather than placing the order, so the order only
        // reaches the server once confirmButton is tapped.
        AlveDorOrderAlertDialog alert = AppHarness.find(main.get().getSupportFragmentManager(), AlveDorOrderAlertDialog.class);
        assertTrue(alert.confirmButton.isEnabled());
        AppHarness.tap(alert.confirmButton);
    }

    /** The user's newest AlveDor order on the server, once placed. */
    static DerivativeRoutes.ProductOrder placed(ExchangeState.User user) throws Exception {
        // This list is shared across all tests on the one server, so the wait also requires that
        // the newest order belongs to this user.
        List<DerivativeRoutes.ProductOrder> orders = AppHarness.server.derivatives.orders;
        AppHarness.await(() -> !orders.isEmpty() && user.uid.equals(orders.get(orders.size() - 1).uid));
        return orders.get(orders.size() - 1);
    }

    /**
     * G1 + G4: a buy costing more than the balance is refused with the server's message; one
     * within it, confirmed in the order alert, freezes price × volume and shows as pending on the
     * orders screen. The first visit showed the guide.
     */
    @Test
    public void buyIsCheckedAndFrozenAtItsCost() throws Exception {
        AlveDorFragment page = openPage();
        assertNotNull(AppHarness.find(main.get().getSupportFragmentManager(), AlveDorGuideDialog.class));
        AppHarness.find(main.get().getSupportFragmentManager(), AlveDorGuideDialog.class).dismiss();
        // Price 100 × volume 200 costs 20000, which is more than the new user holds, so the server
        // refuses it and no order for this uid exists.
        buy(page, "100", "200");
        AppHarness.await(() -> "insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppHarness.server.derivatives.orders.stream().noneMatch(o -> o.uid.equals(user.uid)));

        buy(page, "2", "30");
        DerivativeRoutes.ProductOrder order = placed(user);
        assertEquals(page.presenter.helper.symbol.getCode(), order.symbol);
        assertEquals(0, new BigDecimal("30").compareTo(order.volume));
        // Price 2 × volume 30 = 60 is frozen in slot [1], while slot [0] drops to 9940, and the
        // two together make 10000.
        assertEquals(0, new BigDecimal("60").compareTo(user.balance("USDT")[1]));
        assertEquals(0, new BigDecimal("9940").compareTo(user.balance("USDT")[0]));

        AppHarness.tap(page.viewHolder.tipText);
        AlveDorOrdersActivity orders = AppHarness.started(main.get(), AlveDorOrdersActivity.class);
        // Tapping the tip text opens the orders screen; the pending list must show exactly this
        // one order.
        AppHarness.await(() -> orders.pendingOrderFragment.listAdapter != null && orders.pendingOrderFragment.listAdapter.getData().size() == 1);
        assertEquals(order.symbol, orders.pendingOrderFragment.listAdapter.getData().get(0).getSymbol());
    }

    /**
     * The order placed by fillBuyAndOpenOrders, kept so the history test can compare the row's
     * symbol with it.
     */
    static DerivativeRoutes.ProductOrder filled;

    /** A buy on the page fills when the market moves down to its price; then the orders screen opens. */
    static AlveDorOrdersActivity fillBuyAndOpenOrders() throws Exception {
        AlveDorFragment page = openPage();
        AlveDorGuideDialog guide = AppHarness.find(main.get().getSupportFragmentManager(), AlveDorGuideDialog.class);
        // The guide shows only on a first visit, so it is dismissed when present and otherwise
        // skipped.
        if (guide != null) {
            guide.dismiss();
            AppHarness.idle();
        }
        buy(page, "2", "1");
        DerivativeRoutes.ProductOrder order = placed(user);
        filled = order;
        ExchangeState.Market market = AppHarness.server.state.markets.get(DerivativeRoutes.coin(order.symbol) + "_USDT");
        BigDecimal was;
        // The market price is changed while holding the state's monitor, so the write does not
        // interleave with other code synchronized on that state.
        synchronized (AppHarness.server.state) {
            was = market.price;
            // 1.9 is below the buy price of 2, which lets the order fill; the old price is
            // restored once the order reads filled.
            market.price = new BigDecimal("1.9");
        }
        AppHarness.await(() -> "filled".equals(order.state));
        synchronized (AppHarness.server.state) {
            market.price = was;
        }
        // Volume 1 now sits as available coin, and nothing remains frozen in USDT.
        assertEquals(0, BigDecimal.ONE.compareTo(user.balance(DerivativeRoutes.coin(order.symbol))[0]));
        assertEquals(0, user.balance("USDT")[1].signum());
        AppHarness.tap(page.viewHolder.tipText);
        return AppHarness.started(main.get(), AlveDorOrdersActivity.class);
    }

    /** G2 + G5: the filled order shows under the orders screen's history tab; tapping its row opens its share card with the account's AlveDor figures. */
    @Test
    public void filledOrderShowsUnderHistoryAndShares() throws Exception {
        AlveDorOrdersActivity orders = fillBuyAndOpenOrders();
        AppHarness.tap(orders.findViewById(R.id.id_tab_alvedor_orders_history));
        AlveDorHistoryOrderFragment history = orders.historyOrderFragment;
        AppHarness.await(() -> history.isSupportVisible() && history.listAdapter.getData().size() == 1);
        // The row sits at the position right after any header views, so the header count is the
        // index of the first order row.
        View row = row(history.recyclerView.getRecyclerView(), history.listAdapter.getHeaderLayoutCount());
        assertEquals(filled.symbol, ((TextView) row.findViewById(R.id.id_text_market_name)).getText().toString());
        AppHarness.tap(row);
        CommonShareDialog share = AppHarness.dialog(orders, CommonShareDialog.class);
        AlveDorShareLayout card = (AlveDorShareLayout) share.shareData.screenshotOptions.contentView;
        // The card's number view updates after the dialog opens, so the test waits until it reads
        // 1.
        AppHarness.await(() -> "1".equals(card.numView.getText().toString()));
    }

    /** Lays the list out and gives the row at the adapter position (CalreRex's orders list too). */
    public static View row(RecyclerView recycler, int position) {
        // Measuring and laying out with fixed exact sizes makes the RecyclerView create its rows
        // without a real layout pass; findViewByPosition returns null for a position that was not
        // laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    /** G3: the title opens the switch dialog; another pair picked there becomes the page's pair. */
    @Test
    public void switchDialogChangesPair() throws Exception {
        AlveDorFragment page = openPage();
        page.viewHolder.titleLayout.coinName.performClick();
        AppHarness.idle();
        AlveDorSwitchDialog dialog = AppHarness.find(main.get().getSupportFragmentManager(), AlveDorSwitchDialog.class);
        // The list must hold at least two items so that index 1 exists and names a pair other than
        // the first one.
        AppHarness.await(() -> dialog.switchList != null && dialog.switchList.getAdapter() != null && dialog.switchList.getAdapter().getItemCount() > 1);
        BaseQuickAdapter adapter = (BaseQuickAdapter) dialog.switchList.getAdapter();
        AlveDorSymbolData other = (AlveDorSymbolData) adapter.getData().get(1);
        // Calls the adapter's click listener directly, with a null view, at position 1; the page
        // then reloads with that pair's symbol, which is why the test waits.
        adapter.onItemClickListener.onItemClick(adapter, null, 1);
        AppHarness.await(() -> other.getCode().equals(page.presenter.helper.symbol.getCode()));
    }
}
