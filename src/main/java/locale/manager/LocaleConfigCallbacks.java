/*
 * Reacts to system configuration changes by recording the new system locale on the LocaleManager.
 * In follow-system mode it adopts that locale; otherwise it re-imposes the app's chosen locale
 * over it on the application context. The listener is cast to LocaleContextHolder, which supplies
 * both the manager and the application.
 */
package locale.manager;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import app.common.util.AppUtils;

import locale.callback.ConfigLocaleListener;

import java.util.Locale;

public class LocaleConfigCallbacks implements ComponentCallbacks {

    public ConfigLocaleListener listener;

    public LocaleConfigCallbacks(ConfigLocaleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (listener != null) {
            LocaleContextHolder holder = (LocaleContextHolder) listener;
            LocaleManager manager = holder.manager;
            Context context = holder.application;
            // manager.locale is overwritten in both branches, but only the follow-system branch
            // applies it; the other branch uses the cached choice from getLocale().
            manager.locale = AppUtils.getLocaleFromConfig(newConfig);
            if (manager.holder.isFollowSystem()) {
                manager.applyLocale(context, manager.locale);
            } else {
                LocaleUpdater updater = manager.updater;
                Locale locale = manager.getLocale();
                updater.updateContextLocale(context, locale);
                Context ctx = context.getApplicationContext();
                // The second update is skipped when the context already is its own application
                // context.
                if (ctx != context) {
                    updater.updateContextLocale(ctx, locale);
                }
            }
        }
    }

    @Override
    public void onLowMemory() {

    }
}
