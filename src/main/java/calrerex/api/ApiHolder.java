package calrerex.api;

import app.core.network.api.ServiceFactory;

/**
 * Builds the Retrofit service once for each holder instance.
 */
public class ApiHolder {
    public CalreRexApi api;

    public ApiHolder(){
        api = ServiceFactory.create(CalreRexApi.class);
    }
}
