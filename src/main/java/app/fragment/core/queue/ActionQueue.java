/*
 * Serializes fragment actions on the main thread. enqueue hops to the main looper when it is
 * called from elsewhere, drops a back press that would follow another waiting one, and starts
 * drain only when no drain is running. drain polls until the deque is empty, so actions enqueued
 * during an execute join the same loop.
 */
package app.fragment.core.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Runs queued fragment actions one after another on the main thread, in the order they were
 * enqueued. An action enqueued on the main thread while nothing is queued runs at once.
 */
public class ActionQueue {
    public final ArrayDeque<QueuedAction> queue = new ArrayDeque<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Touched only on the main thread, so it needs no synchronization. The finally block clears it
     * even when an action throws; the remaining actions stay queued until the next enqueue.
     */
    public boolean running;

    public void enqueue(final QueuedAction action) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    enqueue(action);
                }
            });
            return;
        }
        // A second back press while one is still waiting would pop twice.
        if (action.type == QueuedAction.TYPE_BACK && !queue.isEmpty() && queue.peekLast().type == QueuedAction.TYPE_BACK) {
            return;
        }
        queue.add(action);
        if (!running) {
            drain();
        }
    }

    /**
     * An action that enqueues another one (a back press that pops) only queues it; it runs right
     * after the current one.
     */
    public void drain() {
        running = true;
        try {
            QueuedAction next;
            while ((next = queue.poll()) != null) {
                next.execute();
            }
        } finally {
            running = false;
        }
    }
}
