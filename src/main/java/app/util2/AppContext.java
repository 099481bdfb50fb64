/*
 * Static process-wide state: a mode number (1 means test mode), a debug flag and the running
 * Application.
 */
package app.util2;

import android.app.Application;

public class AppContext {
    public static int mode = 2;
    public static boolean debuggable;
    public static Application application;

    public static boolean isTestMode() {
        return mode == 1;
    }
}
