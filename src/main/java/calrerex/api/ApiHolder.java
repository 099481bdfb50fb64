/*
 * Builds one CalreRexApi client through ServiceFactory and keeps it in a public field for callers
 * such as SymbolManager.
 */
package calrerex.api;

import app.network.ServiceFactory;

public class ApiHolder {
    public CalreRexApi api;

    public ApiHolder(){
        api = ServiceFactory.create(CalreRexApi.class);
    }
}
