/*
 * Funnels tasks into one Executor chosen at construction. The no-argument constructor picks
 * MainThreadExecutor, which posts to the main looper.
 */
package app.lib.module.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs app tasks through one executor, by default the main thread's queue, so work that touches
 * views can be handed over from any thread. Tasks go in wrapped in a {@link DispatcherTask}.
 */
public class TaskDispatcher {

    public final Executor executor;

    public TaskDispatcher() {
        this(new MainThreadExecutor());
    }

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    /**
     * Posts to the main looper; a call already on the main thread is still queued, so the task
     * runs after the current frame's work.
     */
    public static final class MainThreadExecutor implements Executor {
        /** Made on first use, so holding a dispatcher needs no looper. */
        public Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(command);
        }
    }

}
