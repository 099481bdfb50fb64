/*
 * Counts started activities to tell a return to the foreground from moving between screens, and
 * calls onActivityReady once on the next resume after such a return.
 */
package app.stats.lib.core.lifecycle.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity callbacks with empty defaults, plus onActivityReady: the first resume after the app
 * came to the foreground (no activity was started before), which is where a stats session begins.
 */
public abstract class ActivityListenerBase implements Application.ActivityLifecycleCallbacks {

    public int startedCount;
    /**
     * True at first, so the first resume after the listener is registered fires onActivityReady.
     */
    public boolean pendingReady = true;
    private boolean changingConfigurations;

    /** The app is in the foreground and this activity is the first one shown. */
    public void onActivityReady(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The old count is compared, so only a start from zero arms the flag. When the last stop
        // was a configuration change, such as a rotation, the restart that follows leaves the flag
        // down.
        if (startedCount++ == 0 && !changingConfigurations) {
            pendingReady = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (pendingReady) {
            pendingReady = false;
            onActivityReady(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Recorded before the count drops, so the next start from zero knows whether this stop was
        // only a configuration change.
        changingConfigurations = activity.isChangingConfigurations();
        // Never goes below zero, even for a stop with no counted start.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
