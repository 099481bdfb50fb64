/*
 * Forwards each SocketListener event to every registered listener in list order.
 */
package app.websocket.manager;

import app.websocket.SocketResult;
import app.websocket.listener.SocketListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * [广播消息]
 */
public class ListenerBroadcaster implements SocketListener {

    public List<SocketListener> listeners = new ArrayList<>();

    @Override
    public void onFailure(SocketResult socketResult) {

        // onFailure and onClose iterate while holding the list's monitor, so changes made under
        // that same lock cannot interleave with them; onSend iterates without it.
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onFailure(socketResult);
            }
        }
    }

    @Override
    public void onSend(Request request, long duration) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onSend(request, duration);
        }
    }

    @Override
    public void onClose(SocketResult socketResult) {

        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onClose(socketResult);
            }
        }
    }
}
