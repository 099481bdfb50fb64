/*
 * Keeps a follow-system flag and a locale in public fields. It also derives a language-country tag
 * whenever a non-null locale is set.
 */
package locale.holder;

import java.util.Locale;

public class DefaultLocaleHolder implements LocaleHolder {
    public boolean followSystem = false;
    public Locale locale = Locale.getDefault();
    public String languageTag;

    @Override
    public boolean isFollowSystem() {
        return followSystem;
    }

    @Override
    public void setFollowSystem(boolean followSystem) {
        this.followSystem = followSystem;
    }

    @Override
    public void setLocale(Locale tobe) {
        locale = tobe;
        // A null locale leaves languageTag at its previous value, which is null if no locale was
        // ever set.
        if (locale != null) {
            // Example: zh-HK gives "zh-HK", while a locale with no country such as "en" gives
            // "en-".
            languageTag = locale.getLanguage() + "-" + locale.getCountry();
        }
    }

    @Override
    public Locale getLocale() {
        return locale;
    }
}
