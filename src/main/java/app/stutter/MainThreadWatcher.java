/*
 * Watcher built on MonitorBase that holds the thread to watch, a 100 ms threshold, and an
 * insertion-ordered map from Long to String shared by all instances.
 */
package app.stutter;

import java.util.LinkedHashMap;

public class MainThreadWatcher extends MonitorBase {

    public static final LinkedHashMap<Long, String> records = new LinkedHashMap<>();

    public Thread mainThread;

    public int thresholdMs = 100;

    public MainThreadWatcher(Thread thread, long frequency) {
        super(frequency);
        mainThread = thread;
        thresholdMs = 100;
    }
}
