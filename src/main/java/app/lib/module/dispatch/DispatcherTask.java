/*
 * Wraps one task so that a RuntimeException it throws is logged and swallowed, while an Error
 * still propagates; a null task does nothing.
 */
package app.lib.module.dispatch;

import android.util.Log;

/**
 * A task queued on a {@link TaskDispatcher}. A failing task is logged and does not stop the tasks
 * queued after it.
 */
public final class DispatcherTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final Runnable task;

    public DispatcherTask(TaskDispatcher dispatcher, Runnable task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
            }
        } catch (RuntimeException e) {
            // Swallowing here keeps the executor's thread, the main thread by default, running the
            // tasks queued after.
            Log.e("TaskDispatcher", "task failed", e);
        }
    }
}
