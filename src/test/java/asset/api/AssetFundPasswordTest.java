package asset.api;

import static com.zentatix.android.launch.AppHarness.get;
import static com.zentatix.android.launch.AppHarness.refusal;
import static org.junit.Assert.assertEquals;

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

import stub.exchange.ApiException;
import stub.exchange.ExchangeState;

/**
 * The server's own checks behind the asset screens (AssetJobsTest drives the screens): a withdraw
 * without or with a wrong fund password, or beyond the balance, is refused and takes nothing; an
 * address is not added to the book without the mailed code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class AssetFundPasswordTest {

    static final String ADDRESS = "0x1234567890abcdef1234567890abcdef12345678";

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    static Map<String, String> withdraw(String tradePwd, String amount) {
        Map<String, String> map = new HashMap<>();
        map.put("asset", "USDT");
        map.put("chain", "ERC20");
        map.put("addr", ADDRESS);
        map.put("amount", amount);
        if (tradePwd != null) {
            map.put("trade_pwd", tradePwd);
        }
        return map;
    }

    @Test
    public void withdrawAndAddressNeedTheirChecks() throws Exception {
        ExchangeState.User user = AppHarness.logIn("asset-w-" + System.nanoTime() + "@x.io", "pass-1");
        user.tradePassword = "fund-pass1";
        AssetApiHelper helper = new AssetApiHelper();
        for (String wrong : new String[] {null, "fund-pass2"}) {
            assertEquals(ApiException.WRONG_PASSWORD, refusal(helper.api.withdraw(ApiPaths.BASE_URL, withdraw(wrong, "100"))));
        }
        assertEquals(ApiException.BAD_PARAMETER, refusal(helper.api.withdraw(ApiPaths.BASE_URL, withdraw("fund-pass1", "20000"))));
        assertEquals(0, new BigDecimal("10000").compareTo(user.balance("USDT")[0]));

        Map<String, String> address = new HashMap<>();
        address.put("asset", "USDT");
        address.put("address", ADDRESS);
        address.put("name", "cold");
        address.put("email_code", "000000");
        assertEquals(ApiException.WRONG_CODE, refusal(helper.api.post(ApiPaths.ADD_ADDRESS, address)));
        assertEquals(0, get(helper.api.getChainAddressBookList(ApiPaths.host, "USDT", 0)).size());
    }
}
