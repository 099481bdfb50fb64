/*
 * Periodic connection check: on each emission it takes the manager from the shared ManagerRef and,
 * if that manager reports itself connected and active, inspects the live OkHttp socket by
 * reflection. It calls reconnect when the socket is missing or looks dead. The subscription is
 * kept in ManagerRef.checkDisposable so that onError can dispose it and clear the slot.
 */
package app.websocket.heartbeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import okhttp3.WebSocket;

import app.websocket.WebSocketClient;
import app.websocket.manager.WebSocketManager;

public class ConnectionCheckObserver implements Observer {
    public final ManagerRef ref;

    public ConnectionCheckObserver(ManagerRef managerRef) {
        ref = managerRef;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the shared ManagerRef so that onError, or any other holder of that ref, can
        // stop this check.
        ref.checkDisposable = d;
    }

    @Override
    public void onError(Throwable e) {
        Disposable d = ref.checkDisposable;
        if (d != null) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
        ref.checkDisposable = null;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onNext(Object o) {
        boolean connected = false;
        WebSocketManager manager = ref.manager;
        if (manager != null && manager.isConnected() && manager.active) {
            WebSocket realWebSocket = null;
            WebSocketClient reference = manager.connection;
            if (reference != null && reference.socket != null) {
                realWebSocket = reference.socket;
            }
            if (realWebSocket == null) {
                manager.reconnect();
            } else {
                // Reads private fields of the socket's runtime class. If a field is not declared
                // there, the exception is caught and connected stays false, so no reconnect
                // happens.
                Class cls = realWebSocket.getClass();
                try {
                    // 检查连接是否失败，或者数据流是否已经关闭
                    Field field = cls.getDeclaredField("failed");
                    field.setAccessible(true);
                    // connected becomes true when the failed flag is set, or when that flag is
                    // clear but streams is null; a true value triggers the reconnect below.
                    connected = field.getBoolean(realWebSocket);
                    if(!connected) {
                        field = cls.getDeclaredField("streams");
                        field.setAccessible(true);
                        connected = field.get(realWebSocket) == null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (connected) {
                    ref.manager.reconnect();
                }
            }
        }
    }


}
