/*
 * Owns one WebSocket connection: connect picks a url from urls by reconnectCount, builds an OkHttp
 * request and opens the socket with a WebSocketEventListener. handleResponse turns the handshake
 * code into state and schedules retries. state is -1 when idle or disconnected, 2 while a socket
 * is being opened, 1 after a 101 handshake and -2 after a failed one. Each retry advances
 * reconnectCount, so the next connect rotates to another url. pause and resume drive a 60-second
 * stop timer and a 3-second reconnect watchdog through TimerController, and Builder hands out
 * either a shared instance or a new one.
 */
package app.websocket.manager;

import android.text.TextUtils;

import app.common.util.AppUtils;
import app.websocket.CommandObserver;
import app.websocket.SocketResult;
import app.websocket.WebSocketClient;
import app.websocket.heartbeat.DisposableRegistry;
import app.websocket.heartbeat.ManagerRef;
import app.websocket.heartbeat.ReconnectObserver;
import app.websocket.heartbeat.StopObserver;
import app.websocket.heartbeat.TimerController;
import app.websocket.listener.MessageMarker;
import app.websocket.send.MessageSender;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WebSocket框架的主要实现的管理类
 * 管理websocket的生命周期
 */
public class WebSocketManager<T> {
    private static final String TAG = "XWebSocketManager";
    /**
     * Address chosen by the latest connect call that got past the list check.
     */
    public String url;
    /**
     * Candidate addresses. The constructor sets this to null, so connect returns early until
     * setUrls fills it.
     */
    public List<String> urls = new ArrayList<>();
    public OkHttpClient client;
    public Request request;
    /**
     * 当前websocket的连接
     */
    public WebSocketClient connection;

    public SocketResult lastResponse;
    /**
     * 是否活跃
     */
    public boolean active = true;

    /**
     * 当前连接的状态
     */
    public int state = -1;
    /**
     * 记录当前重连次数
     */
    public int reconnectCount;

    public ListenerBroadcaster responseHandler = new ListenerBroadcaster();

    public MessageMarker messageMarker;
    /**
     * 回调注册
     */
    public CallbackRegistry callbacks = new CallbackRegistry();

    /** 标记当前是否正在断开连接，此时不自动重连 */
    public boolean connecting;
    /** 连接失败后，是否需要重连，默认为true，手动关闭为false */
    public boolean shouldReconnect = true;

    /**
     * 发送消息
     */
    public MessageSender sender = new MessageSender();

    /**
     * 定时任务调度
     */
    public app.websocket.DisposableRegistry taskScheduler = new app.websocket.DisposableRegistry(this);
    /**
     * Heartbeat-package registry, the type in which PingObserver stores its code 291 task;
     * taskScheduler is a different class.
     */
    public DisposableRegistry disposableRegistry = new DisposableRegistry(this);

    public TimerController timerController = new TimerController(this);
    public ManagerRef managerRef = new ManagerRef(this);
    //单例
    public static WebSocketManager instance;

    public static class SingletonHolder {
        /**
         * Built through obtain(true), so it is the same object as the static instance field.
         */
        public static WebSocketManager instance = new Builder().obtain(true);
    }

    /**
     * 构造函数,供Builder实例化WebSocketManager
     */
    public WebSocketManager(Builder builder) {
        // The builder carries no settings; urls, client and request start null and are filled by
        // setUrls and connect.
        Objects.requireNonNull(builder);
        this.request = null;
        this.shouldReconnect = true;
        this.client = null;
        this.urls = null;
    }

