package app.core.common.market.network.listener;

import app.ws.contract.Subscriber;

/**
 * A page that INetObserverService notifies when the network comes back (see NetChangeObserver).
 */
public interface OnNetWorkStateChangedListener extends Subscriber {
}
