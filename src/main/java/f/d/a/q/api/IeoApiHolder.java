/*
 * Creates an IeoApi implementation through ServiceFactory whenever a holder is constructed.
 */
package f.d.a.q.api;

import app.network.ServiceFactory;

public class IeoApiHolder {
    public IeoApi api = ServiceFactory.create(IeoApi.class);
}
