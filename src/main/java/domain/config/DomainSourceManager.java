/*
 * Picks the domain source for the current app locale from a map keyed language_COUNTRY. zh_CN uses
 * the remote source, while en_US and zh_HK each have their own local source instance.
 */
package domain.config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import locale.manager.LocaleManager;

public class DomainSourceManager
{
    public static DomainSourceManager INSTANCE = new DomainSourceManager();
    public Map<String, DomainSource> sources;
    
    public DomainSourceManager() {
        super();
        this.sources = new HashMap<String, DomainSource>();
        this.sources.put(this.buildKey("zh", "CN"), new RemoteDomainSource());
        this.sources.put(this.buildKey("en", "US"), new LocalDomainSource());
        this.sources.put(this.buildKey("zh", "HK"), new LocalDomainSource());
    }
    public final String buildKey(final String s, final String s2) {
        return String.format("%1$s_%2$s", s, s2);
    }
    public final DomainSource getSource() {
        final Locale locale = LocaleManager.getInstance().getLocale();
        final DomainSource domainSource = this.sources.get(this.buildKey(locale.getLanguage(), locale.getCountry()));
        // Any other locale falls back to the remote source; for example, en_GB builds the key
        // en_GB, finds nothing and gets the zh_CN entry.
        if (domainSource == null) {
            return this.sources.get(this.buildKey("zh", "CN"));
        }
        return domainSource;
    }
}
