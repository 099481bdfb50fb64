package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.dialog.MarginModeDialog;
import com.zentatix.android.derivatives.swap.fragment.SwapMarketFragment;
import com.zentatix.android.derivatives.swap.fragment.SwapTradingFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.market.api2.data.MarketData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
            SwapMarketFragment list = SwapRecordScreensTest.find(trading.getActivity().getSupportFragmentManager(), SwapMarketFragment.class);
            return list != null && list.adapter != null && list.adapter.getData().size() > 1;
        });
        SwapMarketFragment list = SwapRecordScreensTest.find(trading.getActivity().getSupportFragmentManager(), SwapMarketFragment.class);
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
        MarginModeDialog dialog = SwapRecordScreensTest.find(trading.getActivity().getSupportFragmentManager(), MarginModeDialog.class);
        dialog.leverageRegulatorLayout.findViewById(R.id.tv_leverage_plus).performClick();
        String leverage = dialog.leverageRegulatorLayout.getLeverage();
        AppHarness.idle(); // ButterKnife takes the next click only after the main thread has run
        dialog.confirmBtn.performClick();
        AppHarness.await(() -> Integer.valueOf(leverage).equals(AppHarness.server.swap.leverages.get(uid + "/" + trading.presenter.getSymbol())));
    }
}
