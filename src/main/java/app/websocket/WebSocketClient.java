/*
 * Wraps one open okhttp WebSocket: handleMessage splits each incoming text into an id and payload
 * and hands them to a MessageDispatcher over the given CallbackRegistry, and send writes outgoing
 * text. The constructor binds a Handler to the main looper so DispatchTask can run callbacks
 * there.
 */
package app.websocket;

import android.os.Handler;
import android.os.Looper;

import app.common.util.AppUtils;
import app.websocket.callback.ReceiveCallback;
import app.websocket.manager.CallbackRegistry;

import com.alibaba.fastjson.JSON;
import com.zentatix.net.ws.zentatix.BWReceiveData;

import okhttp3.WebSocket;

/**
 * [消息接收处理]
 */
public class WebSocketClient<T2> {

    public WebSocket socket;
    public Handler handler;
    public boolean callOnMain;

    /**
     * The request argument is not stored; T2 only types the payload DispatchTask accepts.
     */
    public WebSocketClient(ClientConfig clientConfig, T2 request) {
        this.socket = clientConfig.socket;
        this.callOnMain = clientConfig.callOnMain;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 消息处理
     *
     * @param text      消息内容
     * @param callbacks 订阅消息
     */
    public void handleMessage(String text, CallbackRegistry callbacks) {

        if (text == null) return;

        MessageDispatcher dispatcher = new MessageDispatcher(this, callbacks);
        // "id=payload" is split at the first '=' and dispatched directly. Messages starting
        // with '{' are handled as JSON below.
        String[] split = text.split("=", 2);

        // Example: "7=abc" dispatches id "7" with payload "abc". Text starting with "{" goes to
        // the JSON branch even if it holds '=', and text with neither '=' nor '{' is ignored.
        if (split != null && split.length == 2 && !text.trim().startsWith("{")) {
            dispatcher.dispatch(split[0], split[1]);

        } else if (text.contains("{")) {
            // The parsed id and data fields become the dispatch arguments; a null parse result
            // dispatches nothing.
            BWReceiveData bwReceiveData = JSON.parseObject(text, BWReceiveData.class);
            if (bwReceiveData != null) {
                dispatcher.dispatch(bwReceiveData.getId(), bwReceiveData.data);

            }

        }
    }

    /**
     * 发送消息
     *
     * @param text 发送内容
     */
    public void send(String text) {

        // A null text or socket drops the message without a log entry.
        if (text != null && socket != null) {
            socket.send(text);
            AppUtils.logVerbose("XWebSocket-cmd", " >>>>>：" + text);
        }
    }

    public static class ClientConfig {

        public WebSocket socket;
        public boolean callOnMain;

    }
    /**
     * Runs one callback with its parsed payload on the handler's thread; a null callback or
     * payload makes run a no-op.
     */
    public class DispatchTask implements Runnable {
        public ReceiveCallback callback;
        public String key;
        public Object client;

        public DispatchTask(ReceiveCallback callback, String key, T2 client) {
            this.callback = callback;
            this.key = key;
            this.client = client;
        }

        @Override
        public void run() {
            if (callback != null && client != null) {
                callback.onReceive(key, client);
            }
        }
    }
}
