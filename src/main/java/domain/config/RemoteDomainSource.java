/*
 * Chooses the API domain from a remotely fetched list and loads the app config. With no chosen
 * domain, loadConfig fetches the list, DomainListConsumer stores it, and probeDomains asks every
 * domain for the config. The fastest answer reaches applyConfig, which makes its domain current,
 * applies it to ApiPaths and saves it to preferences, and later loads then go straight to that
 * domain. Each applied config posts an AppConfigEvent.
 */
package domain.config;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zentatix.android.account.api.data.AppConfigData;
import com.zentatix.android.account.api.data.Domain;

import app.account.state.AppConfigEvent;

import app.util3.FragmentUtils;

import app.network.ApiPaths;
import app.network.ServiceFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RemoteDomainSource extends DomainSource
{
    public String remoteUrl;
    public DomainApi api;
    public Domain domain;
    public List<Domain> domains;
    
    public RemoteDomainSource() {
        super();
        this.remoteUrl = ApiPaths.DOMAIN_API_URL;
    }
    @Override
    public void loadConfig() {
        // Checks the field, not getDomain, so a domain saved only in preferences does not skip the
        // list fetch.
        if (this.domain != null) {
            this.applyDomain(this.domain);
            this.saveDomain(this.domain);
            // Passes false because this domain was already applied and saved just above.
            new DomainRequester().requestConfig(this.getService(), this.domain).subscribe(new ConfigApplyConsumer(this, false));
        } else {
            if (this.api == null) {
                this.api = ServiceFactory.create(DomainApi.class);
            }
            // doFinally rebuilds the socket URL list once the fetch ends, whether it succeeded or
            // failed, and a failure still leads to a probe through DomainFetchErrorConsumer.
            this.api.fetchDomains(this.remoteUrl).doFinally(new WsUrlUpdateAction(this)).subscribe(new DomainListConsumer(this), new DomainFetchErrorConsumer(this));
        }
    }
    @Override
    public Domain getDomain() {
        // Returns the saved domain before one is chosen; once set, the chosen domain is returned.
        if (this.domain == null) {
            final String string = FragmentUtils.getPrefs("sp_zentatix_domain_v1").getString("last_used_domain", null);
            if (!TextUtils.isEmpty(string)) {
                return JSON.parseObject(string, Domain.class);
            }
        }
        return this.domain;
    }
    public final void applyConfig(final AppConfigData appConfigData, final boolean b) {
        if (appConfigData != null) {
            this.domain = appConfigData.getDomain();
            if (b) {
                this.applyDomain(appConfigData.getDomain());
                this.saveDomain(appConfigData.getDomain());
            }
        }
        // A null config is stored as well and the event is still posted, but the current domain is
        // left as it was.
        this.config = appConfigData;
        EventBus.getDefault().post(new AppConfigEvent());
    }
    // requests the config from every known domain and keeps the fastest answer
    @SuppressLint({ "CheckResult" })
    public final void probeDomains() {
        final AppConfigData[] configHolder = new AppConfigData[1];
        Observable.fromIterable(this.getDomainList()).flatMap(new DomainProbeFunction(this), true).scan(FasterDomainSelector.INSTANCE).doFinally(new DomainFinishAction(this, configHolder)).subscribe(new ConfigHolderConsumer(configHolder));
    }
    public List<Domain> getDomainList() {
        if (this.domains == null || this.domains.isEmpty()) {
            // Falls back when nothing is held; if the cache gives null, the current base URLs
            // become the only entry, but an empty cached list stays empty and the probe then emits
            // nothing.
            this.domains = FragmentUtils.getCachedDomains();
        }
        if (this.domains == null) {
            (this.domains = new ArrayList<Domain>()).add(new Domain(ApiPaths.apiBaseUrl, ApiPaths.wsBaseUrl));
        }
        return this.domains;
    }
    /**
     * A null domain clears the saved entry, so getDomain then returns null unless a domain is chosen.
     */
    public final void saveDomain(final Domain domain) {
        if (domain != null) {
            final String json_DATA = JSON.toJSONString(domain);
            FragmentUtils.getPrefs("sp_zentatix_domain_v1").edit().putString("last_used_domain", json_DATA).apply();
        }
        else {
            FragmentUtils.getPrefs("sp_zentatix_domain_v1").edit().remove("last_used_domain").apply();
        }
    }
}
