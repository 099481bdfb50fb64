package com.zentatix.android.market.service;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.zentatix.android.market.api2.i.INetObserverService;
import com.zentatix.android.market.ws.support.NetChangeObserver;
import com.zentatix.android.router.annotation.Router;

import f.d.a.context.LifecycleContext;
import app.ws.contract.Subscriber;

/**
 * Router-registered service that links network change listeners to a lifecycle.
 */
@Router(path = "/market/netservice")
public class INetObserverServiceImpl implements INetObserverService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void onNetworkChanged(final LifecycleContext lc, final Subscriber listener) {
        NetChangeObserver observer = NetChangeObserver.instance;
        // The observer is registered globally before any lifecycle check, and is unregistered
        // again when the return below is taken.
        NetChangeObserver.NetworkOfLifecycleBoundObserver lifecycle = observer.new NetworkOfLifecycleBoundObserver(listener);
        observer.observers.add(lifecycle);

        Lifecycle l = lc.getLifecycle();
        // A null or destroyed lifecycle cannot take observers, so no lifecycle binding is made.
        if (l == null || l.getCurrentState() == Lifecycle.State.DESTROYED) {
            // Observer can't be attached to a destroyed lifecycle
            observer.observers.remove(lifecycle);
            return;
        }

        // Keeps the lifecycle on the observer before adding it, so the observer can reach the
        // lifecycle it is bound to.
        lifecycle.lifecycle = l;
        l.addObserver(lifecycle);
    }
}
