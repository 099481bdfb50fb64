/*
 * Wraps a Runnable as a TYPE_NORMAL queued action, so it runs only after every action already
 * queued has executed; execute simply calls run on the main thread.
 */
package app.fragment.core;

import app.fragment.core.queue.QueuedAction;

/**
 * Runs a plain task in the transaction queue, after the fragment transactions queued before it.
 */
public class FragmentTransactionTask extends QueuedAction {
    public final FragmentTransactionHelper helper;
    public final Runnable task;

    public FragmentTransactionTask(FragmentTransactionHelper helper, Runnable task) {
        super(TYPE_NORMAL);
        this.helper = helper;
        this.task = task;
    }

    @Override
    public void execute() {
        task.run();
    }
}
