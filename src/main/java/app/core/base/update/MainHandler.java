/*
 * A single static Handler on the main Looper, created when the class loads; anything posted to it
 * runs on the UI thread.
 */
package app.core.base.update;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that the update download posts its callbacks to.
 */
public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
