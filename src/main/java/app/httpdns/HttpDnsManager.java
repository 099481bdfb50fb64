/*
 * Keeps one shared host-to-IPs map that any thread may read or fill.
 */
package app.httpdns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Host to IP table that the HTTP DNS answers fill. getIpsByHost gives the IPs as "ip;ip", or null
 * when the host has no entry, which makes the caller use the system DNS.
 */
public class HttpDnsManager {

    public static final HttpDnsManager INSTANCE = new HttpDnsManager();

    public final Map<String, String> ipsByHost = new ConcurrentHashMap<>();

    public static HttpDnsManager getInstance() {
        return INSTANCE;
    }

    public String getIpsByHost(String host) {
        // ConcurrentHashMap rejects null keys, so a null host is answered with null instead of an
        // exception.
        return host == null ? null : ipsByHost.get(host);
    }
}
