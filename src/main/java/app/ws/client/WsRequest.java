/*
 * One subscription request, made of a WsData frame, the target that sends it, an optional listener
 * and some flags. Each send method hands the request to its target's handleRequest and then clears
 * the target and listener. A request therefore goes out once, and later calls do nothing.
 */
package app.ws.client;

import com.zentatix.android.market.api2.subscribe.wrapper.WsData;

import app.market.orderbook.OrderbookReceiver;
import app.market.orderbook.SuccessCallback;
import app.market.orderbook.ValueReceiver;
import app.websocket.callback.ReceiveCallback;
import app.websocket.listener.SocketListener;

public class WsRequest {

    public WsTarget target;

    public String requestId;

    public WsData data;
    // Callers name the same subscription frame body or params as well.
    public WsData body;
    public WsData params;

    public SocketListener listener;

    public boolean isAuth;
    public boolean useSymbols;

    public String tag;


    public WsRequest(OrderbookTypes target) {
        this.target = target;
        this.data = new WsData();
        this.body = data;
        this.params = data;
        this.isAuth = false;
    }

    public void deliver(ReceiveCallback callback) {
        if (target != null) {
            ((BaseWsTarget) target).handleRequest(this, callback);
            // Clearing the target makes any later send call on this request a no-op.
            this.listener = null;
            this.target = null;
        }
    }

    public void sendWithMeta(SuccessCallback callback){
        if (target != null) {
            ((OrderbookTypes) target).handleRequest(this, new OrderbookReceiver(false, isAuth, tag, callback));
            this.listener = null;
            this.target = null;
        }
    }

    public void send(ReceiveCallback callback) {
        if (target != null) {
            ((OrderbookTypes) target).handleRequest(this, callback);
            this.listener = null;
            this.target = null;
        }
    }


}
