/*
 * Lazily created, process-wide holder for a MainThreadWatcher on the main looper's thread and a
 * list of listeners that take LogFormatter values.
 */
package app.stutter;

import android.os.Looper;

import androidx.core.util.Consumer;

import f.d.a.f.a.log.LogFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局线程监控中心
 */
public class ThreadMonitor {

    public static ThreadMonitor instance;

    public MainThreadWatcher watcher;

    public List<Consumer<LogFormatter>> listeners;

    public ThreadMonitor() {
        listeners = new ArrayList<>();
        watcher = new MainThreadWatcher(Looper.getMainLooper().getThread(), 0);
    }

    /**
     * The unlocked test skips the lock once the instance exists, and the second test under the
     * class lock stops two racing first callers from each creating one.
     */
    public static ThreadMonitor getInstance() {
        if (instance == null) {
            synchronized (ThreadMonitor.class) {
                if (instance == null) {
                    instance = new ThreadMonitor();
                }
            }
        }
        return instance;
    }


}
