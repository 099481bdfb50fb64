/*
 * Pairs a WebSocketManager with its SocketSession and hands callbacks to the manager's
 * MessageSender, passing itself along.
 */
package app.websocket.handler;

import app.websocket.SocketSession;
import app.websocket.callback.ReceiveCallback;
import app.websocket.manager.WebSocketManager;
import app.websocket.send.MessageSender;

public class ResponseHandler {
    public WebSocketManager connection;
    public SocketSession config;

    public ResponseHandler(WebSocketManager connection, SocketSession config) {
        this.connection = connection;
        this.config = config;
    }

    /**
     * synchronized serializes deliver calls on one handler; with no connection or no sender the
     * callback is dropped.
     */
    public synchronized void deliver(ReceiveCallback callback) {
        if (connection != null) {
            MessageSender sender = connection.getSender();
            if (sender != null) {
                sender.send(this, callback);
            }
        }
    }
}
