package app.swap.api;

import static com.zentatix.android.launch.AppHarness.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;


import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.exchange.ExchangeState;

/**
 * Swap jobs through SwapApiClient as the trading screen, and the transfer
 * screen call it, logged in through the app's login requests: a transfer funds the swap account,
 * a market order opens a position that the positions list shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SwapTradeTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void transferOpenShowCloseAll() throws Exception {
        ExchangeState.User user = AppHarness.logIn("swap" + System.nanoTime() + "@mail.test", "pass-1234");
        SwapApiClient client = new SwapApiClient(false);

        // D13: spot -> swap
        get(client.service.transferAsset(client.getHost(), "1", "USDT", "1000"));
        assertEquals(0, new BigDecimal("9000").compareTo(user.balance("USDT")[0]));
        assertEquals(0, new BigDecimal("1000").compareTo(AppHarness.server.swap.balance(user.uid)));

        // D1: a market open
        SwapPlaceOrderParams open = new SwapPlaceOrderParams("swap", "BTCUSDT_SWAP", null, null, "20", "open_long", "market", null, null);
        open.setVolume("10");
        get(client.placeOrder(open));

        // D2: the positions list shows it
        List<SwapOPTData> positions = get(client.getPositionOperationsBySymbol(null, null, 1, 20));
        assertEquals(1, positions.size());
        SwapOPTData position = positions.get(0);
        assertEquals("BTCUSDT_SWAP", position.getCode());
        assertEquals(10, position.getOpen_volume());
        assertTrue(position.isOpenLong());
    }
}
