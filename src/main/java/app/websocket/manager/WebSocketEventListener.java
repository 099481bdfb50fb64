/*
 * Handles okhttp WebSocket events for one WebSocketManager and writes the results into its shared
 * fields. onOpen wraps the socket in a WebSocketClient, records the response, cancels
 * reconnection, starts a ping timer and a connection-check timer, and re-sends subscriptions built
 * from the CallbackRegistry keys. Text and binary frames then flow to that client's handleMessage.
 * onFailure records an error result, notifies listeners and closes connections; onClosed drops the
 * connection and request and sets state to -1.
 */
package app.websocket.manager;

import android.text.TextUtils;

import app.common.util.AppUtils;
import app.websocket.SocketResult;
import app.websocket.WebSocketClient;
import app.websocket.callback.ReceiveCallback;
import app.websocket.heartbeat.ConnectionCheckObserver;
import app.websocket.heartbeat.DisposableRegistry;
import app.websocket.heartbeat.ManagerRef;
import app.websocket.heartbeat.PingObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;


import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import okio.Source;

/**
 * [数据获取实现]
 */
public class WebSocketEventListener extends WebSocketListener {


    /**
     * Milliseconds at which the connection attempt began; onOpen subtracts it from the current
     * time to log the setup duration.
     */
    public final Long startTime;
    public final WebSocketManager session;

