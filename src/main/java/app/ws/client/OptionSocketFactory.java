/*
 * Lazily created singleton that wraps a spot OrderbookTypes subscriber, which owns its own socket
 * client instead of the shared one. The requests it hands out are new WsRequest objects bound to
 * that subscriber. removeClientCallbacks drops everything stored for a client id. The background
 * and foreground hooks pause and resume the client without logging.
 */
package app.ws.client;

import app.market.orderbook.NoopListener;
import app.market.view.MarketView;

public class OptionSocketFactory implements MarketView {

    public static OptionSocketFactory instance;

    public static OptionSocketFactory getInstance() {
        if (instance == null) {
            synchronized (OptionSocketFactory.class) {
                if (instance == null) {
                    instance = new OptionSocketFactory();
                }
            }
        }
        return instance;
    }

    public OrderbookTypes subscriber = new OrderbookTypes(true);

    @Override
    public void setListener(NoopListener listener) {
        if (subscriber != null) {
            subscriber.removeListener(listener);
        }
    }

    @Override
    public WsRequest getSourceA() {
        return getSourceB();
    }

    @Override
    public WsRequest getSourceB() {
        return new WsRequest(subscriber);
    }


    @Override
    public void removeClientCallbacks(String clientId) {
        // A null topic list makes removeSymbols remove the whole callback map for this id.
        subscriber.removeSymbols(clientId, null);
    }

    @Override
    public void onBackground() {
        if (subscriber != null && subscriber.client != null) {
            subscriber.client.pause();
        }
    }

    @Override
    public void onForeground() {
        if (subscriber != null && subscriber.client != null) {
            subscriber.client.resume();
        }
    }
}
