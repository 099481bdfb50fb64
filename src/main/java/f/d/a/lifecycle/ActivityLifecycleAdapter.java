/*
 * Implements every activity lifecycle callback and every component callback with an empty body, so
 * a subclass overrides only the events it needs. One object of this type can be registered with an
 * Application both as an ActivityLifecycleCallbacks and as ComponentCallbacks2.
 */
package f.d.a.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity 生命周期监听适配器
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    /**
     * Empty by default; a subclass overriding it receives the memory trim level from the
     * ComponentCallbacks2 side.
     */
    @Override
    public void onTrimMemory(int level) {
    }
}
