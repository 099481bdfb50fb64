/*
 * Sends a session's data as JSON over a manager's connection and keeps the manager's per-url topic
 * callbacks in step. A subscribing session (reconnect false) maps each of its topics to the
 * callback; otherwise its topics are removed. It starts a connect when the manager is neither
 * connected nor connecting. It then sends the data, or reports a WebSocktNullException to the
 * callback.
 */
package app.websocket.send;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zentatix.net.ws.exceptions.WebSocktNullException;

import app.websocket.SocketSession;
import app.websocket.callback.ReceiveCallback;
import app.websocket.handler.ResponseHandler;
import app.websocket.manager.CallbackRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MessageSender {
    public final boolean isReady(ResponseHandler handler) {
        return handler != null && handler.connection != null;
    }

    public void send(ResponseHandler handler, ReceiveCallback callback) {
        if (callback == null) {
            return;
        }
        // Without a handler, its manager or its config, nothing is sent and the callback is never
        // called.
        if (isReady(handler) && handler.config != null) {
            CallbackRegistry registry = handler.connection.callbacks;
            Objects.requireNonNull(registry);
            SocketSession session = handler.config;
            boolean subscribe = !session.reconnect;
            List<String> topics = session.topics;
            String url = session.url;
            // 按地址记录每个主题对应的回调，取消订阅时移除
            if (!TextUtils.isEmpty(url) && topics != null) {
                // registry.callbacks maps a url to a map from topic to callback; an empty topic
                // list changes nothing.
                Map map = (Map) registry.callbacks.get(url);
                if (!topics.isEmpty()) {
                    int size = topics.size();
                    if (subscribe) {
                        if (map == null) {
                            map = new HashMap<>();
                            registry.callbacks.put(url, map);
                        }
                        for (int i = 0; i < size; i++) {
                            map.put(topics.get(i), callback);
                        }
                    } else if (map != null) {
                        for (int i = 0; i < size; i++) {
                            map.remove(topics.get(i));
                        }
                    }
                }
            }
            // This reduces to a ready handler whose state is below 1, so states 1 and 2 skip
            // connect.
            if ((!isReady(handler) || !handler.connection.isConnected()) && isReady(handler) && handler.connection.getState() < 1) {
                handler.connection.connect();
            }
            // connect does not set connection itself, so if it was null before the call, this send
            // reports the error through the callback.
            if (handler.connection.connection != null) {
                handler.connection.connection.send(JSON.toJSONString(handler.config.data));
            } else {
                callback.onError(handler, new WebSocktNullException("websocket is null"));
            }
        }
    }
}
