package app.account.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.android.account.data.RetrievePwdStep1Data;
import com.zentatix.net.http.exceptions.ServerException;

import app.convert.JsonConverterFactory;
import app.network.ApiPaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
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
 * The account jobs' requests, as AccountApi declares them and the app's converter reads the
 * answers, against the exchange stand-in: a wrong password or code is refused with the server's
 * error, the right ones open, keep and close the session.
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
        // the session travels as the "token" cookie the login sets
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            final List<Cookie> cookies = new ArrayList<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                cookies.addAll(list);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return cookies;
            }
        }).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl() + "/").client(client)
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

    AccountData logIn(String password) {
        LoginData login = api.login(ApiPaths.host, "13800000000", password, "r", "t", null).blockingFirst();
        // no second step turned on: the hash alone finishes the login (LoginVerifyFunction)
        return api.verifyTwoFactor(ApiPaths.host, 1, null, null, null, login.getBw_vhash(), "other").blockingFirst();
    }

    @Test
    public void logInWithTheRightPasswordOnlyAndKeepTheSessionUntilLogout() {
        try {
            api.login(ApiPaths.host, "13800000000", "wrong", "r", "t", null).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(11050102, errorCode(e.getCause() != null ? e.getCause() : e));
        }
        AccountData account = logIn("right-pass");
        assertNotNull(account.getAccess_token());
        assertEquals(user.uid, api.checkLogin(ApiPaths.host, "android").blockingFirst().getUid());
        api.logout(ApiPaths.host, "1").blockingFirst();
        try {
            api.checkLogin(ApiPaths.host, "android").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(1001, errorCode(e.getCause() != null ? e.getCause() : e));
        }
    }

    @Test
    public void secondStepNeedsTheSmsCodeThatWasSent() {
        user.verifyStyles.add("mobile");
        LoginData login = api.login(ApiPaths.host, "13800000000", "right-pass", "r", "t", null).blockingFirst();
        assertTrue(login.hasMobileVerify());
        api.sendVerifyCodeWithCaptcha(ApiPaths.host, "13800000000", "86", null, 1, "mobile", null, null, null,
                login.getBw_vhash(), null).blockingFirst();
        try {
            api.verifyTwoFactor(ApiPaths.host, 1, null, "000000x", null, login.getBw_vhash(), "mobile").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(11050105, errorCode(e.getCause() != null ? e.getCause() : e));
        }
        String code = server.state.lastCode("13800000000");
        AccountData account = api.verifyTwoFactor(ApiPaths.host, 1, null, code, null, login.getBw_vhash(), "mobile").blockingFirst();
        assertEquals(user.uid, account.getUid());
    }

    @Test
    public void retrievedPasswordReplacesTheOldOne() {
        RetrievePwdStep1Data step1 = api.checkAccount(ApiPaths.host, "13800000000", "r", "t", null).blockingFirst();
        assertTrue(step1.isMobile());
        api.sendVerifyCodeWithCaptcha(ApiPaths.host, "13800000000", null, null, 3, "mobile", "r", "t", null, null, null).blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("node", 3);
        form.put("mobile_code", server.state.lastCode("13800000000"));
        form.put("password", "new-pass");
        form.put("bw_ubash", step1.getBw_ubash());
        assertTrue(api.seekPassword(ApiPaths.host, form).blockingFirst().isAllTrue());
        assertEquals(user.uid, logIn("new-pass").getUid());
    }

    @Test
    public void changeLoginPasswordNeedsTheOldPassword() {
        logIn("right-pass");
        api.sendVerifyCode(ApiPaths.host, null, null, null, 5, "mobile", null).blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("mobile_code", server.state.lastCode("13800000000"));
        form.put("last_pwd", "not-it");
        form.put("new_pwd", "next-pass");
        try {
            api.changeLoginPassword(ApiPaths.host, form).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(11050102, errorCode(e.getCause() != null ? e.getCause() : e));
        }
        form.put("last_pwd", "right-pass");
        assertTrue(api.changeLoginPassword(ApiPaths.host, form).blockingFirst().isAllTrue());
        assertEquals("next-pass", user.password);
    }

    @Test
    public void fundPasswordIsSetThenChangedWithTheOldOne() {
        logIn("right-pass");
        api.sendVerifyCode(ApiPaths.host, null, null, null, 6, "mobile", null).blockingFirst();
        Map<String, Object> form = new HashMap<>();
        form.put("mobile_code", server.state.lastCode("13800000000"));
        form.put("trade_pwd", "123456");
        assertTrue(api.setTradePassword(ApiPaths.host, form).blockingFirst().isAllTrue());
        api.verifyPassword(ApiPaths.host, "right-pass").blockingFirst();
        api.sendVerifyCode(ApiPaths.host, null, null, null, 8, "mobile", null).blockingFirst();
        form.put("mobile_code", server.state.lastCode("13800000000"));
        form.put("trade_pwd", "654321");
        form.put("new_trade_pwd", "111111");
        try {
            api.changeTradePassword(ApiPaths.host, form).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(11050102, errorCode(e.getCause() != null ? e.getCause() : e));
        }
        form.put("trade_pwd", "123456");
        assertTrue(api.changeTradePassword(ApiPaths.host, form).blockingFirst().isAllTrue());
        assertEquals("111111", user.tradePassword);
    }
}
