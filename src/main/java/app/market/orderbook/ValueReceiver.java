/*
 * Narrows ReceiveCallback so subclasses see only the payload; the sender id is dropped.
 */
package app.market.orderbook;

import app.websocket.callback.ReceiveCallback;

public abstract class ValueReceiver<T> extends ReceiveCallback<T> {
    public abstract void onValue(T data);

    @Override
    public void onReceive(String from, T data) {
        onValue(data);
    }
}
