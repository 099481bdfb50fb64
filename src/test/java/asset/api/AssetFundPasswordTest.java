package asset.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.account.api.AccountApi;
import app.network.ApiPaths;
import app.network.ServiceFactory;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.exchange.ExchangeState;

/**
 * Asset jobs through the app's own network stack (ServiceFactory, its cookie jar) after a login
 * through AccountApi: the balance the overview reads (B1), a withdraw refused without or with a
 * wrong fund password and taken off the balance with the right one (B4), an internal transfer
 * credited to the other user (B6), and an address added to the book (B8).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AssetFundPasswordTest {

    static final String ADDRESS = "0x1234567890abcdef1234567890abcdef12345678";

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    ExchangeState.User logIn(String account) {
        ExchangeState.User user = AppHarness.server.state.addUser(account, "pass-1");
        user.tradePassword = "fund-1";
        AccountApi api = ServiceFactory.create(AccountApi.class);
        LoginData login = get(api.login(ApiPaths.host, account, "pass-1", "r", "t", null));
        get(api.verifyTwoFactor(ApiPaths.host, 1, null, null, null, login.getBw_vhash(), "other"));
        return user;
    }

    /** The app's calls answer on the main looper: wait for the answer while idling it. */
    static <T> T get(io.reactivex.Observable<T> call) {
        final Object[] result = new Object[2];
        call.subscribe(v -> result[0] = v, e -> result[1] = e);
        try {
            AppHarness.await(() -> result[0] != null || result[1] != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (result[1] != null) {
            throw new RuntimeException((Throwable) result[1]);
        }
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    static Map<String, String> withdraw(String tradePwd) {
        Map<String, String> map = new HashMap<>();
        map.put("asset", "USDT");
        map.put("chain", "ERC20");
        map.put("addr", ADDRESS);
        map.put("amount", "100");
        if (tradePwd != null) {
            map.put("trade_pwd", tradePwd);
        }
        return map;
    }

    @Test
    public void balanceAndWithdrawNeedTheRightFundPassword() {
        ExchangeState.User user = logIn("asset-w-" + System.nanoTime() + "@x.io");
        AssetApiHelper helper = new AssetApiHelper();
        AssetBalanceData balance = get(helper.getBalance("spot", "USDT"));
        assertEquals(0, new BigDecimal("10000").compareTo(new BigDecimal(balance.getTotal())));
        for (String wrong : new String[] {null, "fund-2"}) {
            try {
                get(helper.api.withdraw(ApiPaths.BASE_URL, withdraw(wrong)));
                fail("withdraw passed with fund password " + wrong);
            } catch (RuntimeException expected) {
                // refused by the server's fund-password check
                assertEquals(11050102, ((com.zentatix.net.http.exceptions.ServerException) expected.getCause()).code);
            }
        }
        assertEquals(0, new BigDecimal("10000").compareTo(user.balance("USDT")[0]));
        get(helper.api.withdraw(ApiPaths.BASE_URL, withdraw("fund-1")));
        balance = get(helper.getBalance("spot", "USDT"));
        assertEquals(0, new BigDecimal("9900").compareTo(new BigDecimal(balance.getAvailable())));
    }

    @Test
    public void transferReachesTheOtherUserAndAddressJoinsTheBook() {
        ExchangeState.User other = AppHarness.server.state.addUser("asset-o-" + System.nanoTime() + "@x.io", "p");
        logIn("asset-t-" + System.nanoTime() + "@x.io");
        AssetApiHelper helper = new AssetApiHelper();
        Map<String, String> params = new HashMap<>();
        params.put("asset", "USDT");
        params.put("account", other.email);
        params.put("amount", "25");
        params.put("trade_pwd", "fund-1");
        get(helper.api.transfer(ApiPaths.BASE_URL, params));
        assertEquals(0, new BigDecimal("10025").compareTo(other.balance("USDT")[0]));

        Map<String, String> address = new HashMap<>();
        address.put("asset", "USDT");
        address.put("chain", "ERC20");
        address.put("address", ADDRESS);
        address.put("name", "cold");
        address.put("trade_pwd", "fund-1");
        get(helper.api.post(ApiPaths.ADD_ADDRESS, address));
        assertTrue(get(helper.api.getChainAddressBookList(ApiPaths.host, "USDT", 0)).size() >= 1);
    }
}
