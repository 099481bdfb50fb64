/*
 * Builds its PushApi proxy once, through ServiceFactory, when constructed.
 */
package app.push;

import app.network.ServiceFactory;

public class PushApiClient {

    public PushApi service;

    public PushApiClient() {
        service = ServiceFactory.create(PushApi.class);
    }
}
