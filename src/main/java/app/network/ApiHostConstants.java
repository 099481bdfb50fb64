/*
 * Builds the test network endpoints once, at class load, following ApiPaths' local server values
 * when the "zentatix.api" property is set.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Endpoints of the test network (swap testnet trading and its market data, and the spot
 * websocket targets). The "zentatix.api"/"zentatix.ws" system properties that point the app at
 * a local server point these at it too.
 */
public class ApiHostConstants {

    /**
     * Read once at class load; ApiPaths.setApiBaseUrl does not change this field.
     */
    public static String host = System.getProperty("zentatix.api") != null ? ApiPaths.defaultApi : "https://testnet-api.exchange.example";

    public static List<String> WS_URLS = new ArrayList<>();

    static {
        // Only the API property is tested: defaultWs already follows the API host when no ws
        // property is set, and the web socket path is appended either way.
        WS_URLS.add((System.getProperty("zentatix.api") != null ? ApiPaths.defaultWs : "wss://testnet-ws.exchange.example") + "/pub/lua/web_socket");
    }
}
