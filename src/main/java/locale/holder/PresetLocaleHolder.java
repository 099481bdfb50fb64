/*
 * Holds the chosen locale and a follow-system flag in memory, writes each change to preferences,
 * and restores both in the constructor. getLocale falls back to the preset while no locale is set.
 */
package locale.holder;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Locale holder that starts from the app's preset locale and keeps the locale set later (a
 * language change in the settings) in preferences, so it survives a restart.
 */
public class PresetLocaleHolder implements LocaleHolder {

    public final SharedPreferences prefs;
    public final Locale preset;

    public boolean followSystem;
    public Locale locale;

    public PresetLocaleHolder(Context context, Locale preset) {
        // A null context leaves prefs null, so nothing is stored or restored and the holder lives
        // in memory only.
        this.prefs = context == null ? null : context.getSharedPreferences("sp_zentatix_locale", Context.MODE_PRIVATE);
        this.preset = preset;
        // The follow-system flag, stored under "manual", is restored only when a language is
        // stored too; otherwise it starts false.
        if (prefs != null && prefs.contains("language")) {
            this.locale = new Locale(prefs.getString("language", ""), prefs.getString("country", ""));
            this.followSystem = prefs.getBoolean("manual", false);
        }
    }

    @Override
    public boolean isFollowSystem() {
        return followSystem;
    }

    @Override
    public void setFollowSystem(boolean followSystem) {
        this.followSystem = followSystem;
        if (prefs != null) {
            prefs.edit().putBoolean("manual", followSystem).apply();
        }
    }

    @Override
    public void setLocale(Locale locale) {
        this.locale = locale;
        if (prefs != null && locale != null) {
            prefs.edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry()).apply();
        }
    }

    @Override
    public Locale getLocale() {
        // With nothing stored and a preset of en_US, for example, getLocale gives en_US until
        // setLocale is called with a non-null locale.
        return locale != null ? locale : preset;
    }
}
