package app.trade.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.spot.data.TradingOrderData;
import com.zentatix.net.http.exceptions.ServerException;

import app.account.api.AccountService;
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

    /** The login screen's path: password, then the second step with its hash, then the account is kept. */
    public static void logIn() throws Exception {
        String account = "spot" + System.nanoTime();
        AppHarness.server.state.addUser(account, "pass-1234");
        AccountService service = AccountManager.getInstance().accountService;
        LoginData login = get(service.api.login(ApiPaths.host, account, "pass-1234", "r", "t", null));
        AccountData data = get(service.checkTwoFactor(1, null, null, null, login.getBw_vhash(), "other"));
        AccountManager.getInstance().onLoggedIn(data);
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    /** Waits for a request's answer while idling the main thread (the app's calls answer through it). */
    public static <T> T get(io.reactivex.Observable<T> request) throws Exception {
        final Object[] result = new Object[2];
        request.subscribe(v -> { if (result[0] == null) result[0] = v; }, e -> result[1] = e);
        AppHarness.await(() -> result[0] != null || result[1] != null);
        if (result[1] != null) {
            throw (Exception) result[1];
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** The server's error code of a refused request. */
    public static int refusal(io.reactivex.Observable<?> request) throws Exception {
        try {
            get(request);
        } catch (Exception e) {
            Throwable cause = ((Object) e) instanceof ServerException ? (Throwable) e : e.getCause();
            assertTrue(String.valueOf(e), cause instanceof ServerException);
            return ((ServerException) cause).code;
        }
        fail("not refused");
        return 0;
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
        logIn();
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
