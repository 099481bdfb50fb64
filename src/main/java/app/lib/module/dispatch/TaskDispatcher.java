package app.lib.module.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs app tasks through one executor, by default the main thread's queue, so work that touches
 * views can be handed over from any thread. Tasks go in wrapped in a {@link DispatcherTask}, which
 * keeps the count of those not yet run.
 */
public class TaskDispatcher {

    public final Executor executor;

    /** Tasks handed to the executor that have not finished yet. */
    public final AtomicInteger pending = new AtomicInteger();

    public TaskDispatcher() {
        this(new MainThreadExecutor());
    }

    public TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isIdle() {
        return pending.get() == 0;
    }

    /** Wraps and queues a task. */
    public void dispatch(Runnable task) {
        executor.execute(new DispatcherTask(this, task));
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
