package app.stats.lib.core.lifecycle.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stats work runs here, one task after another, off the main thread.
 */
public final class Tasks {

    public static Executor executor = new DefaultExecutor();

    private Tasks() {
    }

    public static final class DefaultExecutor implements Executor {
        public final ExecutorService service = Executors.newSingleThreadExecutor();

        @Override
        public void execute(Runnable command) {
            service.execute(command);
        }
    }
}
