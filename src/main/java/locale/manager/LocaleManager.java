/*
 * Process-wide singleton that decides the app locale and pushes it into contexts through
 * LocaleUpdater. The constructor picks a preset holder: Chinese for a zh system, keeping HK and
 * mapping any other country to CN, and en-US for every other language. It then registers activity
 * and configuration callbacks on the application and applies the initial locale. A
 * DefaultLocaleHolder cache mirrors the chosen locale and its language tag; getLocale fills it
 * lazily and applyLocale overwrites it. setLocale and setLocaleParts turn off system following
 * before applying.
 */
package locale.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util2.AppContext;

import locale.holder.DefaultLocaleHolder;
import locale.holder.LocaleHolder;
import locale.holder.PresetLocaleHolder;

import java.util.Locale;

public class LocaleManager {
    public LocaleHolder holder;
    public LocaleUpdater updater;
    public static LocaleManager instance;
    public Locale locale = Locale.getDefault();
    public DefaultLocaleHolder cache;

    /**
     * Creation is lazy, and AppContext.application must already be set before the first call,
     * because the constructor registers callbacks on it.
     */
    public static LocaleManager getInstance() {
        if (null == instance) {
            instance = new LocaleManager();
        }
        return instance;
    }

    public String getLanguageTag() {
        // getLocale fills cache as a side effect; the tag stays null if the holder returned a null
        // locale.
        if (cache == null) {
            getLocale();
        }
        return cache.languageTag;
    }

    public String getLanguage2() {
        String language = getLocale().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            // Maps the legacy ISO 639 codes that Locale.getLanguage can report to their current
            // forms, e.g. "iw" becomes "he".
            switch (language) {
                case "in":
                    language = "id";
                    break;
                case "iw":
                    language = "he";
                    break;
                case "ji":
                    language = "yi";
                    break;
            }
        }
        return language;
    }

    public Locale getLocale() {
        // Once cache exists, the holder is no longer consulted here; afterwards only applyLocale
        // changes the cached locale.
        if (cache == null) {
            Locale locale = holder.getLocale();
            cache = new DefaultLocaleHolder();
            cache.setLocale(locale);
        }
        return cache.locale;
    }

    public boolean isEnglish() {
        String language = LocaleManager.getInstance().getLanguage2();
        return TextUtils.equals(language, "en");
    }

    public final void applyLocale(Context context, Locale locale) {
        holder.setLocale(locale);
        // 更新缓存
        if (cache == null) {
            cache = new DefaultLocaleHolder();
        }
        cache.setLocale(locale);
        // 更新相关资源的语言
        LocaleUpdater updater = this.updater;
        Context baseContext = context;
        updater.updateContextLocale(baseContext, locale);
        // The application context is updated as well, unless it is the same object as the context
        // passed in.
        baseContext = context.getApplicationContext();
        if (baseContext != context) {
            updater.updateContextLocale(baseContext, locale);
        }
    }

    public void setLocaleParts(Context context, String language, String country, String variant) {
        Locale locale = new Locale(language, country, variant);
        holder.setFollowSystem(false);
        applyLocale(context, locale);
    }

    public void setLocale(Context context, Locale tobe) {
        holder.setFollowSystem(false);
        applyLocale(context, tobe);
    }

    public LocaleManager() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        if (TextUtils.equals(language, "zh")) {
            if (!TextUtils.equals(country, "HK")) {
                country = "CN";
            }
            holder = new PresetLocaleHolder(AppContext.application, new Locale("zh", country));
        } else if (TextUtils.equals(language, "en")) {
            //强制使用英文
            holder = new PresetLocaleHolder(AppContext.application, new Locale("en", "US"));
        } else {
            //强制使用英文
            holder = new PresetLocaleHolder(AppContext.application, new Locale("en", "US"));
        }
        updater = new LocaleUpdater();
        Application application = AppContext.application;
        application.registerActivityLifecycleCallbacks(new LocaleActivityCallbacks(new ActivityLocaleApplier(this)));
        application.registerComponentCallbacks(new LocaleConfigCallbacks(new LocaleContextHolder(this, application)));
        // During construction cache is still null, so getLocale reads the preset holder's locale;
        // in follow-system mode the system default captured by the locale field initialiser is
        // used instead.
        applyLocale(application, holder.isFollowSystem() ? locale : getLocale());
    }
}
