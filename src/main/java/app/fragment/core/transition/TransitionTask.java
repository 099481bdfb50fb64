/*
 * Clears the helper's pending step before running it, so each step runs at most once and a step
 * that queues another leaves that one pending.
 */
package app.fragment.core.transition;

/**
 * Runs and clears the helper's pending transition step.
 */
public class TransitionTask implements Runnable {
    public final TransitionHelper helper;

    public TransitionTask(TransitionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Runnable pending = helper.pending;
        helper.pending = null;
        if (pending != null) {
            pending.run();
        }
    }
}
