/*
 * Base of every queued fragment step: each subclass fixes a type in its constructor and implements
 * execute, which the queue calls on the main thread.
 */
package app.fragment.core.queue;

/**
 * One step of the fragment transaction queue. The type tells the queue how to treat it: a back
 * press is dropped while another back press is still waiting.
 */
public abstract class QueuedAction {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_POP = 1;
    public static final int TYPE_BACK = 2;
    public static final int TYPE_LOAD = 3;

    public final int type;

    public QueuedAction(int type) {
        this.type = type;
    }

    public abstract void execute();
}
