package com.zentatix.android.derivatives.swap;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.R;
import com.zentatix.android.derivatives.swap.dialog.SwapSwitchDialog;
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
        trading.titleLayout.findViewById(R.id.contract_name).performClick();
        AppHarness.idle();
        AppHarness.await(() -> {
            SwapMarketFragment list = SwapRecordScreensTest.find(trading.getActivity().getSupportFragmentManager(), SwapMarketFragment.class);
            return list != null && list.adapter != null && list.adapter.getData().size() > 1;
        });
        SwapMarketFragment list = SwapRecordScreensTest.find(trading.getActivity().getSupportFragmentManager(), SwapMarketFragment.class);
        int eth = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if ("ETHUSDT_SWAP".equals(((MarketData) list.adapter.getData().get(i)).getCode())) {
                eth = i;
            }
        }
        Thread.sleep(450); // the row tap is dropped as a repeat within 400 ms of the title tap
        SwapRecordScreensTest.tapRow(list.mRefreshRecyclerView.getRecyclerView(), list.adapter.getHeaderLayoutCount() + eth, android.view.View.NO_ID);
        SwapRecordScreensTest.awaitTicking(() -> "ETHUSDT_SWAP".equals(trading.presenter.getSymbol()));
        assertEquals(trading.presenter.marketInfo.getName(), trading.titleLayout.contractName.getText().toString());
    }
}
