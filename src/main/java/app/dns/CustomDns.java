/*
 * Lets OkHttp resolve hostnames through HostResolver instead of always using the system resolver.
 */
package app.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class CustomDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return HostResolver.resolveHosts(hostname);
    }
}
