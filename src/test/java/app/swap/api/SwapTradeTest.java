package app.swap.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.derivatives.swap.data.SwapOPTData;
import com.zentatix.android.derivatives.swap.data.SwapPlaceOrderParams;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.account.api.AccountService;
import app.account.manager.AccountManager;
import app.network.ApiPaths;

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

    /** The app's requests answer on the main thread: idle it until the answer comes. */
    public static <T> T get(io.reactivex.Observable<T> request) throws Exception {
        final java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        request.subscribe(new io.reactivex.functions.Consumer<T>() {
            @Override
            public void accept(T t) {
                result.set(t);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                result.set(e);
            }
        });
        AppHarness.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != null;
            }
        });
        if (result.get() instanceof Throwable) {
            throw new AssertionError("request failed", (Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    public static ExchangeState.User login(String account) throws Exception {
        ExchangeState.User user = AppHarness.server.state.addUser(account, "pass-1234");
        AccountService service = new AccountService();
        LoginData login = get(service.api.login(ApiPaths.host, account, "pass-1234", null, null, null));
        AccountData data = get(service.checkTwoFactor(1, null, null, null, login.getBw_vhash(), "other"));
        AccountManager.getInstance().onLoggedIn(data);
        return user;
    }

    @Test
    public void transferOpenShowCloseAll() throws Exception {
        ExchangeState.User user = login("swap" + System.nanoTime() + "@mail.test");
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
