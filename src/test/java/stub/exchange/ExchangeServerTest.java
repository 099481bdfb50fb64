package stub.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExchangeServerTest {
    ExchangeServer server;
    OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() {
        server = ExchangeServer.start();
        server.state.addUser("alice@example.com", "Secret123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    JSONObject post(String path, FormBody form, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).post(form);
        if (token != null) {
            b.header("Authorization", token);
        }
        try (Response r = client.newCall(b.build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    JSONObject login(String password) throws Exception {
        return post("/pub/api/v1/user/login",
                new FormBody.Builder().add("account", "alice@example.com").add("password", password).build(), null);
    }

    @Test
    public void loginRefusesWrongPasswordAndAcceptsRightOne() throws Exception {
        JSONObject wrong = login("secret123");
        assertEquals(ApiException.WRONG_PASSWORD, wrong.getIntValue("errno"));

        JSONObject right = login("Secret123");
        assertEquals(0, right.getIntValue("errno"));
        String hash = right.getJSONObject("data").getString("bw_vhash");
        JSONObject account = post("/pub/api/v1/user/check2fa",
                new FormBody.Builder().add("node", "1").add("bw_vhash", hash).add("auth_type", "other").build(), null);
        String token = account.getJSONObject("data").getString("access_token");
        assertNotNull(token);

        // the session token opens the user's own data; without it the server refuses
        JSONObject info = post("/api/v1/user/info", new FormBody.Builder().add("auth_page", "1").build(), token);
        assertEquals("alice@example.com", info.getJSONObject("data").getString("email"));
        assertEquals(ApiException.LOGIN_REQUIRED,
                post("/api/v1/user/info", new FormBody.Builder().add("auth_page", "1").build(), null).getIntValue("errno"));
    }

    @Test
    public void quoteIsPushedToSubscriber() throws Exception {
        final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
        WebSocket ws = client.newWebSocket(new Request.Builder().url(server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(text);
            }
        });
        ws.send("{\"action\":\"sub\",\"symbol\":[\"BTC_USDT\"],\"type\":\"quote\"}");
        String first = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(first);
        assertTrue(first, first.startsWith("BTC_USDT-quote="));
        server.tick();
        String next = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(next);
        JSONObject quote = JSON.parseObject(next.substring(next.indexOf('=') + 1));
        assertEquals("BTC_USDT", quote.getString("symbol"));
        ws.close(1000, null);
    }
}
