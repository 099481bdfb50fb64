/*
 * Runs WebSocketManager end to end against LocalWsServer. The test points the shared
 * ApiPaths.WS_URLS list at the local server and subscribes to a quote through BaseWsTarget before
 * the socket is up. It then reads the subscription frame the app sends, pushes a quote frame and
 * checks what the callback received and on which thread. The list is static and shared, so the
 * finally block always restores its old contents.
 */
package app.websocket.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.network.ApiPaths;
import app.websocket.callback.ReceiveCallback;
import app.ws.client.BaseWsTarget;
import app.ws.client.WsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebSocketManagerTest {

    /**
     * A quote subscription made before the socket is up is sent once it opens, and a frame pushed
     * for "BTC-quote" reaches the callback that subscribed, on the main thread.
     */
    @Test
    public void pushedQuoteReachesTheSubscribedCallback() throws Exception {
        // A copy of the URLs, restored in the finally block whether the test passes or fails.
        List<String> urls = new ArrayList<>(ApiPaths.WS_URLS);
        try (LocalWsServer server = new LocalWsServer()) {
            // Leaves the local server as the only URL the client can connect to.
            ApiPaths.WS_URLS.clear();
            ApiPaths.WS_URLS.add(server.url());
            BaseWsTarget target = new BaseWsTarget(false);
            // The client is obtained after the list swap and placed on the target, so the request
            // below goes through it.
            target.client = new WebSocketManager.Builder().obtain(false);

            final List<Object> received = new ArrayList<>();
            WsRequest request = new WsRequest(null);
            request.requestId = "quotes";
            request.data.setAction("sub").setType("quote").setSymbol("BTC");
            target.handleRequest(request, new ReceiveCallback<JSONObject>() {
                @Override
                public void onReceive(String key, JSONObject quote) {
                    received.add(key);
                    received.add(quote);
                    // Records whether the callback ran on the main looper, checked as the third
                    // entry.
                    received.add(Looper.myLooper() == Looper.getMainLooper());
                }
            });

            // Waits up to 10 s for the app's first text frame. The single symbol arrives as an
            // array, so it is read as element 0.
            JSONObject sub = JSON.parseObject(server.nextFrame(10_000));
            assertEquals("sub", sub.getString("action"));
            assertEquals("quote", sub.getString("type"));
            assertEquals("BTC", sub.getJSONArray("symbol").getString(0));
            // waitFor idles the main looper while polling, so the client's connected state is
            // seen.
            assertTrue(waitFor(target.client::isConnected));

            // The frame's id "BTC-quote" is the key handed to onReceive, and its data object is
            // the quote.
            server.push("{\"id\":\"BTC-quote\",\"data\":{\"symbol\":\"BTC\",\"trade\":\"43210.5\"}}");
            assertTrue(waitFor(() -> !received.isEmpty()));
            assertEquals("BTC-quote", received.get(0));
            JSONObject quote = (JSONObject) received.get(1);
            assertNotNull(quote);
            assertEquals("43210.5", quote.getString("trade"));
            assertEquals(true, received.get(2));
            // Disconnecting before the server closes ends the session from the client side.
            target.client.disconnect();
        } finally {
            ApiPaths.WS_URLS.clear();
            ApiPaths.WS_URLS.addAll(urls);
        }
    }

    /** Runs the main looper (where frames are handed to callbacks) until done or 10 s pass. */
    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        // Polls every 20 ms for up to 10 s of wall time. Each round idles the main looper first,
        // so callbacks posted there run; it returns false when the time runs out.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
