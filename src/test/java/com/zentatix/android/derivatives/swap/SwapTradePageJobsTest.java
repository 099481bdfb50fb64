package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.zentatix.android.R;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;
import com.zentatix.android.derivatives.swap.ac.TransferHistoryActivity;
import com.zentatix.android.derivatives.swap.data.TransferRecordData;
import com.zentatix.android.derivatives.swap.data.SwapMixedMarginSwitchItemData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.dialog.MarginWithdrawalDialog;
import com.zentatix.android.derivatives.swap.dialog.MarginModeDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapPendingOrderUndoAllDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapCloseMixedMarginAlertDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapOpenMixedMarginAlertDialog;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapFundTransferFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapOpenPositionsOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPendingOrderFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.derivatives.swap.view.SwapBuyLayout;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.market.api2.data.MarketData;

import app.swap.api.SwapApiClient;
import app.util2.KeyValueStore;
import stub.exchange.ExchangeState;
import stub.exchange.SwapRoutes;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs on the swap trading page opened from the derivatives tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapTradePageJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** The page's price type is kept across the tests' apps: each test leaves it at limit. */
    @After
    public void limitPrice() {
        AppHarness.closeMain();
        KeyValueStore.createDefault().putString("swap_price_type", "limit");
    }

    /** D18: the title's contract name opens the switch dialog; tapping ETHUSDT_SWAP in its list switches the page. */
    @Test
    public void contractIsSwitched() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        switchTo(trading, "ETHUSDT_SWAP");
        assertEquals(trading.presenter.marketInfo.getName(), trading.titleLayout.contractName.getText().toString());
    }

    /** Taps the title's contract name and picks the contract in the switch dialog's list. */
    static void switchTo(SwapTradingFragment trading, String code) throws Exception {
        trading.titleLayout.findViewById(R.id.contract_name).performClick();
        AppHarness.idle();
        AppHarness.await(() -> {
            SwapMarketFragment list = AppHarness.find(trading.getActivity().getSupportFragmentManager(), SwapMarketFragment.class);
            return list != null && list.adapter != null && list.adapter.getData().size() > 1;
        });
        SwapMarketFragment list = AppHarness.find(trading.getActivity().getSupportFragmentManager(), SwapMarketFragment.class);
        int row = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (code.equals(((MarketData) list.adapter.getData().get(i)).getCode())) {
                row = i;
            }
        }
        SwapRecordScreensTest.tapRow(list.mRefreshRecyclerView.getRecyclerView(), list.adapter.getHeaderLayoutCount() + row, android.view.View.NO_ID);
        SwapRecordScreensTest.awaitTicking(() -> code.equals(trading.presenter.getSymbol()));
    }

    /**
     * The trade page on BTCUSDT_SWAP after the agreement quiz. The page has no contract until one is
     * picked: its default comes from a market cache nothing fills here.
     */
    static SwapTradingFragment agreedPage() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        switchTo(trading, "BTCUSDT_SWAP");
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        return trading;
    }

    /** D9: after the agreement quiz the leverage button opens the margin-mode dialog; one step up is set on the server and the page's next order takes it. */
    @Test
    public void leverageIsSet() throws Exception {
        SwapTradingFragment trading = agreedPage();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        AppHarness.await(() -> trading.presenter.getEffectiveCondition().getMax_leverage() > 0);
        com.zentatix.android.derivatives.swap.view.SwapBuyLayout buy = (com.zentatix.android.derivatives.swap.view.SwapBuyLayout) trading.buySellLayout.currentLayout;
        AppHarness.tap(buy.leverageLayout);
        AppHarness.await(() -> AppHarness.find(trading.getActivity().getSupportFragmentManager(), MarginModeDialog.class) != null);
        MarginModeDialog dialog = AppHarness.find(trading.getActivity().getSupportFragmentManager(), MarginModeDialog.class);
        dialog.leverageRegulatorLayout.findViewById(R.id.tv_leverage_plus).performClick();
        String leverage = dialog.leverageRegulatorLayout.getLeverage();
        AppHarness.idle(); // ButterKnife takes the next click only after the main thread has run
        dialog.confirmBtn.performClick();
        AppHarness.await(() -> Integer.valueOf(leverage).equals(AppHarness.server.swap.leverages.get(uid + "/" + trading.presenter.getSymbol()))
                && leverage.equals(trading.presenter.orderParams.getLeverage()));
        assertEquals(leverage + "X", buy.leverageTV.getText().toString());
    }

    /** D1 rule: a limit long one contract beyond what the swap account's 1000 USDT covers at 20x is refused with the server's message; nothing is placed. */
    @Test
    public void orderBeyondMarginIsRefused() throws Exception {
        SwapTradingFragment trading = agreedPage();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        java.math.BigDecimal price = AppHarness.server.state.markets.get("BTCUSDT_SWAP").price;
        // margin = price * 0.001 * volume / 20 must stay within 1000
        java.math.BigDecimal covered = new java.math.BigDecimal("20000").divide(price.multiply(stub.exchange.SwapRoutes.MULTIPLE), 0, java.math.RoundingMode.DOWN);
        placeLimitLong(trading, price, covered.add(java.math.BigDecimal.ONE).toPlainString());
        AppHarness.await(() -> "Insufficient margin".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AppHarness.swapOrders().stream().filter(o -> o.uid.equals(uid)).count());
    }

    /** D10: on the assets tab the mixed-margin switch opens the dialog to turn it on, then the one to turn it off; the server and the switch follow. */
    @Test
    public void mixedMarginIsTurnedOnAndOff() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> switchRow(trading) >= 0);
        tapSwitch(trading);
        SwapOpenMixedMarginAlertDialog open = AppHarness.find(trading.getActivity().getSupportFragmentManager(), SwapOpenMixedMarginAlertDialog.class);
        assertTrue(open.titleText.getText().toString().contains("USDT"));
        AppHarness.tap(open.confirmButton);
        AppHarness.await(() -> Integer.valueOf(1).equals(AppHarness.server.swap.records.mixedMargin.get(uid)) && shows(trading, 1));
        tapSwitch(trading);
        SwapCloseMixedMarginAlertDialog close = AppHarness.find(trading.getActivity().getSupportFragmentManager(), SwapCloseMixedMarginAlertDialog.class);
        AppHarness.tap(close.commitButton);
        AppHarness.await(() -> Integer.valueOf(0).equals(AppHarness.server.swap.records.mixedMargin.get(uid)) && shows(trading, 0));
    }

    /**
     * D13/D14: the assets row's transfer button opens the transfer screen; its spot-to-swap page offers USDT with the spot
     * balance as the most it moves, and "All" fills that in; 100 USDT sent from it leaves spot for swap; the swap-to-spot
     * page offers the swap account's 1100; the record button's history lists the transfer.
     */
    @Test
    public void transferMovesFundsAndIsListed() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        BigDecimal spot = AppHarness.server.state.usersByUid.get(uid).balance("USDT")[0];
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> switchRow(trading) >= 0);
        SwapPersonalAssetsListFragment assets = assets(trading);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        SwapRecordScreensTest.tapRow(assets.recyclerView, assets.adapter.getHeaderLayoutCount(), R.id.mBtnAssetsPositionTransfer);
        FundTransferActivity transfer = AppHarness.started(FundTransferActivity.class);
        offers(transfer.spotToSwapFragment, spot);
        transfer.spotToSwapFragment.transferQuantityET.setText("100");
        AppHarness.tap(transfer.spotToSwapFragment.commitTV);
        AppHarness.await(() -> AppHarness.server.swap.balance(uid).compareTo(new BigDecimal("1100")) == 0);
        assertEquals(0, spot.subtract(new BigDecimal("100")).compareTo(AppHarness.server.state.usersByUid.get(uid).balance("USDT")[0]));
        AppHarness.tap(transfer.findViewById(R.id.tv_action_title));
        offers(transfer.swapToSpotFragment, new BigDecimal("1100"));
        AppHarness.tap(transfer.findViewById(R.id.tv_transfer_record));
        TransferHistoryActivity history = AppHarness.started(TransferHistoryActivity.class);
        SwapRecordScreensTest.awaitTicking(() -> history.adapter.getData().size() == 2);
        TransferRecordData row = (TransferRecordData) history.adapter.getData().get(0);
        assertEquals(0, new BigDecimal("100").compareTo(new BigDecimal(row.getVolume())));
        assertEquals(1, row.getType());
    }

    /** The transfer page shows USDT with the most it moves, and its "All" fills that in. */
    static void offers(SwapFundTransferFragment page, BigDecimal most) throws Exception {
        AppHarness.await(() -> "USDT".equals(page.coinNameTV.getText().toString()) && page.nodataTV.getVisibility() == View.GONE
                && most.compareTo(new BigDecimal(page.mostTransferQuantityTV.getText().toString().split(" ")[0])) == 0);
        AppHarness.tap(page.getView().findViewById(R.id.yb_text_all_qty));
        assertEquals(0, most.compareTo(new BigDecimal(page.transferQuantityET.getText().toString())));
    }

    /** D12 with D8: on the assets tab a hedged contract's withdrawal button opens the dialog listing its positions. */
    @Test
    public void withdrawalListsHedgedPositions() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        SwapApiClient client = new SwapApiClient(false);
        for (String side : new String[] {"open_long", "open_short"}) {
            SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", side, "market", null, null);
            open.setVolume("10");
            AppHarness.get(client.placeOrder(open));
        }
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> switchRow(trading) >= 0);
        SwapPersonalAssetsListFragment assets = assets(trading);
        // the position rows, as the short-PnL card shows them (no row of this list registers that card)
        assets.presenter.showAssets(assets.presenter.assetsData, 2);
        AppHarness.idle();
        SwapRecordScreensTest.tapRow(assets.recyclerView, switchRow(trading) + 1, R.id.mBtnAssetsPositionMarginWithdrawal);
        AppHarness.await(() -> {
            MarginWithdrawalDialog dialog = AppHarness.find(trading.getActivity().getSupportFragmentManager(), MarginWithdrawalDialog.class);
            return dialog != null && dialog.adapter != null && dialog.adapter.getData().size() == 2;
        });
    }

    /** D2/D21: a 10-contract long at 20x shows its leverage, "20X", and the server's position id in the positions tab's row. */
    @Test
    public void positionRowShowsItsLeverage() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        AppHarness.get(new SwapApiClient(false).placeOrder(open.setVolume("10")));
        // placed through the API: back on the positions tab, the tab reloads and shows it
        trading.viewPager.setCurrentItem(1);
        AppHarness.idle();
        trading.viewPager.setCurrentItem(0);
        SwapOpenPositionsOrderFragment list = AppHarness.find(trading.getChildFragmentManager(), SwapOpenPositionsOrderFragment.class);
        SwapRecordScreensTest.awaitTicking(() -> list.adapter != null && list.adapter.getData().size() == 1);
        View row = SwapRecordScreensTest.row(list.mLoadMoreRecyclerView, list.adapter.getHeaderLayoutCount());
        assertEquals("20X", ((TextView) row.findViewById(R.id.swap_pending_order_adapter_01b7)).getText().toString());
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        String id = AppHarness.server.swap.records.positionsOf(uid, null).get(0).id;
        assertEquals(AppHarness.app().getString(R.string.position_id_ph, id),
                ((TextView) row.findViewById(R.id.swap_open_positions_order_adapter_0589)).getText().toString());
    }

    /** D1: the price-type choice offers the stop type; a stop long placed from the page is booked pending with its trigger price. */
    @Test
    public void stopOrderIsBookedPending() throws Exception {
        SwapTradingFragment trading = agreedPage();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        SwapBuyLayout buy = (SwapBuyLayout) trading.buySellLayout.currentLayout;
        AppHarness.tap(buy.limitOrdersTV);
        int stop = -1;
        for (int i = 0; i < buy.inputListener.adapter.getData().size(); i++) {
            if ("trigger_order".equals(buy.inputListener.adapter.getData().get(i).getType())) {
                stop = i;
            }
        }
        assertTrue(stop >= 0);
        SwapRecordScreensTest.tapRow(buy.inputListener.recyclerView, stop, View.NO_ID);
        // 10% over the price: moving at most 0.5% a second, the price does not fire the stop before it is read
        BigDecimal trigger = AppHarness.server.state.markets.get("BTCUSDT_SWAP").price.multiply(new BigDecimal("1.1")).setScale(1, java.math.RoundingMode.DOWN);
        buy.getTriPriceEditTextView().setText(trigger.toPlainString());
        buy.getPriceEditTextView().setText(trigger.toPlainString());
        buy.getQuantityEditTextView().setText("1");
        AppHarness.tap(buy.openLayout.openLongCommit);
        AppHarness.await(() -> AppHarness.swapOrders().stream().anyMatch(o -> o.uid.equals(uid)));
        SwapRoutes.SwapOrder order = AppHarness.swapOrders().stream().filter(o -> o.uid.equals(uid)).findFirst().get();
        assertEquals(0, trigger.compareTo(order.triPrice));
        assertTrue(AppHarness.server.swap.positions.stream().noneMatch(p -> p.uid.equals(uid)));
    }

    /**
     * D5: a limit long at half the price, placed from the page, shows in the current-orders tab; its row's cancel button
     * cancels it on the server and the row leaves the list. Then a long under the price on ETHUSDT_SWAP and a short over
     * it on BTCUSDT_SWAP, both in the tab, go with the tab's cancel-all and its confirm.
     */
    @Test
    public void pendingOrderIsListedAndCancelled() throws Exception {
        SwapTradingFragment trading = agreedPage();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        BigDecimal price = AppHarness.server.state.markets.get("BTCUSDT_SWAP").price.divide(new BigDecimal("2"), 1, java.math.RoundingMode.DOWN);
        placeLimitLong(trading, price, "5");
        AppHarness.await(() -> AppHarness.swapOrders().stream().anyMatch(o -> o.uid.equals(uid)));
        trading.viewPager.setCurrentItem(1);
        SwapPendingOrderFragment pending = AppHarness.find(trading.getChildFragmentManager(), SwapPendingOrderFragment.class);
        SwapRecordScreensTest.awaitTicking(() -> pending.adapter.getData().size() == 1);
        RecyclerView list = pending.mLoadMoreRecyclerView.getRecyclerView();
        View row = SwapRecordScreensTest.row(list, pending.adapter.getHeaderLayoutCount());
        assertEquals(0, price.compareTo(new BigDecimal(((TextView) row.findViewById(R.id.swap_pending_order_adapter_0248)).getText().toString())));
        SwapRecordScreensTest.tapRow(list, pending.adapter.getHeaderLayoutCount(), R.id.swap_pending_order_adapter_024c);
        AppHarness.await(() -> AppHarness.swapOrders().stream().noneMatch(o -> o.uid.equals(uid)));
        SwapRecordScreensTest.awaitTicking(() -> pending.adapter.getData().isEmpty());
        // laid out again, the list shows its empty view where the row was
        assertEquals(null, SwapRecordScreensTest.row(list, pending.adapter.getHeaderLayoutCount()).findViewById(R.id.swap_pending_order_adapter_024c));

        // the long on another contract, placed through the API: the tab lists every contract's orders
        BigDecimal ethPrice = AppHarness.server.state.markets.get("ETHUSDT_SWAP").price.divide(new BigDecimal("2"), 1, java.math.RoundingMode.DOWN);
        SwapPlaceOrderParams ethLong = new SwapPlaceOrderParams("swap", "ETHUSDT_SWAP", null, null, "20", "open_long", "limit", null, null);
        AppHarness.get(new SwapApiClient(false).placeOrder(ethLong.setPrice(ethPrice.toPlainString()).setVolume("5")));
        SwapBuyLayout buy = (SwapBuyLayout) trading.buySellLayout.currentLayout;
        buy.getPriceEditTextView().setText(price.multiply(new BigDecimal("3")).toPlainString());
        buy.getQuantityEditTextView().setText("5");
        AppHarness.tap(buy.openLayout.openShortCommit);
        SwapRecordScreensTest.awaitTicking(() -> pending.adapter.getData().size() == 2);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("ETHUSDT_SWAP", "BTCUSDT_SWAP")),
                pending.getOrders().stream().map(o -> o.getCode()).collect(java.util.stream.Collectors.toSet()));
        AppHarness.tap(pending.swapFilterPendingOrderView.cancelAllTV);
        SwapPendingOrderUndoAllDialog confirm = AppHarness.dialog(trading.getActivity(), SwapPendingOrderUndoAllDialog.class);
        AppHarness.tap(confirm.getView().findViewById(R.id.confirm_text));
        AppHarness.await(() -> AppHarness.swapOrders().stream().noneMatch(o -> o.uid.equals(uid)));
        SwapRecordScreensTest.awaitTicking(() -> pending.adapter.getData().isEmpty());
    }

    /** D1: a limit long 2% under the price, placed from the page, fills when the price falls to it: the position opens at its price on the server and in the positions tab's row. */
    @Test
    public void limitOrderFillsAtItsPrice() throws Exception {
        SwapTradingFragment trading = agreedPage();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        ExchangeState.Market market = AppHarness.server.state.markets.get("BTCUSDT_SWAP");
        BigDecimal before = market.price;
        BigDecimal price = before.multiply(new BigDecimal("0.98")).setScale(1, java.math.RoundingMode.DOWN);
        placeLimitLong(trading, price, "5");
        AppHarness.await(() -> AppHarness.swapOrders().stream().anyMatch(o -> o.uid.equals(uid)));
        synchronized (AppHarness.server.state) {
            // 2% under it: the next tick's random move (at most 0.5%) keeps it under
            market.price = price.multiply(new BigDecimal("0.98")).setScale(1, java.math.RoundingMode.DOWN);
        }
        AppHarness.await(() -> {
            synchronized (AppHarness.server.state) {
                return AppHarness.server.swap.records.positionsOf(uid, null).size() == 1;
            }
        });
        synchronized (AppHarness.server.state) {
            market.price = before;
        }
        SwapRoutes.Position position = AppHarness.server.swap.records.positionsOf(uid, null).get(0);
        assertEquals(0, price.compareTo(position.avgPrice));
        assertEquals(5, position.volume);
        SwapOpenPositionsOrderFragment positions = AppHarness.find(trading.getChildFragmentManager(), SwapOpenPositionsOrderFragment.class);
        SwapRecordScreensTest.awaitTicking(() -> positions.adapter.getData().size() == 1);
        View row = SwapRecordScreensTest.row(positions.mLoadMoreRecyclerView, positions.adapter.getHeaderLayoutCount());
        assertEquals(0, price.compareTo(new BigDecimal(((TextView) row.findViewById(R.id.swap_open_positions_order_adapter_00c4)).getText().toString())));
    }

    /** Types a limit long's price and volume on the page's buy side and taps open long. */
    static void placeLimitLong(SwapTradingFragment trading, BigDecimal price, String volume) {
        SwapBuyLayout buy = (SwapBuyLayout) trading.buySellLayout.currentLayout;
        buy.getPriceEditTextView().setText(price.toPlainString());
        buy.getQuantityEditTextView().setText(volume);
        AppHarness.tap(buy.openLayout.openLongCommit);
    }

    static SwapPersonalAssetsListFragment assets(SwapTradingFragment trading) {
        return AppHarness.find(trading.getChildFragmentManager(), SwapPersonalAssetsListFragment.class);
    }

    /** The assets list's row holding the mixed-margin switch, or -1 before the account is shown. */
    static int switchRow(SwapTradingFragment trading) {
        SwapPersonalAssetsListFragment assets = assets(trading);
        for (int i = 0; assets != null && assets.adapter != null && i < assets.adapter.getData().size(); i++) {
            if (assets.adapter.getData().get(i) instanceof SwapMixedMarginSwitchItemData) {
                return assets.adapter.getHeaderLayoutCount() + i;
            }
        }
        return -1;
    }

    /** Taps the switch (tapRow waits out the 400 ms repeat window). */
    static void tapSwitch(SwapTradingFragment trading) throws InterruptedException {
        SwapRecordScreensTest.tapRow(assets(trading).recyclerView, switchRow(trading), R.id.mItemMoreTvAction);
    }

    /** The account the list read last has the mode, and the switch as laid out now shows it. */
    static boolean shows(SwapTradingFragment trading, int mode) {
        SwapPersonalAssetsListFragment assets = assets(trading);
        assets.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        assets.recyclerView.layout(0, 0, 480, 4000);
        View button = assets.recyclerView.getLayoutManager().findViewByPosition(switchRow(trading)).findViewById(R.id.mItemMoreTvAction);
        return ((SwapPersonalAssetsData) assets.adapter.getData().get(0)).getMixed_margin_mode() == mode && button.isSelected() == (mode == 1);
    }
}

