package app.trade.api;

import static com.zentatix.android.launch.AppHarness.get;
import static com.zentatix.android.launch.AppHarness.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.spot.data.TradingOrderData;

import app.account.manager.AccountManager;
import app.network.ApiPaths;

import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Spot jobs C1, C4, C5 as the trading screen's code sends them (TradingBuySellLayout's place,
 * CurrentEntrustFragment's pending list, CurrentEntrustListPresenter's cancel, HistoryEntrustFragment's
 * history) against the stand-in, after a login through the app's account code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SpotOrderJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    static HashMap<String, String> limitOrder(String direction, String price, String volume) {
        HashMap<String, String> map = new HashMap<>();
        map.put("market", "spot");
        map.put("symbol", "BTC_USDT");
        map.put("direction", direction);
        map.put("order_type", "limit");
        map.put("price", price);
        map.put("volume", volume);
        return map;
    }

    static List<TradingOrderData> pending(TradingOrderRepository repo) throws Exception {
        return get(repo.queryOrders("spot", -1, null, null, 20)).getItems();
    }

    @Test
    public void placeLimitOrderShowsPendingAndCancelRemovesItAndHistoryShowsIt() throws Exception {
        AppHarness.logIn("spot" + System.nanoTime(), "pass-1234");
        assertTrue(AccountManager.getInstance().isLoggedIn());
        TradingOrderRepository repo = new TradingOrderRepository();
        get(repo.api.placeOrder(3, 3, 3, ApiPaths.PLACE_ORDER, limitOrder("buy", "40000", "0.01")));
        List<TradingOrderData> orders = pending(repo);
        assertEquals(1, orders.size());
        String oid = orders.get(0).getOid();

        // an order costing more than the 10000 USDT balance is refused
        assertEquals(11010101, refusal(repo.api.placeOrder(3, 3, 3, ApiPaths.PLACE_ORDER, limitOrder("buy", "40000", "1"))));
        assertEquals(1, pending(repo).size());

        get(repo.api.cancelOrder(ApiPaths.baseUrl, "spot", oid));
        assertEquals(0, pending(repo).size());

        HashMap<String, String> filter = new HashMap<>();
        filter.put("market", "spot");
        filter.put("page_size", "20");
        List<TradingOrderData> history = get(repo.api.fetchFilledOrders(ApiPaths.baseUrl, filter)).getItems();
        assertEquals(1, history.size());
        assertEquals(oid, history.get(0).getOid());
    }
}
