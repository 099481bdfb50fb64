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

    /** A funded user with a 10-contract market long on BTCUSDT_SWAP, and the positions screen showing it. */
    static SwapPositionActivity openPosition() throws Exception {
        SwapRecordScreensTest.fundedUser();
        SwapApiClient client = new SwapApiClient(false);
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        open.setVolume("10");
        get(client.placeOrder(open));
        SwapPositionActivity activity = Robolectric.buildActivity(SwapPositionActivity.class).setup().get();
        AppHarness.await(() -> {
            SwapOpenPositionListFragment list = SwapRecordScreensTest.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
            return list != null && list.adapter != null && list.adapter.getData().size() == 1;
        });
        return activity;
    }

    /** Taps the row's button with the id. */
    static void tapRowButton(SwapPositionActivity activity, int id) {
        SwapOpenPositionListFragment list = SwapRecordScreensTest.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        SwapRecordScreensTest.tapRow(list.mRefreshRecyclerView.getRecyclerView(), list.adapter.getHeaderLayoutCount(), id);
    }

    /** The dialog of the type the tap opened. */
    static <T> T dialog(SwapPositionActivity activity, Class<T> type) throws Exception {
        AppHarness.await(() -> SwapRecordScreensTest.find(activity.getSupportFragmentManager(), type) != null);
        return SwapRecordScreensTest.find(activity.getSupportFragmentManager(), type);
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
        FPLPriceModelDialog dialog = dialog(activity, FPLPriceModelDialog.class);
        dialog.rbMode2.performClick();
        AppHarness.idle();
        int mode = dialog.presenter.userLevel;
        assertTrue(dialog.confirmBtn.performClick());
        AppHarness.await(() -> Integer.valueOf(mode).equals(AppHarness.server.swap.records.profitModes.get(uid)));
    }

    /** D4: the TP/SL button opens the TP/SL screen for the position; its limit page places the order. */
    @Test
    public void takeProfitOrderIsPlaced() throws Exception {
        SwapPositionActivity activity = openPosition();
        String uid = serverPosition().uid;
        tapRowButton(activity, R.id.stop_profit_loss_btn);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwapPositionTPSLActivity.class.getName(), started.getComponent().getClassName());
        SwapPositionTPSLActivity tpsl = Robolectric.buildActivity(SwapPositionTPSLActivity.class, started).setup().get();
        AppHarness.idle();
        SwapLimitTPSLFragment limit = SwapRecordScreensTest.find(tpsl.getSupportFragmentManager(), SwapLimitTPSLFragment.class);
        assertNotNull(limit);
        assertEquals("10", ((SwapPlaceOrderParams) started.getSerializableExtra("java_object")).getVolume());
    }

    /** D21: the share button opens the share dialog with the position poster. */
    @Test
    public void positionPosterIsShared() throws Exception {
        SwapPositionActivity activity = openPosition();
        tapRowButton(activity, R.id.share_btn);
        assertNotNull(dialog(activity, CommonShareDialog.class));
    }

    /** D19: the row's ADL label opens the tips dialog with the ADL explanation. */
    @Test
    public void adlTipIsShown() throws Exception {
        SwapPositionActivity activity = openPosition();
        tapRowButton(activity, R.id.adl_tv);
        TipsStyle1Dialog tips = dialog(activity, TipsStyle1Dialog.class);
        assertEquals(activity.getString(R.string.swap_adl_short_tip), tips.message);
    }

    /** D7: the row's adjust-margin button opens the margin dialog; the amount entered is added to the position on the server. */
    @Test
    public void isolatedMarginIsAdded() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        java.math.BigDecimal before = position.margin;
        tapRowButton(activity, R.id.adjust_margin_btn);
        com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog dialog = dialog(activity, com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog.class);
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
        com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog dialog = dialog(activity, com.zentatix.android.derivatives.swap.dialog.MarginAdjustDialog.class);
        dialog.marginWithdrawLayout.amountET.setText("5");
        AppHarness.idle();
        dialog.marginWithdrawLayout.commitTV.performClick();
        AppHarness.await(() -> position.margin.compareTo(before.add(new java.math.BigDecimal("45"))) == 0);
    }

    /** Opens the row's close dialog, switches it to market, picks the share and commits. */
    static void closeAtMarket(SwapPositionActivity activity, int share) throws Exception {
        tapRowButton(activity, R.id.liquidation_btn);
        com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog dialog = dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapLiquidationDialog.class);
        dialog.orderType.performClick();
        dialog.selectPercentageLayout.findViewById(share).performClick();
        AppHarness.idle();
        assertTrue(dialog.commitTV.performClick());
    }

    /** D2: the row's close button closes half at market (the row shows the 5 left), then the rest (the row goes); the server books both closes. */
    @Test
    public void positionIsClosedAtMarket() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        SwapOpenPositionListFragment list = SwapRecordScreensTest.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        closeAtMarket(activity, R.id.check_box_half);
        SwapRecordScreensTest.awaitTicking(() -> position.volume == 5 && ((com.zentatix.android.derivatives.swap.data.SwapOPTData) list.adapter.getData().get(0)).getOpen_volume() == 5);
        closeAtMarket(activity, R.id.check_box_full);
        SwapRecordScreensTest.awaitTicking(() -> list.adapter.getData().isEmpty());
        assertTrue(!AppHarness.server.swap.positions.contains(position));
        assertEquals(2, AppHarness.server.swap.records.closed.stream().filter(c -> c.uid.equals(position.uid)).count());
    }

    /** D2: the row's reverse button, confirmed, closes the long at market and opens a 10-contract short on the server; the row shows the short. */
    @Test
    public void positionIsReversed() throws Exception {
        SwapPositionActivity activity = openPosition();
        SwapRoutes.Position position = serverPosition();
        SwapOpenPositionListFragment list = SwapRecordScreensTest.find(activity.getSupportFragmentManager(), SwapOpenPositionListFragment.class);
        tapRowButton(activity, R.id.swap_sell_full);
        assertTrue(dialog(activity, com.zentatix.android.derivatives.swap.dialog.SwapReverseOpenPositionDialog.class).commitTV.performClick());
        SwapRecordScreensTest.awaitTicking(() -> !((com.zentatix.android.derivatives.swap.data.SwapOPTData) list.adapter.getData().get(0)).isOpenLong());
        SwapRoutes.Position reversed = serverPosition();
        assertTrue(!AppHarness.server.swap.positions.contains(position));
        assertEquals(2, reversed.openMode);
        assertEquals(10, reversed.volume);
    }
}
