/*
 * Maps integer ids to subscriptions and keeps the WebSocketManager those subscriptions act on;
 * observers store their Disposable here and cancel it by id.
 */
package app.websocket;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import app.websocket.manager.WebSocketManager;

import io.reactivex.disposables.Disposable;

/**
 * [用于控制可用的订阅]
 */
public class DisposableRegistry {
    public ArrayMap<Integer, Disposable> disposables = new ArrayMap<>();
    public WebSocketManager session;

    public DisposableRegistry(WebSocketManager session) {
        this.session = session;
    }

    /**
     * 取消临时命令
     *
     * @param taskId 命令id
     */
    public final void cancelCommand(@NonNull int taskId) {
        // Removing first makes an unknown or already cancelled id a no-op.
        Disposable disposable = disposables.remove(Integer.valueOf(taskId));
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


}
