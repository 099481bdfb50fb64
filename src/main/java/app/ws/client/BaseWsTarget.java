/*
 * Routes subscription requests onto a WebSocketManager. handleRequest reconnects the client when
 * needed, adds or drops the request's listener for "sub" or "unsub" actions, builds per-symbol
 * topics and a SocketSession, and hands the session to a ResponseHandler. Subclasses set the
 * client field, and every method checks it for null first. After an unsubscribe, removeSymbols
 * trims the callbacks stored under the request id, and listener changes go through the
 * broadcaster's list under that list's lock.
 */
package app.ws.client;

import android.text.TextUtils;

import app.network.ApiHostConstants;
import app.network.ApiPaths;
import app.util.StringHelper;
import app.websocket.SocketSession;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.websocket.listener.MessageMarker;
import app.websocket.listener.SocketListener;
import app.websocket.manager.ListenerBroadcaster;
import app.websocket.manager.WebSocketManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseWsTarget implements WsTarget, MessageMarker {

    public boolean isSpot;

    public WebSocketManager client;

    public BaseWsTarget(boolean spot) {
        this.isSpot = spot;
    }

    public List<String> getTopics() {
        // Returns the URL list for the client: one set for spot targets and another otherwise.
        return isSpot ? ApiHostConstants.WS_URLS : ApiPaths.WS_URLS;
    }

    public void handleRequest(WsRequest request, ReceiveCallback callback) {
        // Only a client that exists and is disconnected is reconnected here, and a spot target
        // also becomes the client's message marker.
        if (client != null && !client.isConnected()) {
            client.setUrls(getTopics());
            client.connect();
            if (isSpot) {
                client.messageMarker = this;
            }
        }

        if (request == null || request.data == null)
            return;
        boolean clear = TextUtils.equals(request.data.getAction(), "unsub");
        boolean subscribed = request.data != null && TextUtils.equals(request.data.getAction(), "sub");
        if (subscribed) {
            if (request.listener != null) {
                addListener(request.listener);
            }
        } else if (clear) {
            if (request.listener != null) {
                removeListener(request.listener);
            }
        }
        List<String> topics = null;
        // Topics are built only when symbols are present and the type is non-empty. Each topic
        // joins a symbol, "-" and the type, so symbols a and b with type depth give "a-depth" and
        // "b-depth". Otherwise topics stays null.
        if (request.data != null && request.data.getSymbol() != null && !TextUtils.isEmpty(request.data.getType())) {
            topics = new ArrayList<>();
            for (String item : request.data.getSymbol()) {
                topics.add(StringHelper.concatTriple(item, "-", request.data.getType()));
            }
        }
        final String callbackId = request.requestId;
        SocketSession.SessionBuilder builder = new SocketSession.SessionBuilder();
        builder.requestId = callbackId;
        builder.topics = topics;
        builder.data = request.data;
        builder.secure = true;
        // The reconnect flag is set only for unsubscribe requests.
        builder.reconnect = clear;
        SocketSession session = new SocketSession(builder);
        new ResponseHandler(client, session).deliver(callback);
        // drop the stored callbacks of this request once it is unsubscribed
        if (clear) {
            // Without useSymbols the list is null, so removeSymbols drops the whole entry for the
            // request id.
            List<String> removings = request.useSymbols ? topics : null;
            removeSymbols(request.requestId, removings);
        }
    }

    public void removeSymbols(String requestId, List<String> topics) {
        if (client != null && client.callbacks != null) {
            // A null or empty list removes and clears the request's whole callback map; otherwise
            // only the named topic keys are removed from it.
            if (topics == null || topics.isEmpty()) {
                Map removedMap = (Map) client.callbacks.callbacks.remove(requestId);
                if (removedMap != null) {
                    removedMap.clear();
                }
            } else {
                Map matchingInfo = (Map) client.callbacks.callbacks.get(requestId);
                if (matchingInfo != null) {
                    for (final String topic : topics) {
                        matchingInfo.remove(topic);
                    }
                }
            }
        }
    }

    public void addListener(SocketListener listener) {
        if (client != null) {
            ListenerBroadcaster broadcaster = client.responseHandler;
            // Locking the listener list keeps the contains check and the add together, so a
            // listener is added only once.
            synchronized (broadcaster.listeners) {
                if (!broadcaster.listeners.contains(listener)) {
                    broadcaster.listeners.add(listener);
                }
            }
        }
    }

    public void removeListener(SocketListener listener) {
        if (client != null) {
            ListenerBroadcaster broadcaster = client.responseHandler;
            synchronized (broadcaster.listeners) {
                broadcaster.listeners.remove(listener);
            }
        }
    }
}
