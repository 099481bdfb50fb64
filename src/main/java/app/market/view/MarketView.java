/*
 * View contract over a socket-backed market screen. It exposes two request sources and can drop
 * callbacks registered under a client id.
 */
package app.market.view;

import f.d.a.context.lifecycle.AppStateListener;
import app.market.orderbook.NoopListener;
import app.ws.client.WsRequest;

public interface MarketView extends AppStateListener {
    void setListener(NoopListener listener);

    WsRequest getSourceA();
    WsRequest getSourceB();

    // A fresh one-shot request on this view's socket.
    default WsRequest newRequest() {
        // This simply returns getSourceB(), so an implementation needing a distinct object per
        // call must override it.
        return getSourceB();
    }

    void removeClientCallbacks(String clientId);
}
