package com.zentatix.android.derivatives.swap;

import static com.zentatix.android.launch.AppHarness.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.ac.SwapPositionActivity;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionListFragment;
import com.zentatix.android.derivatives.swap.ac.SwapPositionTPSLActivity;
import com.zentatix.android.derivatives.swap.dialog.FPLPriceModelDialog;
import com.zentatix.android.share2.dialog.CommonShareDialog;
import com.zentatix.android.base.component.dialog.TipsStyle1Dialog;
import com.zentatix.android.derivatives.swap.fragment.SwapLimitTPSLFragment;
import stub.exchange.SwapRoutes;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.swap.api.SwapApiClient;
import stub.exchange.ExchangeState;

/**
 * The jobs on one open position, from the buttons of its row in the positions screen: each opens
 * the dialog or screen the row's click listener names, which sends its request to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapPositionJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** A funded user with a 10-contract market long on BTCUSDT_SWAP, and the positions screen showing it. */
    static SwapPositionActivity openPosition() throws Exception {
        SwapRecordScreensTest.fundedUser();
        SwapApiClient client = new SwapApiClient(false);
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        open.setVolume("10");
        get(client.placeOrder(open));
        SwapPositionActivity activity = Robolectric.buildActivity(SwapPositionActivity.class).setup().get();
        AppHarness.await(() -> {
            SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
            return list != null && list.adapter != null && list.adapter.getData().size() == 1;
        });
        return activity;
    }

    /** Taps the row's button with the id. */
    static void tapRowButton(SwapPositionActivity activity, int id) throws InterruptedException {
        SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        SwapRecordScreensTest.tapRow(list.mRefreshRecyclerView.getRecyclerView(), list.adapter.getHeaderLayoutCount(), id);
    }

    static SwapRoutes.Position serverPosition() {
        return AppHarness.server.swap.positions.get(AppHarness.server.swap.positions.size() - 1);
    }

    /** D11: the PnL label opens the price-model dialog; choosing the other model sets it on the server. */
    @Test
    public void pnlPriceModelIsSet() throws Exception {
        SwapPositionActivity activity = openPosition();
        String uid = serverPosition().uid;
        tapRowButton(activity, R.id.fpl_tv);
        FPLPriceModelDialog dialog = AppHarness.dialog(activity, FPLPriceModelDialog.class);
        dialog.rbMode2.performClick();
        AppHarness.idle();
        int mode = dialog.presenter.userLevel;
        assertTrue(dialog.confirmBtn.performClick());
        AppHarness.await(() -> Integer.valueOf(mode).equals(AppHarness.server.swap.records.profitModes.get(uid)));
    }

    /** Sets the market's price, as the moving price would reach it. */
    static void movePrice(java.math.BigDecimal price) {
        synchronized (AppHarness.server.state) {
            AppHarness.server.state.markets.get("BTCUSDT_SWAP").price = price;
        }
    }

    /**
     * D4: the TP/SL button opens the TP/SL screen; its limit page sets a take profit 5% above and
     * a stop loss 5% below; the row's TP/SL list shows both, its undo cancels the stop loss, and
     * the take profit fires when the price crosses it, closing the position at its price.
     */
    @Test
    public void takeProfitAndStopLossAreSetCancelledAndFired() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        java.math.BigDecimal before = AppHarness.server.state.markets.get("BTCUSDT_SWAP").price;
        String tp = position.avgPrice.multiply(new java.math.BigDecimal("1.05")).setScale(1, java.math.RoundingMode.DOWN).toPlainString();
        String sl = position.avgPrice.multiply(new java.math.BigDecimal("0.95")).setScale(1, java.math.RoundingMode.DOWN).toPlainString();
        tapRowButton(activity, R.id.stop_profit_loss_btn);
        SwapPositionTPSLActivity tpsl = AppHarness.started(activity, SwapPositionTPSLActivity.class);
        SwapLimitTPSLFragment limit = AppHarness.find(tpsl.getSupportFragmentManager(), SwapLimitTPSLFragment.class);
        limit.swapTPSLHeadView.shortCheckBox.setChecked(true);
        limit.tpTriPriceTV.setText(tp);
        limit.tpPriceTV.setText(tp);
        limit.slTriPriceTV.setText(sl);
        limit.slPriceTV.setText(sl);
        limit.tradingQuantityTV.setText("10");
        AppHarness.tap(limit.commitTV);
        AppHarness.await(() -> AppHarness.swapOrders().stream().filter(o -> position.id.equals(o.posId)).count() == 2);
        SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        SwapRecordScreensTest.awaitTicking(() -> {
            com.zentatix.android.derivatives.swap.data.SwapOPTData row = (com.zentatix.android.derivatives.swap.data.SwapOPTData) list.adapter.getData().get(0);
            return row.getProfit_list() != null && row.getProfit_list().size() == 1 && row.getLoss_list().size() == 1;
        });
        tapRowButton(activity, R.id.all_profit_loss_btn);
        com.zentatix.android.derivatives.swap.dialog.SwapProfitLossDetailsDialog details = AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapProfitLossDetailsDialog.class);
        int loss = "loss".equals(((com.zentatix.android.spot.data.TradingOrderData) details.detailAdapter.getData().get(0)).getProfit_type()) ? 0 : 1;
        SwapRecordScreensTest.tapRow(details.detailRecycler, loss, R.id.undo_button);
        AppHarness.await(() -> AppHarness.swapOrders().stream().filter(o -> position.id.equals(o.posId)).count() == 1);
        movePrice(new java.math.BigDecimal(tp).multiply(new java.math.BigDecimal("1.01")).setScale(1, java.math.RoundingMode.DOWN));
        AppHarness.await(() -> !AppHarness.server.swap.positions.contains(position));
        movePrice(before);
        SwapRecordScreensTest.awaitTicking(() -> list.adapter.getData().isEmpty());
        assertTrue(AppHarness.server.swap.records.closed.stream().anyMatch(c -> c.position.id.equals(position.id) && c.closePrice.compareTo(new java.math.BigDecimal(tp)) == 0));
    }

    /**
     * D19: while the row's close dialog is open, the price reaches the position's liquidation
     * price and the stand-in liquidates it; the close then answers is_liquidate and the ROE
     * remind dialog shows.
     */
    @Test
    public void liquidationShowsTheRoeRemind() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        java.math.BigDecimal before = AppHarness.server.state.markets.get("BTCUSDT_SWAP").price;
        tapRowButton(activity, R.id.liquidation_btn);
        com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog dialog = AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog.class);
        AppHarness.tap(dialog.orderType);
        AppHarness.tap(dialog.selectPercentageLayout.findViewById(R.id.check_box_full));
        movePrice(SwapRoutes.liquidatePrice(AppHarness.server.state, position).multiply(new java.math.BigDecimal("0.99")).setScale(1, java.math.RoundingMode.DOWN));
        AppHarness.await(() -> AppHarness.server.swap.records.liquidated.stream().anyMatch(c -> c.position == position));
        movePrice(before);
        AppHarness.tap(dialog.commitTV);
        assertNotNull(AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapROERemindDialog.class));
    }

    /** D21: the share button opens the share dialog with the position poster. */
    @Test
    public void positionPosterIsShared() throws Exception {
        SwapPositionActivity activity = openPosition();
        tapRowButton(activity, R.id.share_btn);
        assertNotNull(AppHarness.dialog(activity, CommonShareDialog.class));
    }

    /** D19: the row's ADL label opens the tips dialog with the ADL explanation. */
    @Test
    public void adlTipIsShown() throws Exception {
        SwapPositionActivity activity = openPosition();
        tapRowButton(activity, R.id.adl_tv);
        TipsStyle1Dialog tips = AppHarness.dialog(activity, TipsStyle1Dialog.class);
        assertEquals(activity.getString(R.string.swap_adl_short_tip), tips.message);
    }

    /** D7: the row's adjust-margin button opens the margin dialog; the amount entered is added to the position on the server. */
    @Test
    public void isolatedMarginIsAdded() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        java.math.BigDecimal before = position.margin;
        tapRowButton(activity, R.id.adjust_margin_btn);
        com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog dialog = AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog.class);
        dialog.marginCallLayout.amountET.setText("5");
        AppHarness.idle();
        dialog.marginCallLayout.commitTV.performClick();
        AppHarness.await(() -> position.margin.compareTo(before.add(new java.math.BigDecimal("5"))) == 0);
    }

    /** D8: from a position holding 50 USDT above its margin, the margin dialog's withdraw page takes 5 out on the server. */
    @Test
    public void marginIsWithdrawn() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        java.math.BigDecimal before = position.margin;
        position.margin = before.add(new java.math.BigDecimal("50"));
        tapRowButton(activity, R.id.adjust_margin_btn);
        com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog dialog = AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog.class);
        dialog.marginWithdrawLayout.amountET.setText("5");
        AppHarness.idle();
        dialog.marginWithdrawLayout.commitTV.performClick();
        AppHarness.await(() -> position.margin.compareTo(before.add(new java.math.BigDecimal("45"))) == 0);
    }

    /** Opens the row's close dialog, switches it to market (no price) or enters the limit price, picks the share and commits. */
    static void closeAt(SwapPositionActivity activity, String price, int share) throws Exception {
        tapRowButton(activity, R.id.liquidation_btn);
        com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog dialog = AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog.class);
        if (price == null) {
            AppHarness.tap(dialog.orderType);
        } else {
            dialog.tradingPriceTV.setText(price);
        }
        AppHarness.tap(dialog.selectPercentageLayout.findViewById(share));
        AppHarness.tap(dialog.commitTV);
    }

    /**
     * D2: the row shows the position's margin and liquidation price (the calculator's: 1.0055 *
     * avg - margin / (volume * multiple)); its close button closes half at market (the row shows
     * the 5 left), then the rest (the row goes); the server books both closes.
     */
    @Test
    public void positionIsClosedAtMarket() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        View row = SwapRecordScreensTest.row(list.mRefreshRecyclerView.getRecyclerView(), list.adapter.getHeaderLayoutCount());
        String liq = new java.math.BigDecimal("1.0055").multiply(position.avgPrice)
                .subtract(position.margin.divide(new java.math.BigDecimal("0.01"), 6, java.math.RoundingMode.DOWN))
                .setScale(1, java.math.RoundingMode.DOWN).toPlainString();
        assertEquals(liq, ((android.widget.TextView) row.findViewById(2131362394)).getText().toString());
        assertTrue(((android.widget.TextView) row.findViewById(2131362923)).getText().toString().contains(position.margin.toPlainString()));
        closeAt(activity, null, R.id.check_box_half);
        SwapRecordScreensTest.awaitTicking(() -> position.volume == 5 && ((com.zentatix.android.derivatives.swap.data.SwapOPTData) list.adapter.getData().get(0)).getOpen_volume() == 5);
        closeAt(activity, null, R.id.check_box_full);
        SwapRecordScreensTest.awaitTicking(() -> list.adapter.getData().isEmpty());
        assertTrue(!AppHarness.server.swap.positions.contains(position));
        assertEquals(2, AppHarness.server.swap.records.closed.stream().filter(c -> c.uid.equals(position.uid)).count());
    }

    /** D2 rule: a limit close from the row's dialog waits as a pending close order holding the volume; the row shows none left to close. */
    @Test
    public void limitCloseWaitsPending() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        closeAt(activity, "90000", R.id.check_box_full);
        SwapRecordScreensTest.awaitTicking(() -> ((com.zentatix.android.derivatives.swap.data.SwapOPTData) list.adapter.getData().get(0)).getFrozen_volume() == 10);
        assertEquals(10, AppHarness.server.swap.frozen(position));
        assertEquals(10, position.volume);
    }

    /** D2: the row's reverse button, confirmed, closes the long at market and opens a 10-contract short on the server; the row shows the short. */
    @Test
    public void positionIsReversed() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        tapRowButton(activity, R.id.swap_sell_full);
        assertTrue(AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapReverseOpenPositionDialog.class).commitTV.performClick());
        SwapRecordScreensTest.awaitTicking(() -> !((com.zentatix.android.derivatives.swap.data.SwapOPTData) list.adapter.getData().get(0)).isOpenLong());
        SwapRoutes.Position reversed = serverPosition();
        assertTrue(!AppHarness.server.swap.positions.contains(position));
        assertEquals(2, reversed.openMode);
        assertEquals(10, reversed.volume);
    }

    /** The trade page on BTCUSDT_SWAP after the agreement quiz, market prices picked, with a 10-contract long open at 20x. */
    static com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment tradePage() throws Exception {
        com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment trading = SwapTradePageJobsTest.agreedPage();
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        get(new SwapApiClient(false).placeOrder(open.setVolume("10")));
        trading.buySellLayout.buyLayout.limitOrdersTV.performClick();
        SwapRecordScreensTest.tapRow(trading.buySellLayout.buyLayout.inputListener.recyclerView, 1, View.NO_ID);
        return trading;
    }

    static java.util.List<SwapRoutes.Position> positions() {
        return AppHarness.server.swap.records.positionsOf(app.account.manager.AccountManager.getInstance().accountData.getUid(), null);
    }

    /** Picks the merge dialog's mode on the trade page, then opens a 5-contract market long. */
    static void openLong(com.zentatix.android.derivatives.swap.view.SwapBuyLayout buy, boolean merge) throws Exception {
        AppHarness.tap(buy.mergePositionTV);
        com.zentatix.android.derivatives.swap.dialog.MergePositionDialog dialog = AppHarness.find(((androidx.fragment.app.FragmentActivity) buy.getContext()).getSupportFragmentManager(), com.zentatix.android.derivatives.swap.dialog.MergePositionDialog.class);
        (merge ? dialog.rbMode1 : dialog.rbMode2).performClick();
        AppHarness.idle();
        dialog.confirmBtn.performClick();
        buy.getQuantityEditTextView().setText("5");
        AppHarness.tap(buy.openLayout.openLongCommit);
    }

    /** D2 merge: on the trade page at market, a long opened split stands beside the 10-contract long; one opened merged adds to it. */
    @Test
    public void longsAreSplitAndMerged() throws Exception {
        com.zentatix.android.derivatives.swap.view.SwapBuyLayout buy = tradePage().buySellLayout.buyLayout;
        openLong(buy, false);
        AppHarness.await(() -> positions().size() == 2);
        openLong(buy, true);
        AppHarness.await(() -> positions().stream().mapToLong(p -> p.volume).max().getAsLong() == 10 && positions().size() == 2);
    }

    /** D2 close priority: beside the 10-contract long at 20x, a 5-contract one at 25x; closing 5 at market highest leverage first closes that one. */
    @Test
    public void closePriorityPicksThePosition() throws Exception {
        com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment trading = tradePage();
        AppHarness.server.swap.leverages.put(positions().get(0).uid + "/BTCUSDT_SWAP", 25);
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "25", "open_long", "market", null, null);
        get(new SwapApiClient(false).placeOrder(open.setVolume("5")));
        trading.buySellLayout.rbSell.performClick();
        AppHarness.idle();
        com.zentatix.android.derivatives.swap.view.SwapSellLayout sell = trading.buySellLayout.sellLayout;
        AppHarness.tap(sell.closeLayout.firstCloseTV);
        com.zentatix.android.derivatives.swap.dialog.SelectClosePositionPriorityDialog dialog = AppHarness.find(trading.getActivity().getSupportFragmentManager(), com.zentatix.android.derivatives.swap.dialog.SelectClosePositionPriorityDialog.class);
        SwapRecordScreensTest.tapRow(dialog.recyclerView, com.zentatix.android.derivatives.swap.data.ClosePositionPriority.CLOSE_POS_PRIORITY_HIGH_L.ordinal(), View.NO_ID);
        sell.getQuantityEditTextView().setText("5");
        AppHarness.tap(sell.closeLayout.buyCloseLongCommit);
        AppHarness.await(() -> positions().size() == 1 && positions().get(0).leverage == 20 && positions().get(0).volume == 10);
    }

    /** D3: the row's close-all button, confirmed, closes the position's available volume at market; the row goes, the server books the close. */
    @Test
    public void positionIsClosedAll() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        SwapOpenPositionListFragment list = AppHarness.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        tapRowButton(activity, R.id.all_btn_close);
        com.zentatix.android.derivatives.swap.dialog.SwapMKTCloseAllDialog dialog = AppHarness.dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapMKTCloseAllDialog.class);
        AppHarness.tap(dialog.commitButton);
        SwapRecordScreensTest.awaitTicking(() -> list.adapter.getData().isEmpty());
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        assertTrue(!AppHarness.server.swap.positions.contains(position));
        assertEquals(10, AppHarness.server.swap.records.closed.stream().filter(c -> c.position.id.equals(position.id)).mapToLong(c -> c.position.volume).sum());
    }

    /**
     * D3 trade page: the positions tab's one-click close, confirmed in its notice, closes the positions on the server; the tab's
     * list empties and the close side's closable long no longer shows the closed long's volume.
     */
    @Test
    public void tradePageClosesAll() throws Exception {
        com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment trading = tradePage();
        trading.buySellLayout.rbSell.performClick();
        AppHarness.idle();
        android.widget.TextView closable = trading.buySellLayout.sellLayout.closeLayout.closeLongVolTV;
        SwapRecordScreensTest.awaitTicking(() -> closable.getText().toString().startsWith("10 "));
        com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment tab = AppHarness.find(trading.getChildFragmentManager(), com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment.class);
        // the long was placed through the API: back on the positions tab, the tab reloads and shows it
        trading.viewPager.setCurrentItem(1);
        AppHarness.idle();
        trading.viewPager.setCurrentItem(0);
        SwapRecordScreensTest.awaitTicking(() -> tab.adapter.getData().size() == 1);
        AppHarness.tap(tab.mSwapFilterOrderView.oneClickClosingTV);
        com.zentatix.android.derivatives.swap.dialog.SwapOpenPositionOneClickNoticeDialog notice = AppHarness.dialog(trading.getActivity(), com.zentatix.android.derivatives.swap.dialog.SwapOpenPositionOneClickNoticeDialog.class);
        assertTrue(notice.getView().findViewById(R.id.dialog_one_click_notice_confirm).performClick());
        // the close's pushes reload the page; run task by task, as it takes the empty positions list (before a later reload redraws anyway)
        // its close side shows no long left
        long end = System.currentTimeMillis() + 30000;
        while (trading.presenter.optHolder.second != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        assertEquals("--", closable.getText().toString().split(" ")[0]);
        SwapRecordScreensTest.awaitTicking(() -> positions().isEmpty() && tab.adapter.getData().isEmpty());
    }
}