    /**
     * 初始化
     */
    public WebSocketEventListener(WebSocketManager session, Long startTime) {
        super();
        this.session = session;
        this.startTime = startTime;

    }


    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // 关闭
        AppUtils.logVerbose("XWebSocketManager", "onClosed()=>code：" + code + ", reason：" + reason);
        // Throws NullPointerException before any state change when the manager has no
        // responseHandler.
        Objects.requireNonNull(session.responseHandler);
        // connecting is true only while this teardown runs and is reset to false after connection,
        // request and state are cleared.
        session.connecting = true;
        session.closeConnections();
        session.cancelReconnect();
        session.connection = null;
        session.request = null;
        session.state = -1;
        session.connecting = false;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // 正在关闭
        AppUtils.logVerbose("XWebSocketManager", "onClosing()=>code：" + code + ", reason：" + reason);
    }

    /**
     * Invoked when a web socket has been closed due to an error reading from or writing to the
     * network. Both outgoing and incoming messages may have been lost. No further calls to this
     * listener will be made.
     * <p>
     * web socket 由于读写网络而关闭的时候调用
     * 输出和输入的消息可能会丢失
     * 对本类将不再进行调用
     *
     * @param t        异常信息
     * @param response 响应内
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // 连接失败

        AppUtils.logVerbose("XWebSocketManager", "onFailure()=>exception message：" + (t != null ? t.getMessage() : null) + ", response = " + response);
        // Any exception while recording or reporting the failure is swallowed; state is set to -1
        // again after the block, so it ends at -1 either way.
        try {
            String nHost = null;
            SocketResult.ResultBuilder builder = new SocketResult.ResultBuilder();
            builder.response = response;
            builder.error = t;
            session.lastResponse = new SocketResult(builder);
            // With no response the message is the manager URL and reconnect count, e.g. URL u with
            // count 3 gives "u[3]".
            if (response == null) {
                session.lastResponse.code = 500;
                session.lastResponse.message = String.format("%1$s[%2$d]", session.getUrl(), session.getReconnectCount());
            } else {

                // 取请求的主机名
                if (response.request() != null && response.request().url() != null)
                    nHost = response.request().url().host();
                // Falls back to the manager URL when the response has no request host.
                if (nHost == null)
                    nHost = session.getUrl();
                session.lastResponse.message = String.format("%1$s[%2$d]", nHost, session.getReconnectCount());
            }
            // Every failure ends with code 666, which replaces the 500 set above when there was no
            // response.
            session.lastResponse.code = 666;
            session.setState(-1);
            // 分发消息

            session.responseHandler.onClose(session.lastResponse);
            // 终止
            session.closeConnections();
            // handleResponse gets the same lastResponse that responseHandler.onClose was just
            // given, after closeConnections has run.
            WebSocketManager.handleResponse(session, session.lastResponse);
        } catch (Exception ignored) {
        }

        session.setState(-1);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // 接收数据
        if (bytes != null) {
            String s = null;
            BufferedSource source = null;
            // Binary frames are decoded as text: a leading byte-order mark chooses the charset,
            // otherwise UTF-8 is used. A decoding failure leaves s null, so the frame is dropped.
            try {
                Buffer payload = new Buffer();
                payload.write(bytes);
                source = Okio.buffer((Source) payload);

                Charset charset = Util.bomAwareCharset(source, StandardCharsets.UTF_8);
                s = source.readString(charset);
            } catch (Throwable ex) {
            }
            // Closing happens outside the try so the source is released even when reading failed.
            Util.closeQuietly(source);


            AppUtils.logVerbose("XWebSocketManager", "onMessage()=>text：" + s);
            // Frames that arrive while connection is null, and the literal reply "success", are
            // not dispatched.
            if (session.connection != null && s != null) {
                if (!TextUtils.equals("success", s)) {
                    session.connection.handleMessage(s, session.callbacks);
                }
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        AppUtils.logVerbose("XWebSocketManager", "onMessage()=>text：" + text);
        // Same filter as for binary frames: nothing is dispatched before onOpen sets connection,
        // and "success" is ignored.
        if (session.connection != null && text != null) {
            if (!TextUtils.equals("success", text)) {
                session.connection.handleMessage(text, session.callbacks);
            }
        }
    }

    /**
     * 连接OK 通过返回的客户端
     *
     * @param webSocket
     * @param response
     */
    @Override
    public void onOpen(WebSocket webSocket, final Response response) {
        // 连接开始
        Long aLong = System.currentTimeMillis();

        // The result carries only the handshake response; code and message stay at their defaults.
        SocketResult.ResultBuilder builder = new SocketResult.ResultBuilder();
        builder.response = response;
        session.lastResponse = new SocketResult(builder);
        AppUtils.logVerbose("XWebSocketManager", "WebSocket建立连接耗时：" + (aLong - startTime) + "毫秒");
        WebSocketClient.ClientConfig config = new WebSocketClient.ClientConfig();
        // callOnMain makes MessageDispatcher post callbacks to the main thread when a frame is
        // handled on another thread.
        config.callOnMain = true;
        config.socket = webSocket;
        // Setting connection here is what lets onMessage begin dispatching frames.
        session.connection = new WebSocketClient<>(config, null);
        AppUtils.logVerbose("XWebSocketManager", "onOpen()=>websocket" + session.connection);
        // 分发消息

        WebSocketManager.handleResponse(session, session.lastResponse);
        // ping 取消重连
        session.cancelReconnect();
        DisposableRegistry disposableRegistry = session.disposableRegistry;
        disposableRegistry.cancelTask(291);

        // First ping tick after 3 seconds, then every 7 seconds, observed on the main thread.
        Observable.interval(3, 7, TimeUnit.SECONDS)
                .onTerminateDetach()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PingObserver(disposableRegistry));

        ManagerRef managerRef = session.managerRef;
        // Holding managerRef's lock makes disposing the old check and starting a new one a single
        // step for other code synchronized on the same object.
        synchronized (managerRef) {
            if (managerRef.checkDisposable != null && !managerRef.checkDisposable.isDisposed()) {
                managerRef.checkDisposable.dispose();
            }
            managerRef.checkDisposable = null;

            // Connection check ticks every 30 seconds, the first after 30 seconds, observed on the
            // main thread.
            Observable.interval(30, 30, TimeUnit.SECONDS)
                    .onTerminateDetach()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConnectionCheckObserver(managerRef));

        }
        CallbackRegistry callbacks = session.callbacks;
        WebSocketClient connection = session.connection;
        // Throws if the manager has no CallbackRegistry; the timers above are already running at
        // that point.
        Objects.requireNonNull(callbacks);

        /**
         * 订阅消息
         */
        if (connection != null) {
            // Subscription keys of the form symbol-type are grouped so the quote,
            // order_change_symbols and pos_change_symbols types each go out as one batched
            // message.
            List<String> quoteSymbols = new ArrayList<>();
            List<String> orderChangeSymbols = null;
            List<String> pos_change_symbols = null;
            List<String> singleSymbols = new ArrayList<>();
            Set<String> otherSymbols = new HashSet<>();

            /**订阅集**/
            for (Map<String, ReceiveCallback> callbackMap : callbacks.callbacks.values()) {
                if (callbackMap != null) {

                    /**子订阅集**/
                    for (String key : callbackMap.keySet()) {
                        // Example: "AAA-quote" adds AAA to the quote batch; "AAA-kline-1m" splits
                        // in three and uses only AAA and kline; a key without '-' is skipped.
                        String[] split = key.split("-");
                        if (2 <= split.length) {
                            String symbol = split[0];
                            String type = split[1];
                            if (TextUtils.equals(type, "quote")) {
                                quoteSymbols.add(symbol);
                            } else if (TextUtils.equals(type, "order_change_symbols")) {
                                // These two lists are created only when a matching key appears,
                                // hence the null checks before sending.
                                if (orderChangeSymbols == null) {
                                    orderChangeSymbols = new ArrayList<>();
                                }
                                orderChangeSymbols.add(symbol);
                            } else if (TextUtils.equals(type, "pos_change_symbols")) {
                                if (pos_change_symbols == null) {
                                    pos_change_symbols = new ArrayList<>();
                                }
                                pos_change_symbols.add(symbol);
                            } else {
                                // Any other type gets one message per symbol; clearing and reusing
                                // singleSymbols keeps each built message to this one symbol, and
                                // the Set removes duplicate messages.
                                singleSymbols.clear();
                                singleSymbols.add(symbol);
                                otherSymbols.add(AppUtils.buildActionJson("sub", singleSymbols, type));
                            }
                        }
                    }
                }
            }

            if (!quoteSymbols.isEmpty()) {
                connection.send(AppUtils.buildActionJson("sub", quoteSymbols, "quote"));
            }

            if (orderChangeSymbols != null && !orderChangeSymbols.isEmpty()) {
                connection.send(AppUtils.buildActionJson("sub", orderChangeSymbols, "order_change_symbols"));
            }

            if (pos_change_symbols != null && !pos_change_symbols.isEmpty()) {
                connection.send(AppUtils.buildActionJson("sub", pos_change_symbols, "pos_change_symbols"));
            }

            // Per-symbol messages go out in HashSet iteration order, which is unspecified.
            for (String s : otherSymbols) {
                connection.send(s);
            }
        }

    }

}
