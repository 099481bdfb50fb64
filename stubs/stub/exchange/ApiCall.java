package stub.exchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange server stand-in: one HTTP request as a route sees it: its path, its query
 * and form (or JSON body) parameters, its headers, and the user of its session, if any.
 */
public class ApiCall {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> cookies = new HashMap<>();
    public final String body;
    public ExchangeState.User user;
    public String token;
    /** Cookies to set on the answer. */
    public final Map<String, String> setCookies = new HashMap<>();

    public ApiCall(String method, String path, String query, Map<String, List<String>> headerMap, String body, String contentType) {
        this.method = method;
        this.path = path;
        this.body = body;
        for (Map.Entry<String, List<String>> e : headerMap.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        parseForm(query);
        if (body != null && !body.isEmpty()) {
            if (contentType != null && contentType.contains("json") || body.trim().startsWith("{")) {
                JSONObject json = JSON.parseObject(body);
                for (String key : json.keySet()) {
                    Object v = json.get(key);
                    params.put(key, v == null ? null : String.valueOf(v));
                }
            } else {
                parseForm(body);
            }
        }
        String cookie = headers.get("cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
    }

    public void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public String param(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** A parameter that must be there; missing, the request is refused. */
    public String required(String name) {
        String v = param(name);
        if (v == null) {
            throw new ApiException(ApiException.BAD_PARAMETER, "missing parameter: " + name);
        }
        return v;
    }

    public int intParam(String name, int defaultValue) {
        String v = param(name);
        if (v == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_PARAMETER, "not a number: " + name);
        }
    }

    /** The logged-in user; without a valid session the request is refused. */
    public ExchangeState.User user() {
        if (user == null) {
            throw new ApiException(ApiException.LOGIN_REQUIRED, "Please log in");
        }
        return user;
    }
}
