/*
 * Serial task queue driven by a Handler. Tasks are added on the handler's thread, and the head
 * runs. The next task runs only after the head's delay, once QueueDrainRunnable has removed the
 * head. Priority 2 tasks are dropped while a priority 1 task is at the head, and priority 3 tasks
 * run at once when nothing is queued and the caller is on the main thread.
 */
package task.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

public class MainThreadTaskQueue {
    public final Queue<QueuedTask> queue = new LinkedList<>();
    public final Handler handler;

    public MainThreadTaskQueue(Handler handler) {
        this.handler = handler;
    }

    public void enqueue(QueuedTask task) {
        if (task.priority == 2) {
            final QueuedTask next = queue.isEmpty() ? null : queue.peek();
            // 队首任务优先级为1时,丢弃本任务
            if (next != null && next.priority == 1) {
                return;
            }
        }

        // 队列为空且在主线程时,直接执行
        if (task.priority == 3 && queue.isEmpty() && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.execute();
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                queue.add(task);
                // The head stays queued until its delay ends, so a size of 1 means nothing was
                // running and this task must start the drain.
                if (queue.size() == 1) {
                    drainNext();
                }
            }
        });
    }

    public final void drainNext() {
        if (queue.isEmpty()) {
            return;
        }

        QueuedTask head = queue.peek();
        head.execute();
        // A priority 1 task always holds the queue for 320 ms, whatever delay it carried.
        if (head.priority == 1) {
            head.delayMillis = 320L;
        }
        // 等待任务的延时后再处理下一个任务
        handler.postDelayed(new QueueDrainRunnable(this), head.delayMillis);
    }
}
