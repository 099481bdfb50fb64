/*
 * Base task for MainThreadTaskQueue: priority selects the queue's special rules, and delayMillis
 * is the wait before the next task.
 */
package task.queue;

public abstract class QueuedTask {
    public int priority = 0;
    public long delayMillis = 0;

    public QueuedTask() {
    }

    public QueuedTask(int priority) {
        this.priority = priority;
    }

    public abstract void execute();
}
