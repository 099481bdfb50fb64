/*
 * Turns an app-scheme Uri into a route path and a map of its query parameters, and offers static
 * checks on whether a scheme or URL string belongs to the app. A null Uri or a scheme outside
 * SCHEMES leaves both fields null.
 */
package app.web.route;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An app deep link: its path (defaults to "app") and its query parameters.
 */
public class DeepLink {

    public String path;
    public Map<String, String> params;

    public DeepLink(Uri uri) {
        if (uri == null) return;
        String scheme = uri.getScheme();
        if (!isAppScheme(scheme)) return;

        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            path = "app";
        }
        // Only one leading slash is stripped, so that the path can match the router's case labels.
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        this.path = path;
        Set<String> queries = uri.getQueryParameterNames();
        if (queries != null && queries.size() > 0) {
            HashMap<String, String> params = new HashMap<>(queries.size());
            for (String key : queries) {
                // When a key repeats in the query, getQueryParameter returns its first value.
                String value = uri.getQueryParameter(key);
                params.put(key, value);
            }
            this.params = params;
        }
    }

    /**
     * The app's own link schemes: the declared one, the one push messages use
     * ("zentatix://native/app") and the home page's ("coinapp://native/trade").
     */
    public static final String[] SCHEMES = {"exampleapp", "zentatix", "coinapp"};

    /**
     * Compares without regard to case. A null scheme matches nothing, because
     * equalsIgnoreCase(null) is false.
     */
    public static boolean isAppScheme(String scheme) {
        for (String s : SCHEMES) {
            if (s.equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppLink(String url) {
        return url != null && isAppScheme(Uri.parse(url).getScheme());
    }

    /**
     * Returns null both when the Uri had no query and when the key is absent.
     */
    public String getParam(String key) {
        return params != null ? params.get(key) : null;
    }

}
