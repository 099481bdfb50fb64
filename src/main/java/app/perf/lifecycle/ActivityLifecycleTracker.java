/*
 * Counts live activities through the creation and destruction callbacks and records the class name
 * of the last resumed one. It must be registered with the Application to receive any callbacks.
 */
package app.perf.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows which screen is in front and how many are alive, for the performance figures.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public String resumedActivity;
    public int aliveCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Counts the creations seen since registration; onActivityDestroyed takes one off, so the
        // value is creations minus destructions observed.
        aliveCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // No callback clears this, so it keeps the last resumed name after that activity pauses or
        // is destroyed.
        resumedActivity = activity.getClass().getName();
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
        aliveCount--;
    }
}
