/*
 * Router-resolvable service exposing a single onNetworkChanged callback that receives a
 * LifecycleContext and a websocket Subscriber.
 */
package com.zentatix.android.market.api2.i;

import com.zentatix.android.router.template.IProvider;

import f.d.a.context.LifecycleContext;
import app.ws.contract.Subscriber;

public interface INetObserverService extends IProvider {

    void onNetworkChanged(LifecycleContext context, Subscriber subscriber);
}
