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
        if (!"exampleapp".equals(scheme)) return;

        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            path = "app";
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        this.path = path;
        Set<String> queries = uri.getQueryParameterNames();
        if (queries != null && queries.size() > 0) {
            HashMap<String, String> params = new HashMap<>(queries.size());
            for (String key : queries) {
                String value = uri.getQueryParameter(key);
                params.put(key, value);
            }
            this.params = params;
        }
    }

    public String getParam(String key) {
        return params != null ? params.get(key) : null;
    }

}
