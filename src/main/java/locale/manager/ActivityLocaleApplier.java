/*
 * Pushes the locale held by the LocaleManager singleton into an activity and its application
 * context. It then reloads the title from the manifest label so the title resolves in the new
 * language. The constructor argument is ignored; applyLocale always reads
 * LocaleManager.getInstance().
 */
package locale.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import locale.callback.ActivityLocaleListener;

import java.util.Locale;

public class ActivityLocaleApplier implements ActivityLocaleListener {
    public ActivityLocaleApplier(LocaleManager localeManager) {

    }

    public void applyLocale(Activity activity) {
        LocaleManager manager = LocaleManager.getInstance();
        LocaleUpdater updater = manager.updater;
        Locale locale = manager.getLocale();
        updater.updateContextLocale(activity, locale);
        Context baseContext = activity.getApplicationContext();
        // Skipped when the application context is the activity itself, so the same context is not
        // updated twice.
        if (baseContext != activity) {
            updater.updateContextLocale(baseContext, locale);
        }
        // 重新设置标题，使其按新语言显示
        try {
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            // A labelRes of 0 means the manifest gives no label resource, so the current title is
            // kept.
            if (activityInfo.labelRes != 0) {
                activity.setTitle(activityInfo.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
