/*
 * Implements send, close and failure socket callbacks with empty bodies, so users can pass it
 * where no reaction is needed.
 */
package app.market.orderbook;

import app.websocket.SocketResult;
import app.websocket.listener.SocketListener;

import okhttp3.Request;

/**
 * {@link SocketListener}的空实现
 */

public class NoopListener implements SocketListener {

    @Override
    public void onSend(Request request, long requestTime) {

    }

    @Override
    public void onClose(SocketResult result) {

    }

    @Override
    public void onFailure(SocketResult result) {

    }
}
