/*
 * Applies a target locale to the JVM default and to a context's resources. It rewrites a copy of
 * the current configuration through the API that suits the SDK level, then commits it with
 * Resources.updateConfiguration.
 */
package locale.manager;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.common.util.AppUtils;

import java.util.LinkedHashSet;
import java.util.Locale;

public class LocaleUpdater {

    public void updateContextLocale(Context context, Locale target) {
        // The JVM default changes even when the context is null or already matches the target.
        Locale.setDefault(target);
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        // This is an identity comparison, so an equal but distinct Locale instance does not count
        // as a match and the update still proceeds.
        if (AppUtils.getLocaleFromConfig(resources.getConfiguration()) == target) {
            return;
        }
        Configuration conf = new Configuration(resources.getConfiguration());
        if (AppUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {

            // 目标语言放在首位，其后保留系统原有的语言列表
            LinkedHashSet<Locale> locales = new LinkedHashSet<>();
            // LinkedHashSet keeps insertion order and drops the target's copy from the system
            // list, e.g. target fr-FR with system [en-US, fr-FR] yields [fr-FR, en-US].
            locales.add(target);
            LocaleList oldList = LocaleList.getDefault();
            for (int i = 0; i < oldList.size(); i++) {
                locales.add(oldList.get(i));
            }
            Locale[] localeList = new Locale[locales.size()];
            Object[] objLocales = locales.toArray();
            for (int i = 0; i < objLocales.length; i++) {
                Locale locale = (Locale) objLocales[i];
                if (locale != null) {
                    localeList[i] = locale;
                }
            }
            conf.setLocale(target);
            conf.setLocales(new LocaleList(localeList));
            context.createConfigurationContext(conf);
        } else if (AppUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            conf.setLocale(target);
        } else {
            conf.locale = target;
        }
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }
}
