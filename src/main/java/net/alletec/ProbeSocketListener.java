/*
 * Keeps the handshake Response from onOpen so SocketResponseUnwrapper can read it after the delay;
 * onClosed and onFailure leave it unset.
 */
package net.alletec;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class ProbeSocketListener extends WebSocketListener {

    /**
     * Written on OkHttp's WebSocket thread and read later by the delayed probe chain.
     */
    public Response response;

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        this.response = response;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
    }
}
