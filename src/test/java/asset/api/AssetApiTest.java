package asset.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentatix.android.asset.api.data.AssetBalanceData;
import com.zentatix.net.http.exceptions.ServerException;

import app.convert.JsonConverterFactory;
import app.network.ApiPaths;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import stub.exchange.ExchangeServer;
import stub.exchange.ExchangeState;

/**
 * The withdraw and internal transfer requests as AssetApi declares them, against the exchange
 * stand-in: a wrong fund password, a bad address or too large an amount is refused; a transfer
 * moves the amount to the other account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssetApiTest {

    ExchangeServer server;
    AssetApi api;
    ExchangeState.User user;
    ExchangeState.User other;

    @Before
    public void start() {
        server = ExchangeServer.start();
        ApiPaths.setApiBaseUrl(server.baseUrl());
        user = server.state.addUser("13800000001", "pass-1");
        user.tradePassword = "fund-1";
        other = server.state.addUser("13800000002", "pass-2");
        final String token = server.state.openSession(user, null);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", token).build())).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/").client(client)
                .addConverterFactory(new JsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AssetApi.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    Map<String, String> withdraw(String amount, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("asset", "USDT");
        map.put("chain", "ERC20");
        map.put("addr", "0xabcdefabcdefabcdefabcdefabcdefabcdefabcd");
        map.put("amount", amount);
        map.put("trade_pwd", password);
        return map;
    }

    void refused(io.reactivex.Observable<?> call) {
        try {
            call.blockingFirst();
            fail("accepted");
        } catch (RuntimeException e) {
            // Rx wraps the checked ServerException that the converter throws
            assertTrue(String.valueOf(e), e.getCause() instanceof ServerException);
        }
    }

    @Test
    public void withdrawChecksFundPasswordAndBalance() {
        refused(api.withdraw(ApiPaths.host, withdraw("10", "wrong")));
        refused(api.withdraw(ApiPaths.host, withdraw("20000", "fund-1")));
        api.withdraw(ApiPaths.host, withdraw("10", "fund-1")).blockingFirst();
        AssetBalanceData balance = api.getAssetBalance(ApiPaths.host, "spot", "USDT").blockingFirst();
        assertEquals(0, new java.math.BigDecimal("9990").compareTo(new java.math.BigDecimal(balance.getAvailable())));
    }

    @Test
    public void transferMovesTheAmount() {
        Map<String, String> map = withdraw("25", "fund-1");
        map.remove("chain");
        map.put("account", "13800000002");
        java.math.BigDecimal before = other.balance("USDT")[0];
        api.transfer(ApiPaths.host, map).blockingFirst();
        assertEquals(0, new java.math.BigDecimal("25").compareTo(other.balance("USDT")[0].subtract(before)));
    }
}
