package app.launch;

import android.content.Context;

/**
 * One step of the app's start; each plugin sets up its part when the application launches.
 */
public interface LaunchPlugin {

    /**
     * @param context any context of the app; plugins keep only its application context
     * @param isDebug true in debug launches, which turn on extra logging
     */
    void onLaunch(Context context, boolean isDebug);
}
