/*
 * Global static state for app visibility. setForeground writes all four flags together, so both
 * sets of names agree after it runs.
 */
package f.d.a.lifecycle;

import app.lib.module.dispatch.TaskDispatcher;

/**
 * Whether the app is in front of the user, kept by {@link ActivityMonitor}: it goes to the
 * background when its last started activity stops. Until the monitor runs the app counts as
 * active, so screens refresh as usual.
 */
public final class AppState {
    /** The monitor of the app's activities (its main activity is the current screen's host). */
    public static ActivityMonitor instance;
    /**
     * volatile, so a value written on the main thread is seen by background readers without
     * locking.
     */
    public static volatile boolean active = true;
    public static volatile boolean foreground = true;
    /** The same states under the names that some screens read. */
    public static volatile boolean isActive = true;
    public static volatile boolean isForeground = true;
    /** Runs work handed over from background threads on the main thread. */
    public static final TaskDispatcher dispatcher = new TaskDispatcher();


    private AppState() {
    }

    /**
     * Holds no transition logic: calling it twice with the same value changes nothing.
     */
    public static void setForeground(boolean inFront) {
        active = inFront;
        foreground = inFront;
        isActive = inFront;
        isForeground = inFront;
    }
}
