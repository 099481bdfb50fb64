/*
 * Activity lifecycle hooks that reapply the current locale when an activity is created and again
 * each time it starts. They also log creation and destruction under the tag "tracer". The listener
 * is cast to ActivityLocaleApplier, so it must be one; a null listener disables only the locale
 * step, and logging still happens.
 */
package locale.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.util.StringHelper;

import locale.callback.ActivityLocaleListener;

public class LocaleActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public ActivityLocaleListener listener;

    public LocaleActivityCallbacks(ActivityLocaleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (listener != null) {
            ((ActivityLocaleApplier) listener).applyLocale(activity);
        }
        Log.e("tracer", StringHelper.newBuilder("onActivityCreated>>>>")
            .append(activity.toString()).toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (listener != null) {
            ((ActivityLocaleApplier) listener).applyLocale(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.e("tracer", StringHelper.newBuilder("onActivityDestroyed>>>>")
            .append(activity.toString()).toString());
    }
}
