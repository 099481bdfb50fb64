/*
 * Pairs the LocaleManager with the Application so LocaleConfigCallbacks can reach both through its
 * listener field.
 */
package locale.manager;

import android.app.Application;

import locale.callback.ConfigLocaleListener;

public class LocaleContextHolder implements ConfigLocaleListener {
    public final LocaleManager manager;
    public final Application application;

    public LocaleContextHolder(LocaleManager localeManager, Application application) {
        this.manager = localeManager;
        this.application = application;
    }
}