    public WebSocketManager connect() {
        // Calling connect turns automatic reconnect back on after disconnect has turned it off.
        connecting = false;
        shouldReconnect = true;
        int state = this.getState();
        // 如果正在连接或者已经连接，不需要在连接
        if (state == 1 || state == 2) {
            return this;
        }
        // State is set to 2 before the url checks and restored if the list is empty or the url
        // is bad, so later connect calls can try again.
        setState(2);
        if (urls == null || urls.size() == 0) {
            setState(state);
            return this;
        }
        // Rotates through the list: with 3 urls, a reconnectCount of 4 gives index 1. A negative
        // count gives a negative remainder, which the next check maps to 0.
        int currentIndex = reconnectCount % urls.size();
        if (currentIndex >= urls.size() || currentIndex < 0) {
            currentIndex = 0;
        }
        url = urls.get(currentIndex);
        if (TextUtils.isEmpty(url) || !(url.startsWith("ws://") || url.startsWith("wss://"))) {
            setState(state);
            return this;
        }

        // The client is created once and reused by later connects. It has a 7-second call timeout
        // and allows at most 10 concurrent requests per host.
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .callTimeout(7, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            client = builder.build();
            client.dispatcher().setMaxRequestsPerHost(10);
        }

        String token = null;
        if (!TextUtils.isEmpty(token)) {
            Request.Builder builder = new Request.Builder();
            Map<String, String> headers = new LinkedHashMap<>();
            Headers.Builder headerBuilder = new Headers.Builder();
            builder.url(url);
            headers.put("X-WS-Token", token);
            if (!headers.isEmpty()){
                Iterator iterator = headers.keySet().iterator();
                while(iterator.hasNext()) {
                     Object key = iterator.next();
                    headerBuilder.add((String) key, headers.get(key).toString());
                }
                builder.headers(headerBuilder.build());
            }
            this.request = builder.build();
        } else {
            Request.Builder builder = new Request.Builder();
            Map<String, String> headers = new LinkedHashMap<>();
            Headers.Builder headerBuilder = new Headers.Builder();
            builder.url(url);
            if (!headers.isEmpty()){
                Iterator iterator = headers.keySet().iterator();
                while(iterator.hasNext()) {
                    Object key = iterator.next();
                    headerBuilder.add((String) key, headers.get(key).toString());
                }
                builder.headers(headerBuilder.build());
            }
            this.request = builder.build();
        }
        //记录连接开始时间
        Long st = System.currentTimeMillis();
        AppUtils.logVerbose(TAG, "connect start time: " + st);
        //发送消息前的监听
        responseHandler.onSend(request, System.currentTimeMillis());
        AppUtils.logVerbose(TAG, "current connect uri = " + url);
        // Opening is asynchronous and connect returns before the socket exists. state stays 2
        // until setState is called again, for example by handleResponse.
        client.newWebSocket(request, new WebSocketEventListener(this, st));
        return this;
    }

