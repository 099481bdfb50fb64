/*
 * Heartbeat sender: on each emission it sends the text "ping" over the manager's socket while the
 * manager is connected. When the manager is not connected, or has no socket, it stops itself by
 * cancelling its own subscription, which the registry holds under code 291. In the no-socket case
 * it calls reconnect first. With no manager, nothing happens.
 */
package app.websocket.heartbeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.websocket.WebSocketClient;
import app.websocket.manager.WebSocketManager;

public class PingObserver implements Observer {

    public final DisposableRegistry registry;

    public PingObserver(DisposableRegistry disposableRegistry) {
        registry = disposableRegistry;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Code 291 is the key that cancelTask uses below to stop this same subscription.
        registry.disposables.put(291, d);
    }

    @Override
    public void onError(Throwable e) {
        registry.cancelTask(291);
    }

    @Override
    public void onComplete() {}

    @Override
    public void onNext(Object o) {
        WebSocketManager manager = registry.manager;
        if (manager != null) {
            if (!manager.isConnected()) { //未连接
                registry.cancelTask(291);
            } else {
                WebSocketManager manager1 = registry.manager;
                WebSocketClient reference = manager1.connection;
                if(reference == null  || reference.socket == null) {
                    // 可能已经掉线，需要重连
                    manager1.reconnect();
                    registry.cancelTask(291);
                }else {
                    reference.socket.send("ping");
                }
            }
        }
    }
}
