/*
 * Reconnects the WebSocketManager held by a DisposableRegistry on every value the subscribed
 * Observable emits, and stores its own subscription in that registry under key 292 so it can be
 * cancelled there. A set listener supplies the addresses; otherwise ApiPaths.DEFAULT_URLS is used.
 * A missing session or an error cancels the subscription.
 */
package app.websocket;

import app.network.ApiPaths;
import app.websocket.listener.MessageMarker;
import app.websocket.manager.WebSocketManager;
import app.ws.client.BaseWsTarget;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * [定时重连监听]
 */
public class CommandObserver implements Observer {
    public final DisposableRegistry registry;

    public CommandObserver(DisposableRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // put replaces any earlier entry under 292, so cancelCommand(292) reaches only the newest
        // subscription.
        registry.disposables.put(292, disposable);
    }

    @Override
    public void onNext(Object o) {

        Long time = (Long) o;
        WebSocketManager session = registry.session;
        if (session != null) {
            MessageMarker listener = session.getListener();
            if (listener != null) {
                // 使用监听者提供的地址重新连接
                BaseWsTarget client = ((BaseWsTarget) listener);
                WebSocketManager wsClient = client.client;

                if (wsClient != null) {
                    // The listener must be a BaseWsTarget or the cast above throws; its topics
                    // become the URLs of its own client, and a null client means no reconnect on
                    // this tick.
                    wsClient.setUrls(client.getTopics());
                    wsClient.connect();
                }
            } else {
                // 使用默认地址重新连接
                session.setUrls(ApiPaths.DEFAULT_URLS);
                session.connect();
            }
        } else {
            registry.cancelCommand(292);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        registry.cancelCommand(292);
    }

    @Override
    public void onComplete() {

    }
}
