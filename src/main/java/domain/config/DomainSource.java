/*
 * Base for sources that choose the API domain and load the app config; subclasses implement
 * loadConfig and getDomain. They share a lazily created ExchangeRateApi service and the last
 * loaded config, and applyDomain rewrites the global ApiPaths base URLs from a domain and logs the
 * switch.
 */
package domain.config;

import android.text.TextUtils;

import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.Domain;

import app.account.api.ExchangeRateApi;

import app.util3.FragmentUtils;

import app.util.StringHelper;

import app.network.ApiPaths;
import app.network.ServiceFactory;

public abstract class DomainSource
{
    public ExchangeRateApi service;
    public AppConfigData config;
    
    public DomainSource() {
        super();
    }
    public abstract void loadConfig();
    public abstract Domain getDomain();
    public ExchangeRateApi getService() {
        if (this.service == null) {
            this.service = ServiceFactory.create(ExchangeRateApi.class);
        }
        return this.service;
    }
    public void applyDomain(final Domain domain) {
        if (domain != null) {
            // The old base URL is kept for the switch_host event, which logs it beside the new one
            // as old-new; if the domain's API URL is empty, both halves match.
            final String apiBaseUrl = ApiPaths.apiBaseUrl;
            final String api = domain.getApi();
            final String ws = domain.getWs();
            final boolean debug = ApiPaths.debug;
            if (!TextUtils.isEmpty(api)) {
                ApiPaths.setApiBaseUrl(api);
            }
            if (!TextUtils.isEmpty(ws)) {
                final String wsUrl = ApiPaths.wsBaseUrl = StringHelper.concatPair(ws, "/pub/lua/web_socket");
                // The socket URL is put first only if the list lacks it, so repeated switches add
                // no duplicate.
                if (!ApiPaths.wsUrls.contains(wsUrl)) {
                    ApiPaths.wsUrls.add(0, ApiPaths.wsBaseUrl);
                }
            }
            FragmentUtils.getTracker().track("biz", FragmentUtils.buildParams("switch_host", String.format("%1$s-%2$s", apiBaseUrl, ApiPaths.apiBaseUrl)));
        }
    }
}
