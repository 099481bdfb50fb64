/*
 * Reconnect watchdog driven by the 3-second interval that resume starts. On each tick, if the
 * manager's state is negative or it has no socket, it reconnects using ApiPaths.URLS. Once the
 * manager reports connected, it calls reset on the TimerController, which disposes this
 * subscription and zeroes the counters.
 */
package app.websocket.heartbeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.network.ApiPaths;
import app.websocket.manager.WebSocketManager;
import app.websocket.WebSocketClient;

public class ReconnectObserver implements Observer {
    public final TimerController controller;

    public ReconnectObserver(TimerController timerController) {
        controller = timerController;
    }

    @Override
    public void onSubscribe(Disposable d) {
        controller.heartbeatDisposable = d;
    }

    @Override
    public void onNext(Object o) {
        WebSocketManager manager = controller.manager;
        if (manager != null) {
            boolean need2Chnage = false;
            // 状态异常时需要重连
            need2Chnage = manager.getState() < 0;
            if (!need2Chnage) {
                // 连接为空时也需要重连
                WebSocketClient reference = manager.connection;
                need2Chnage = null == reference || reference.socket == null;
            }
            if (need2Chnage) {
                // 重连次数没有变化时，手动切换到下一个地址
                if (2 <= ++controller.retryCount && controller.lastCount == manager.getReconnectCount()) {
                    int count = ++controller.lastCount;
                    synchronized (manager) {
                        manager.reconnectCount = count;
                    }
                }
                manager.setUrls(ApiPaths.URLS).connect();
                controller.lastCount = manager.getReconnectCount();
            }

            // connect only starts opening the socket, so this reset usually happens on a later
            // tick, once state is 1.
            if (manager.isConnected()) {
                controller.reset();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        controller.reset();
    }

    @Override
    public void onComplete() {}
}
