/*
 * Concrete socket target. Its constructor picks a socket client, points it at the URLs for its
 * kind, connects, and registers a listener that logs connection events and re-sends authentication
 * on failure. Non-spot instances use the shared WebSocketManager singleton, while spot instances
 * build a separate client and act as its message marker. sendAuth sends a token frame only for a
 * signed-in user.
 */
package app.ws.client;

import com.zentatix.android.account.api.export.UserService;
import com.zentatix.android.market.api2.subscribe.wrapper.WsAuthData;

import app.market.orderbook.NoopListener;
import app.util3.FragmentUtils;
import app.util2.SecureStorage;
import app.websocket.SocketResult;
import app.websocket.SocketSession;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.websocket.manager.WebSocketManager;

import okhttp3.Request;

public class OrderbookTypes extends BaseWsTarget {

    public OrderbookTypes() {
        this(false);
    }


    public OrderbookTypes(boolean spot) {
        super(spot);
        // Spot targets get a client of their own from the builder; all other targets share the
        // singleton's connection.
        client = isSpot ? new WebSocketManager.Builder().obtain(false) : WebSocketManager.SingletonHolder.instance;
        client.setUrls(getTopics());
        client.connect();
        if (isSpot) {
            client.messageMarker = this;
        }
        // Java runs the callback field initializer before this constructor body, so the listener
        // is already set here.
        addListener(callback);
    }

    public NoopListener callback = new NoopListener() {
        @Override
        public void onFailure(SocketResult socketResult) {
            // Each failure first re-sends authentication, which does nothing for a signed-out
            // user. Logging happens only for non-spot targets, and any exception it throws is
            // swallowed.
            sendAuth();
            if (socketResult != null && socketResult.response != null && !isSpot) {
                try {
                    String message = socketResult.response.toString() + socketResult.message;
                    FragmentUtils.getInstance().logEvent("biz", FragmentUtils.buildEvent("ws_success", message));
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onSend(Request request, long createTime) {
            if (request != null && !isSpot) {
                try {
                    FragmentUtils.getInstance().logEvent("biz", FragmentUtils.buildEvent("ws_conn", request.url().host()));
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onClose(SocketResult socketResult) {
            // Only close code 666 is logged. The flag passed to describe tells whether the error
            // message mentions a null object reference.
            if (socketResult != null && socketResult.code == 666) {
                try {
                    String message = socketResult.error != null ? socketResult.error.getMessage() : null;
                    message = socketResult.describe(message != null && message.contains("null object reference"));
                    FragmentUtils.getInstance().logError("biz", FragmentUtils.buildEvent("ws_error", message));
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Returns the distance from position to max, capped at max: position 2 with max 5 gives
     * "depth3", and position 7 gives "depth5".
     */
    public static String formatDepth(int position, int max){
        int depth = position <= max ? max - position : max;
        return String.format("depth%1$d", depth);
    }


    public void sendAuth() {
        if (UserService.getInstance().isLogin()) {
            String token = UserService.getInstance().getToken();
            WsAuthData authData = new WsAuthData("auth", "api", token, SecureStorage.getCachedId());
            SocketSession.SessionBuilder builder = new SocketSession.SessionBuilder();
            // The request id comes from this object's hash code, so repeated auth frames from one
            // target share an id.
            builder.requestId = hashCode() + "auth";
            builder.data = authData;
            builder.secure = true;
            SocketSession session = new SocketSession(builder);
            // The reply is ignored; the empty callback only satisfies deliver.
            new ResponseHandler(client, session).deliver(new ReceiveCallback<String>() {
                @Override
                public void onReceive(String topic, String msg) {
                }
            });
        }
    }



}
