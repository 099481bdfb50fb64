/*
 * Application-wide holder for a non-spot OrderbookTypes subscriber, created lazily as a singleton.
 * Its constructor adds it to the application presenter's observer list. Its onBackground and
 * onForeground hooks pause or resume the shared socket client and log an app-switch event with the
 * connection state. Each getSource call returns a new WsRequest bound to the same subscriber.
 */
package app.ws.client;

import app.util2.AppContext;
import f.d.a.context.PresenterHost;
import f.d.a.context.lifecycle.AppStateObserverRegistry;
import app.market.orderbook.NoopListener;
import app.market.view.MarketView;
import app.util3.FragmentUtils;

public class IMManager implements MarketView {
    public static IMManager instance;
    /**
     * Creates the instance on the first call, checking the field again under the class lock.
     */
    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public OrderbookTypes subscriber = new OrderbookTypes(false);

    @Override
    public void setListener(NoopListener listener) {
        // Removes the given listener from the subscriber's broadcaster.
        if (subscriber != null) {
            subscriber.removeListener(listener);
        }
    }

    public IMManager() {
        PresenterHost app = (PresenterHost) AppContext.application;
        AppStateObserverRegistry registry = app.getPresenter().listeners;
        // The contains check keeps this instance from being registered twice.
        if (!registry.observers.contains(this)) {
            registry.observers.add(this);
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
        subscriber.removeSymbols(clientId, null);
    }

    public final void trackSwitch(String tag, boolean isConnected) {
        // The event text joins the tag, "ws-" and the state, for example "backgroundws-false".
        FragmentUtils.getInstance().logEvent("biz", FragmentUtils.buildEvent("switch_app", tag + "ws-" + isConnected));
    }

    @Override
    public void onBackground() {
        if (subscriber != null && subscriber.client != null) {
            subscriber.client.pause();
        }
        trackSwitch("background", subscriber != null && subscriber.client != null && subscriber.client.isConnected());
    }

    @Override
    public void onForeground() {
        if (subscriber != null && subscriber.client != null) {
            subscriber.client.resume();
        }
        trackSwitch("foreground", subscriber != null && subscriber.client != null && subscriber.client.isConnected());
    }
}
