/*
 * Builds one HomepageApi through ServiceFactory when the holder is created.
 */
package app.home.api;

import app.network.ServiceFactory;

public class HomepageApiHolder {
    public HomepageApi api = ServiceFactory.create(HomepageApi.class);
}
