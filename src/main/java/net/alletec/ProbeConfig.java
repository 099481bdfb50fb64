/*
 * Builds the list of Domain entries to probe and the HTTP client used for them. Each configured
 * domain yields a status URL from its api and, if it has one, its WebSocket URL; two fixed public
 * HTTPS sites are appended as reference checks.
 */
package net.alletec;

import android.text.TextUtils;

import com.zentatix.android.account.api.data.Domain;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.util3.FragmentUtils;
import app.network.ApiPaths;
import app.core.net.http.HttpClientHolder;

/**
 * 域名 探测配置
 */
public class ProbeConfig {

    public List<Domain> domains;
    public OkHttpClient client;

    public ProbeConfig() {
        // A null list falls back to one domain made from the default api and ws paths; an empty
        // list is kept and leaves only the two reference sites.
        List<Domain> allDomains = FragmentUtils.getDomains();
        if (allDomains == null) {
            allDomains = new ArrayList<>();
            allDomains.add(new Domain(ApiPaths.defaultApi, ApiPaths.defaultWs));
        }
        domains = new ArrayList<>();
        for (Domain origin : allDomains) {
            domains.add(new Domain(origin.getApi() + "/status", null));
            // The suffix is appended only when missing, and setWs writes it back onto the source
            // Domain object.
            if (!TextUtils.isEmpty(origin.getWs()) && !origin.getWs().endsWith("/pub/lua/web_socket")) {
                origin.setWs(origin.getWs() + "/pub/lua/web_socket");
            }

            if (!TextUtils.isEmpty(origin.getWs())) {
                domains.add(new Domain(origin.getWs(), null));
            }
        }
        Domain google = new Domain("https://www.google.com", null);
        domains.add(google);
        Domain baidu = new Domain("https://www.baidu.com", null);
        domains.add(baidu);
        // Derived from the shared client with a five-second call timeout that covers the whole
        // request.
        client = HttpClientHolder.instance.getClient().newBuilder()
              .callTimeout(5_000, TimeUnit.MILLISECONDS)
              .build();
    }
}
