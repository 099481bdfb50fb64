/*
 * Shared holder that ties a connection-check subscription to its WebSocketManager;
 * ConnectionCheckObserver writes and clears the subscription slot.
 */
package app.websocket.heartbeat;

import io.reactivex.disposables.Disposable;

public class ManagerRef {
    /**
     * 连接检查任务
     */
    public Disposable checkDisposable;
    public app.websocket.manager.WebSocketManager manager;

    public ManagerRef(app.websocket.manager.WebSocketManager manager) {
        this.manager = manager;
    }
}
