/*
 * Runs stats work in order on one background thread; callers submit through the shared executor.
 */
package app.stats.lib.core.lifecycle.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The stats work runs here, one task after another, off the main thread.
 */
public final class Tasks {

    /**
     * Public and not final, so an assignment changes where every later task runs.
     */
    public static Executor executor = new DefaultExecutor();

    private Tasks() {
    }

    public static final class DefaultExecutor implements Executor, ThreadFactory {
        /**
         * One thread runs the tasks in submission order; this object is also its ThreadFactory.
         */
        public final ExecutorService service = Executors.newSingleThreadExecutor(this);

        /** A daemon thread: pending stats never keep the process alive. */
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "stats-tasks");
            thread.setDaemon(true);
            return thread;
        }

        @Override
        public void execute(Runnable command) {
            service.execute(command);
        }
    }
}
