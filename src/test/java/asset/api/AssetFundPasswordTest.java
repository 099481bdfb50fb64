package asset.api;

import static com.zentatix.android.launch.AppHarness.get;
import static com.zentatix.android.launch.AppHarness.refusal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import app.network.ApiPaths;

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
 * Asset jobs through the app's own network stack (its services and cookie jar) after a login
 * through the account service: the balance the overview reads (B1), a withdraw refused without or with a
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

    ExchangeState.User logIn(String account) throws Exception {
        ExchangeState.User user = AppHarness.logIn(account, "pass-1");
        user.tradePassword = "fund-1";
        return user;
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
    public void balanceAndWithdrawNeedTheRightFundPassword() throws Exception {
        ExchangeState.User user = logIn("asset-w-" + System.nanoTime() + "@x.io");
        AssetApiHelper helper = new AssetApiHelper();
        AssetBalanceData balance = get(helper.getBalance("spot", "USDT"));
        assertEquals(0, new BigDecimal("10000").compareTo(new BigDecimal(balance.getTotal())));
        for (String wrong : new String[] {null, "fund-2"}) {
            // refused by the server's fund-password check
            assertEquals(11050102, refusal(helper.api.withdraw(ApiPaths.BASE_URL, withdraw(wrong))));
        }
        assertEquals(0, new BigDecimal("10000").compareTo(user.balance("USDT")[0]));
        get(helper.api.withdraw(ApiPaths.BASE_URL, withdraw("fund-1")));
        balance = get(helper.getBalance("spot", "USDT"));
        assertEquals(0, new BigDecimal("9900").compareTo(new BigDecimal(balance.getAvailable())));
    }

    @Test
    public void transferReachesTheOtherUserAndAddressJoinsTheBook() throws Exception {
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
