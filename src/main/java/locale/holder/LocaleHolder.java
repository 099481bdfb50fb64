/*
 * Contract for storing a locale together with a follow-system-locale flag.
 */
package locale.holder;

import java.util.Locale;

public interface LocaleHolder {

    boolean isFollowSystem();

    void setFollowSystem(boolean followSystem);

    void setLocale(Locale locale);

    Locale getLocale();
}
