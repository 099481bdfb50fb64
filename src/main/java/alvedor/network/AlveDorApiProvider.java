package alvedor.network;

import mobile.core.network.http.ServiceFactory;

/**
 * Holds one Retrofit-backed AlveDorApi, built once per provider instance.
 */
public class AlveDorApiProvider {
    public AlveDorApi api = ServiceFactory.create(AlveDorApi.class);
}