    /**
     * Queues one connect attempt after delay milliseconds, unless reconnecting is disabled or a
     * disconnect is in progress. Each call advances reconnectCount, wrapping to 0 after 1000, so
     * the next connect uses the next url.
     */
    public final synchronized void scheduleReconnect(long delay) {
        AppUtils.logVerbose(TAG, "preReconn()");
        if (!shouldReconnect | connecting) {
            return;
        }
        if (connection != null) {
            connection = null;
        }
        if (1000 < ++reconnectCount) {
            reconnectCount = 0;
        }
        AppUtils.logVerbose(TAG, "retry reconnetCount = " + reconnectCount);
        Objects.requireNonNull(responseHandler);
        if (taskScheduler != null) {
            // Any task held under code 292, the same code cancelReconnect clears, is cancelled
            // before a new timer is started.
            taskScheduler.cancelCommand(292);
            Observable.timer(delay, TimeUnit.MILLISECONDS).onTerminateDetach().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CommandObserver(taskScheduler));
        }
    }

    public final void cancelReconnect() {
        if (taskScheduler != null) {
            taskScheduler.cancelCommand(292);
        }
    }

    /**
     * Marks the manager inactive and replaces any pending stop timer with a new 60-second one
     * whose StopObserver disconnects. resume cancels it if called before then.
     */
    public void pause() {
        active = false;
        if (timerController != null) {
            timerController.cancelTimeout();
            Observable.timer(60L, TimeUnit.SECONDS).onTerminateDetach().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new StopObserver(timerController));
        }
    }

    /**
     * Cancels the pending stop, connects and restarts the 3-second watchdog. reset runs before the
     * new subscription because onSubscribe stores it in heartbeatDisposable, and a later reset
     * would dispose it.
     */
    public void resume() {
        active = true;
        if (timerController != null) {
            timerController.cancelTimeout();
        }
        shouldReconnect = true;
        connect();
        if (timerController != null) {
            timerController.reset();
            Observable.interval(3, 3, TimeUnit.SECONDS).onTerminateDetach().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReconnectObserver(timerController));
        }
    }

    /**
     * 主动重连
     */
    public synchronized void reconnect() {
        // disconnect sets shouldReconnect to false, so it is set back to true before
        // scheduleReconnect is called.
        disconnect();
        shouldReconnect = true;
        // disconnect has already set state to -1, so the connect queued one second later can
        // proceed; reconnectCount is advanced, so the next url in the list is tried.
        scheduleReconnect(1000L);
    }

    /**
     * Tears down the connection and blocks automatic retries. shouldReconnect stays false until
     * connect, resume or reconnect sets it again. connecting is true only while this method runs,
     * so scheduleReconnect returns early during the teardown.
     */
    public void disconnect() {
        //手动关闭连接的时候不需要自动重连
        connecting = true;
        shouldReconnect = false;
        cancelReconnect();
        if (connection != null && connection.socket != null) {
            connection.socket.cancel();
        }
        connection = null;
        request = null;
        // State -1 lets the next connect proceed, because connect stops early only on states 1 and
        // 2.
        state = -1;
        connecting = false;
    }

    /**
     * Cancels every call on the client's dispatcher, then asks the socket to close with code 1000
     * and, if that is not accepted, with 1001. It leaves connection, state and the client itself
     * unchanged.
     */
    public final void closeConnections() {
        if (client != null){
            client.dispatcher().cancelAll();
        }
        if (connection != null) {
            if (connection.socket != null && !connection.socket.close(1000, "close normal"))
                if (connection.socket != null) {
                    connection.socket.close(1001, "close going away");
                }
        }
    }

    /**
     * 根据握手响应码更新连接状态，失败时安排重连
     */
    public static void handleResponse(WebSocketManager manager, SocketResult result) {
        Objects.requireNonNull(manager);
        // A null result is ignored, while a null response counts as a failed handshake and is
        // retried after 3 seconds.
        if (result == null) {
            return;
        }
        Response response = result.response;
        if (response == null) {
            manager.setState(-2);
            synchronized (manager) {
                manager.scheduleReconnect(3000L);
            }
        } else {
            switch (response.code()) {
                // Only 101 sets state 1; the result's message carries the reconnect count as text,
                // for example "3".
                case 101://切换协议,连接成功
                    manager.setState(1);
                    result.code = 101;
                    result.message = "" + manager.getReconnectCount();
                    manager.responseHandler.onFailure(result);
                    break;
                case 401:
                    manager.setState(-2);
                    result.code = 401;
                    manager.responseHandler.onClose(result);
                    synchronized (manager) {
                        manager.scheduleReconnect(3000L);
                    }
                    break;
                // Any code other than 101 and 401 is reported as 500 and, like 401, is retried
                // after 3 seconds.
                default:
                    manager.setState(-2);
                    result.code = 500;
                    manager.responseHandler.onClose(result);
                    synchronized (manager) {
                        manager.scheduleReconnect(3000L);
                    }
                    break;
            }
        }
    }

    /**
     * 获取当前的地址
     */
    public synchronized String getUrl() {
        return url;
    }

    public MessageMarker getListener() {
        return messageMarker;
    }

    public MessageSender getSender() {
        return sender;
    }

    /**
     * 获取当前websocket状态
     */
    public synchronized int getState() {
        return state;
    }

    public synchronized int getReconnectCount() {
        return reconnectCount;
    }

    /**
     * 获取当前连接状态
     */
    public synchronized boolean isConnected() {
        return state == 1;
    }

    /**
     * 清空urls,重新编排
     */
    public WebSocketManager setUrls(List<String> urls) {
        // Clears the existing list in place and copies the given urls into it; a null argument
        // throws from addAll.
        if (this.urls == null) {
            this.urls = new ArrayList<>();
        } else {
            this.urls.clear();
        }
        this.urls.addAll(urls);
        return this;
    }

    /**
     * 更新当前状态，
     */
    public synchronized void setState(int state) {
        this.state = state;
    }
    /**
     * 构造器
     */
    public static final class Builder {

        /**
         * With singleMode true, it returns the shared instance. That instance is created once
         * under a class lock, with a second null check, so concurrent callers get the same object.
         * Otherwise each call returns a new manager.
         */
        public WebSocketManager obtain(boolean singleMode) {
            WebSocketManager result = null;
            if (singleMode) {
                if (instance == null) {
                    synchronized (WebSocketManager.class) {
                        if (instance == null) {
                            instance = new WebSocketManager(this);
                        }
                    }
                }
                result = instance;
            } else
                result = new WebSocketManager(this);
            return result;
        }
    }
}
