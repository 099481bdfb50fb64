/*
 * Routes one incoming payload to every callback registered under its id, across all inner maps of
 * CallbackRegistry. Each matching callback parses the text itself, and a result is delivered only
 * when it has error 0 and non-null data.
 */
package app.websocket;

import android.os.Looper;

import app.common.util.AppUtils;
import app.websocket.callback.ReceiveCallback;
import app.websocket.manager.CallbackRegistry;

import com.zentatix.net.ws.XWebSocketReceiver;

import java.util.Map;
import java.util.Objects;

/**
 * [用于解析和派发消息]
 */
public final class MessageDispatcher {
    public final CallbackRegistry callbacks;
    public final WebSocketClient client;

    public MessageDispatcher(WebSocketClient client, CallbackRegistry callbacks) {
        this.client = client;
        this.callbacks = callbacks;
    }

    /**
     * 消息分发
     *
     * @param id   回调id
     * @param text 回调内容
     */
    public final void dispatch(String id, String text) {
        WebSocketClient.DispatchTask dispatchTask;
        // Fails before any work if the dispatcher was built without a client.
        Objects.requireNonNull(client);
        MessageArgs args = new MessageArgs(client, text, id);
        WebSocketClient client;

        // An id registered in several inner maps reaches each of those callbacks, and each one
        // parses the payload separately.
        for (Map<String, ReceiveCallback> callbackMap : callbacks.callbacks.values()) {
            if (callbackMap != null) {
                ReceiveCallback receiver;
                if ((receiver = callbackMap.get(id)) != null) {
                    // 数据解析
                    client = args.client;
                    String msg = args.message;
                    String key = args.key;
                    Objects.requireNonNull(client);
                    long l = System.currentTimeMillis();

                    XWebSocketReceiver rev = receiver.parse(msg);

                    long t = System.currentTimeMillis();
                    AppUtils.logVerbose("XWebSocket", "协议解析耗时：" + (t - l) + "毫秒");
                    // A null result, a non-zero error or null data drops the message for this
                    // callback only.
                    if (rev != null && rev.error == 0 && rev.data != null) {
                        // 回调到主线程中
                        if (client.callOnMain && Looper.myLooper() != Looper.getMainLooper()) {
                            dispatchTask = client.new DispatchTask(receiver, key, rev.data);
                            client.handler.post(dispatchTask);

                        } else {
                            receiver.onReceive(key, rev.data);
                        }
                    }
                }
            }
        }
    }
}
