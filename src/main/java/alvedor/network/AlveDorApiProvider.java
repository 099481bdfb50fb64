package alvedor.network;

import app.network.ServiceFactory;

/**
 * Holds one Retrofit-backed AlveDorApi, built once per provider instance.
 */
public class AlveDorApiProvider {
    public AlveDorApi api = ServiceFactory.create(AlveDorApi.class);
}
