/*
 * Shared subscription table: each outer entry holds a map from subscription id to callback, read
 * by MessageDispatcher and WebSocketEventListener.
 */
package app.websocket.manager;

import java.util.concurrent.ConcurrentHashMap;

import app.websocket.callback.ReceiveCallback;

import java.util.Map;

/**
 * [消息回调处理]
 */
public class CallbackRegistry {

    /**
     * 订阅消息
     * 内层key:    订阅id
     * value:      回调
     */
    public ConcurrentHashMap<String, Map<String, ReceiveCallback>> callbacks = new ConcurrentHashMap<>();

    public CallbackRegistry() {

    }



}
