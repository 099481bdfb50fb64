/*
 * Keeps RxJava subscriptions under integer codes for a WebSocketManager, so a task started in one
 * place can be cancelled by its code somewhere else.
 */
package app.websocket.heartbeat;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import app.websocket.manager.WebSocketManager;

/**
 * 用于取消对应的任务
 */
public class DisposableRegistry {
    /**
     * 心跳计时任务
     */
    public ArrayMap<Integer, Disposable> disposables = new ArrayMap<>();
    public WebSocketManager manager;

    public DisposableRegistry(WebSocketManager webSocketManager) {
        this.manager = webSocketManager;
    }

    /**
     * 根据编码关闭对应的任务
     */
    public void cancelTask(@NonNull int code) {
        // The entry is removed before it is disposed, so a repeated cancel with the same code does
        // nothing, and an absent code does nothing either.
        Disposable disposable = disposables.remove(code);
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
