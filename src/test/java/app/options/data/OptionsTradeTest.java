package app.options.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentatix.android.derivatives.options.data.OptionsOPTData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.spot.data.PlaceOrderParams;
import com.zentatix.android.spot.data.TradingOrderData;

import app.network.ApiPaths;

import java.math.BigDecimal;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.exchange.OptionsRoutes;

/**
 * Options jobs through OptionsRepository as the buy form, the positions list and the pending
 * list call it: a buy at or above the option's price shows as an open position; one below it
 * waits as pending until the pending list's cancel removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class OptionsTradeTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void buyShowsPositionAndPendingOrderCancels() throws Exception {
        AppHarness.logIn("opt" + System.nanoTime() + "@mail.test", "pass-1234");
        OptionsRepository repository = new OptionsRepository();
        OptionsRoutes.OptionMarket market = AppHarness.server.options.markets.get(0);
        BigDecimal mark = OptionsRoutes.price(market);

        // E1 + E3: a buy above the price fills and shows in the open positions
        PlaceOrderParams buy = new PlaceOrderParams("options", "buy", "buy_limit");
        buy.setSymbol(market.code);
        buy.setPrice(mark.multiply(new BigDecimal("2")).toPlainString());
        buy.setVolume("2");
        AppHarness.get(repository.placeOrder(buy));
        List<OptionsOPTData> open = AppHarness.get(repository.getOpenOptions(null, null, 1, 20)).getItems();
        assertEquals(1, open.size());
        assertEquals(market.code, open.get(0).getCode());
        assertEquals(2, open.get(0).getOpen_volume());

        // E5: a buy below the price waits as pending; the pending list's cancel removes it
        PlaceOrderParams low = new PlaceOrderParams("options", "buy", "buy_limit");
        low.setSymbol(market.code);
        low.setPrice(mark.divide(new BigDecimal("2")).toPlainString());
        low.setVolume("1");
        AppHarness.get(repository.placeOrder(low));
        List<TradingOrderData> pending = AppHarness.get(repository.getTradingOrders("options", null, null, 20)).getItems();
        assertEquals(1, pending.size());
        AppHarness.get(repository.api.cancelOrder(ApiPaths.ORDERS, "options", pending.get(0).getOid()));
        List<TradingOrderData> after = AppHarness.get(repository.getTradingOrders("options", null, null, 20)).getItems();
        assertTrue(after == null || after.isEmpty());
    }
}
