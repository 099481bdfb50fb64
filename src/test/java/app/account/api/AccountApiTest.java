package app.account.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentatix.net.http.exceptions.ServerException;

import app.convert.JsonConverterFactory;
import app.network.ApiPaths;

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
 * The account requests' rules that no screen test reaches, as AccountApi declares them and the
 * app's converter reads the answers, against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountApiTest {

    ExchangeServer server;
    AccountApi api;
    ExchangeState.User user;

    @Before
    public void start() {
        server = ExchangeServer.start();
        ApiPaths.setApiBaseUrl(server.baseUrl());
        api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/").client(new OkHttpClient())
                .addConverterFactory(new JsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AccountApi.class);
        user = server.state.addUser("13800000000", "right-pass");
    }

    @After
    public void stop() {
        server.stop();
    }

    static int errorCode(Throwable e) {
        assertTrue(String.valueOf(e), e instanceof ServerException);
        return ((ServerException) e).code;
    }

    /** A sign-up's account check refuses an account already registered (no screen test reaches this refusal). */
    @Test
    public void anAccountAlreadyRegisteredIsRefused() {
        api.checkRegister(ApiPaths.host, "new@mail.test", "r", "t", null).blockingFirst();
        try {
            api.checkRegister(ApiPaths.host, user.mobile, "r", "t", null).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(11050103, errorCode(e.getCause() != null ? e.getCause() : e));
        }
    }
}
