/*
 * Wraps HttpDnsManager in a shared singleton that turns a host into its resolved IPs, with "0;0"
 * as the fallback.
 */
package app.net.dns.resolve;

import app.httpdns.HttpDnsManager;

/**
 * Host lookup for the web view: the HTTP DNS IPs of a host as "ip;ip", or "0;0" (use the host
 * as it is) when there are none.
 */
public class HostMapper {

    public static final HostMapper INSTANCE = new HostMapper();

    public static HostMapper getInstance() {
        return INSTANCE;
    }

    public String resolveHost(String host) {
        String ips = HttpDnsManager.getInstance().getIpsByHost(host);
        // Only null falls back; an empty string from the manager is returned as it is.
        return ips != null ? ips : "0;0";
    }
}
