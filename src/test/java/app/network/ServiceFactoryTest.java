/*
 * Runs the JDK's HttpServer on a free local port as the config server; it records each request's
 * path and Client-Type header and answers with whatever answer holds. Each test sets answer, then
 * calls requestConfig, which waits on the main looper for the result. It then checks either the
 * parsed AppConfigData or the ServerException with its code.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.Domain;
import com.zentatix.net.http.exceptions.ServerException;

import app.account.api.ExchangeRateApi;
import app.util2.AppContext;

import domain.config.DomainRequester;

import io.reactivex.observers.TestObserver;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The domain probe's config request (DomainRequester on the ExchangeRateApi that ServiceFactory
 * builds) goes to the server of its domain, and the app's converter turns the answer into
 * AppConfigData, or an error answer into a ServerException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceFactoryTest {

    HttpServer server;
    final List<String> requests = new ArrayList<>();
    /**
     * Read by the server thread on each request, so it must be set before requestConfig.
     */
    String answer;

    @Before
    public void startServer() throws Exception {
        // the app starts MMKV before any config is read (AppConfigData reads a stored setting)
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppContext.application = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; requestConfig reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Client-Type"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, not the string's character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // the first call loads the HTTP stack under Robolectric's class loader, which on a busy machine
        // can take longer than the requester's 3 s timeout: warm it up before the tests' own calls
        answer = "{\"errno\":0,\"errmsg\":\"\",\"data\":{}}";
        requestConfig();
        // The warm-up request is dropped, so requests.get(0) in a test is that test's own call.
        requests.clear();
    }

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    TestObserver<AppConfigData> requestConfig() throws InterruptedException {
        Domain domain = new Domain("http://127.0.0.1:" + server.getAddress().getPort(), null);
        TestObserver<AppConfigData> observer = new DomainRequester()
                .requestConfig(ServiceFactory.create(ExchangeRateApi.class), domain).test();
        // answers arrive on the main thread
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    @Test
    public void configRequestReachesTheLocalServerAndIsParsed() throws Exception {
        // data carries region_code CN, which getRegion_code must return.
        answer = "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"region_code\":\"CN\"}}";
        TestObserver<AppConfigData> observer = requestConfig();
        observer.assertNoErrors();
        assertEquals("CN", observer.values().get(0).getRegion_code());
        // the placeholder base was replaced by the domain and the host parameter not sent
        assertEquals("/pub/api/v1/common/config/info android", requests.get(0));
    }

    @Test
    public void errorAnswerIsAServerException() throws Exception {
        // A non-zero errno, 10010, must come out as the exception's code.
        answer = "{\"errno\":10010,\"errmsg\":\"closed\",\"data\":null}";
        TestObserver<AppConfigData> observer = requestConfig();
        observer.assertError(ServerException.class);
        assertEquals(10010, ((ServerException) observer.errors().get(0)).code);
    }
}
