/*
 * Domain source with one fixed domain built from the ApiPaths defaults. Loading switches the
 * global base URLs to it, then requests the config from it and hands the result to
 * DefaultSourceConsumer; the domain is never probed or saved.
 */
package domain.config;

import com.zentatix.android.account.api.data.Domain;

import app.network.ApiPaths;

public class LocalDomainSource extends DomainSource
{
    public Domain domain;
    
    public LocalDomainSource() {
        super();
        final boolean debug = ApiPaths.debug;
        this.domain = new Domain(ApiPaths.defaultApi, ApiPaths.defaultWs);
    }
    @Override
    public void loadConfig() {
        this.applyDomain(this.domain);
        new DomainRequester().requestConfig(this.getService(), this.domain).subscribe(new DefaultSourceConsumer(this));
    }
    @Override
    public Domain getDomain() {
        return this.domain;
    }
}
