/*
 * Holds process-wide endpoint state in static fields computed at class load from system
 * properties. The static block calls setApiBaseUrl once, so every alias starts equal to
 * apiBaseUrl, and later calls keep them in step. The websocket URLs live in one shared mutable
 * list published under four names. buildUrl resolves relative links against whatever apiBaseUrl is
 * current at call time; toFullUrl and toPath just call it.
 */
package app.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The current API and websocket endpoints of the app. Every Retrofit call takes the API base URL as
 * its "host" query parameter (RetryInterceptor swaps the placeholder base for it), so the many
 * names below that callers pass as that parameter all hold the same value, kept in step by
 * setApiBaseUrl.
 * <p>
 * The default domain pair is the one LocalDomainSource applies; the system properties
 * "zentatix.api" and "zentatix.ws" replace it, which is how a run or a test points the app at a
 * server on this machine (e.g. -Dzentatix.api=http://127.0.0.1:8080).
 */
public class ApiPaths {

    public static boolean debug;

    /** Whether error toasts show the error code in front of the text. */
    public static boolean showCode;

    public static String defaultApi = System.getProperty("zentatix.api", "https://api.exchange.example");

    /**
     * The websocket root (the path is appended where it is used); without its own property it
     * follows the API host (http -> ws).
     */
    public static String defaultWs = System.getProperty("zentatix.ws",
            System.getProperty("zentatix.api") != null ? defaultApi.replaceFirst("^http", "ws") : "wss://ws.exchange.example")
            .replaceFirst("/pub/lua/web_socket$", "");

    /** Where RemoteDomainSource fetches the list of domains to probe. */
    public static String DOMAIN_API_URL = defaultApi + "/pub/api/v1/common/domain_list";

    /**
     * Change this through setApiBaseUrl, not directly, or the aliases below keep the old value.
     */
    public static String apiBaseUrl = defaultApi;

    /**
     * A ws URL taken from the API property has "http" swapped for "ws", so "https" becomes "wss",
     * before this path is appended.
     */
    public static String wsBaseUrl = defaultWs + "/pub/lua/web_socket";

    /** One list under every name, changed in place, so holders of it see a domain switch. */
    public static List<String> wsUrls = new ArrayList<>();
    /**
     * These three names refer to the same list object, so adding to it or clearing it through any
     * of them changes all; assigning a new list to one of the fields would end that sharing.
     */
    public static List<String> WS_URLS = wsUrls;
    public static List<String> URLS = wsUrls;
    public static List<String> DEFAULT_URLS = wsUrls;

    // the "host" parameter under the names the callers use
    public static String host, HOST, baseUrl, BASE_URL, BASE, basePath, PATH_PREFIX, path, CHANNEL,
            DEFAULT, coinCode, markReadPath, commissionDetails, ACCOUNT_INFO, PLACE_ORDER, ORDERS, ORDER_LIST,
            PENDING_ORDERS_PATH, ADD_ADDRESS, OTC, OTC_BASE_URL, C_OTC_SELL_MDC_AVAILABLE_BALANCE, IM_CONFIG_PATH, EMPTY;

    static {
        // Runs after the field initialisers above, so wsBaseUrl is already set when the shared
        // list is seeded.
        wsUrls.add(wsBaseUrl);
        // Fills every alias, all null until this call.
        setApiBaseUrl(apiBaseUrl);
    }

    /**
     * Switches the API base URL and every name that callers read it under.
     */
    public static void setApiBaseUrl(String url) {
        apiBaseUrl = url;
        // An alias left out of these chained assignments would keep its old URL after a switch, so
        // a new alias must be added here.
        host = HOST = baseUrl = BASE_URL = BASE = basePath = PATH_PREFIX = path = CHANNEL = url;
        DEFAULT = coinCode = markReadPath = commissionDetails = url;
        ACCOUNT_INFO = PLACE_ORDER = ORDERS = ORDER_LIST = PENDING_ORDERS_PATH = ADD_ADDRESS = url;
        OTC = OTC_BASE_URL = C_OTC_SELL_MDC_AVAILABLE_BALANCE = IM_CONFIG_PATH = EMPTY = url;
    }

    /**
     * Full URL of a link the server returned (a next-page link is a path with its query); a link
     * that is already absolute is kept.
     */
    public static String buildUrl(String link) {
        // Null, empty and absolute http or https links come back unchanged; any other link is
        // joined to the base as a path.
        if (TextUtils.isEmpty(link) || link.startsWith("http://") || link.startsWith("https://")) {
            return link;
        }
        // One trailing slash is dropped from the base so that the join below yields exactly one
        // slash.
        String base = apiBaseUrl.endsWith("/") ? apiBaseUrl.substring(0, apiBaseUrl.length() - 1) : apiBaseUrl;
        // Example: with apiBaseUrl B/ and link "/orders?page=2", base is B and the result is
        // B/orders?page=2; the link "orders?page=2" gives the same.
        return link.startsWith("/") ? base + link : base + "/" + link;
    }

    public static String toFullUrl(String link) {
        return buildUrl(link);
    }

    /**
     * Despite its name, this returns the full URL from buildUrl, not a path.
     */
    public static String toPath(String link) {
        return buildUrl(link);
    }
}
