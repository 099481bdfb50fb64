/*
 * Resolves a hostname to addresses, preferring the list HttpDnsManager holds for it and falling
 * back to the system resolver when that list is null.
 */
package app.dns;

import android.text.TextUtils;

import app.httpdns.HttpDnsManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

public class HostResolver {
    public static List<InetAddress> resolveHosts(String host) throws UnknownHostException {
        // 结果为以";"分隔的IP列表，"0;0"表示使用系统DNS
        String servers = HttpDnsManager.getInstance().getIpsByHost(host);
        if (servers != null) {
            if (TextUtils.equals("0;0", servers)) {
                return Dns.SYSTEM.lookup(host);
            }
            String[] splitter = servers.split(";");
            if (splitter.length == 0) {
                return Collections.emptyList();
            }
            List<InetAddress> addressList = new ArrayList<>(splitter.length);
            for (String ip : splitter) {
                if ("0".equals(ip)) {
                    continue;
                }
                // An entry that fails to parse is dropped silently, so the returned list can be
                // empty.
                try {
                    InetAddress byName = InetAddress.getByName(ip);
                    addressList.add(byName);
                } catch (UnknownHostException e) {

                }
            }
            return addressList;
        }
        return Dns.SYSTEM.lookup(host);
    }
}
