/*
 * Shared state for the pause and resume timers. WebSocketManager starts the timers, StopObserver
 * and ReconnectObserver store their subscriptions here, and cancelTimeout and reset dispose them.
 * retryCount and lastCount are read by ReconnectObserver to decide when to move to the next url.
 */
package app.websocket.heartbeat;

import io.reactivex.disposables.Disposable;

import app.websocket.manager.WebSocketManager;

public class TimerController {
    /**
     * 关闭任务
     */
    public Disposable timeoutDisposable;
    /**
     * 定时重连检查任务
     */
    public Disposable heartbeatDisposable;

    /**
     * 重试次数
     */
    public int retryCount;
    /**
     * 上次记录的重连次数
     */
    public int lastCount;

    public WebSocketManager manager;

    public TimerController(WebSocketManager manager) {
        this.manager = manager;
    }

    public void cancelTimeout() {
        Disposable d = timeoutDisposable;
        if (d != null) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
        timeoutDisposable = null;
    }

    public void reset() {
        Disposable d = heartbeatDisposable;
        if (d != null) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
        heartbeatDisposable = null;
        lastCount = 0;
        retryCount = 0;
    }
}
