/*
 * Creates a MiningApi implementation through ServiceFactory whenever a holder is constructed.
 */
package f.d.a.q.api;

import app.network.ServiceFactory;

public class MiningApiHolder {
    public MiningApi api = ServiceFactory.create(MiningApi.class);
}
