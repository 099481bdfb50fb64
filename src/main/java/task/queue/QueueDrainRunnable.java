/*
 * Removes the finished head task after its delay and starts the next queued task.
 */
package task.queue;

public class QueueDrainRunnable implements Runnable {
    public final MainThreadTaskQueue queue;

    public QueueDrainRunnable(MainThreadTaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.queue.poll();
        queue.drainNext();
    }
}
