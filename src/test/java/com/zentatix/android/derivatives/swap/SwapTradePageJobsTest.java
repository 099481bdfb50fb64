package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zentatix.android.R;
import com.zentatix.android.contracts.api.swap.data.SwapPersonalAssetsData;
import com.zentatix.android.derivatives.swap.ac.FundTransferActivity;
import com.zentatix.android.derivatives.swap.data.SwapMixedMarginSwitchItemData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.derivatives.swap.dialog.MarginWithdrawalDialog;
import com.zentatix.android.derivatives.swap.dialog.MarginModeDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapCloseMixedMarginAlertDialog;
import com.zentatix.android.derivatives.swap.dialog.SwapOpenMixedMarginAlertDialog;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapPersonalAssetsListFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.market.api2.data.MarketData;

import app.swap.api.SwapApiClient;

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
        Thread.sleep(450); // the row tap is dropped as a repeat within 400 ms of the title tap
        SwapRecordScreensTest.tapRow(list.mRefreshRecyclerView.getRecyclerView(), list.adapter.getHeaderLayoutCount() + row, android.view.View.NO_ID);
        SwapRecordScreensTest.awaitTicking(() -> code.equals(trading.presenter.getSymbol()));
    }

    /** D9: after the agreement quiz the leverage button opens the margin-mode dialog; one step up is set on the server. */
    @Test
    public void leverageIsSet() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        // the page has no contract until one is picked: its default comes from a market cache nothing fills here
        switchTo(trading, "BTCUSDT_SWAP");
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        AppHarness.await(() -> AppHarness.server.swap.records.agreed.contains(uid)
                && trading.presenter.getEffectiveCondition().getMax_leverage() > 0);
        Thread.sleep(450);
        ((com.zentatix.android.derivatives.swap.view.SwapBuyLayout) trading.buySellLayout.currentLayout).leverageLayout.performClick();
        AppHarness.idle();
        MarginModeDialog dialog = AppHarness.find(trading.getActivity().getSupportFragmentManager(), MarginModeDialog.class);
        dialog.leverageRegulatorLayout.findViewById(R.id.tv_leverage_plus).performClick();
        String leverage = dialog.leverageRegulatorLayout.getLeverage();
        AppHarness.idle(); // ButterKnife takes the next click only after the main thread has run
        dialog.confirmBtn.performClick();
        AppHarness.await(() -> Integer.valueOf(leverage).equals(AppHarness.server.swap.leverages.get(uid + "/" + trading.presenter.getSymbol())));
    }

    /** D1 rule: a limit long one contract beyond what the swap account's 1000 USDT covers at 20x is refused with the server's message; nothing is placed. */
    @Test
    public void orderBeyondMarginIsRefused() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        switchTo(trading, "BTCUSDT_SWAP");
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        AppHarness.await(() -> AppHarness.server.swap.records.agreed.contains(uid));
        java.math.BigDecimal price = AppHarness.server.state.markets.get("BTCUSDT_SWAP").price;
        // margin = price * 0.001 * volume / 20 must stay within 1000
        java.math.BigDecimal covered = new java.math.BigDecimal("20000").divide(price.multiply(stub.exchange.SwapRoutes.MULTIPLE), 0, java.math.RoundingMode.DOWN);
        com.zentatix.android.derivatives.swap.view.SwapBuyLayout buy = (com.zentatix.android.derivatives.swap.view.SwapBuyLayout) trading.buySellLayout.currentLayout;
        buy.getPriceEditTextView().setText(price.toPlainString());
        buy.getQuantityEditTextView().setText(covered.add(java.math.BigDecimal.ONE).toPlainString());
        Thread.sleep(450);
        buy.openLayout.openLongCommit.performClick();
        AppHarness.await(() -> "Insufficient margin".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, AppHarness.server.swap.orders.stream().filter(o -> o.uid.equals(uid)).count());
    }

    /** D10: on the assets tab the mixed-margin switch opens the dialog to turn it on, then the one to turn it off; the server and the switch follow. */
    @Test
    public void mixedMarginIsTurnedOnAndOff() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        AppHarness.await(() -> AppHarness.server.swap.records.agreed.contains(uid));
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> switchRow(trading) >= 0);
        tapSwitch(trading);
        SwapOpenMixedMarginAlertDialog open = AppHarness.find(trading.getActivity().getSupportFragmentManager(), SwapOpenMixedMarginAlertDialog.class);
        assertTrue(open.titleText.getText().toString().contains("USDT"));
        Thread.sleep(450);
        open.confirmButton.performClick();
        AppHarness.await(() -> Integer.valueOf(1).equals(AppHarness.server.swap.records.mixedMargin.get(uid)) && shows(trading, 1));
        tapSwitch(trading);
        SwapCloseMixedMarginAlertDialog close = AppHarness.find(trading.getActivity().getSupportFragmentManager(), SwapCloseMixedMarginAlertDialog.class);
        Thread.sleep(450);
        close.commitButton.performClick();
        AppHarness.await(() -> Integer.valueOf(0).equals(AppHarness.server.swap.records.mixedMargin.get(uid)) && shows(trading, 0));
    }

    /** D12 with D13 and D8: the assets row's transfer button opens the transfer screen; a hedged contract's withdrawal button opens the dialog listing its positions. */
    @Test
    public void assetsButtonsOpenTransferAndWithdrawal() throws Exception {
        SwapTradingFragment trading = SwapAssetsTabTest.openTrading();
        SwapApiClient client = new SwapApiClient(false);
        for (String side : new String[] {"open_long", "open_short"}) {
            SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", side, "market", null, null);
            open.setVolume("10");
            AppHarness.get(client.placeOrder(open));
        }
        String uid = app.account.manager.AccountManager.getInstance().accountData.getUid();
        SwapRecordScreensTest.acceptAgreement(trading.getActivity());
        AppHarness.await(() -> AppHarness.server.swap.records.agreed.contains(uid));
        trading.viewPager.setCurrentItem(2);
        AppHarness.await(() -> switchRow(trading) >= 0);
        SwapPersonalAssetsListFragment assets = assets(trading);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Thread.sleep(450);
        SwapRecordScreensTest.tapRow(assets.recyclerView, assets.adapter.getHeaderLayoutCount(), R.id.mBtnAssetsPositionTransfer);
        assertEquals(FundTransferActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // the position rows, as the short-PnL card shows them (no row of this list registers that card)
        assets.presenter.showAssets(assets.presenter.assetsData, 2);
        AppHarness.idle();
        Thread.sleep(450);
        SwapRecordScreensTest.tapRow(assets.recyclerView, switchRow(trading) + 1, R.id.mBtnAssetsPositionMarginWithdrawal);
        AppHarness.await(() -> {
            MarginWithdrawalDialog dialog = AppHarness.find(trading.getActivity().getSupportFragmentManager(), MarginWithdrawalDialog.class);
            return dialog != null && dialog.adapter != null && dialog.adapter.getData().size() == 2;
        });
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

    /** Taps the switch; taps closer than 400 ms (wall clock) to the last one are dropped as repeats. */
    static void tapSwitch(SwapTradingFragment trading) throws InterruptedException {
        Thread.sleep(450);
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

