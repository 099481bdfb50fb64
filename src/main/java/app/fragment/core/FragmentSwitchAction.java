/*
 * Queued fragment switch that carries either a pop-to-tag request or a show/hide pair, and runs it
 * through FragmentTransactionHelper when the queue reaches it. The first constructor fills the pop
 * fields and the second fills the show/hide fields; the unused ones stay null or false. execute
 * picks the branch from targetTag alone.
 */
package app.fragment.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.core.queue.QueuedAction;

/**
 * Queued switch between fragments of one manager: either pop back to the fragment with a tag, or
 * show one fragment and hide another (tabs).
 */
public class FragmentSwitchAction extends QueuedAction {
    public final FragmentTransactionHelper helper;
    public final FragmentManager manager;
    public final String targetTag;
    public final boolean includeTarget;
    public final Runnable afterPop;
    public final Fragment showFragment;
    public final Fragment hideFragment;

    /**
     * Pops to the fragment whose tag (class name) is targetTag; afterPop, when given, runs after.
     */
    public FragmentSwitchAction(FragmentTransactionHelper helper, int type, FragmentManager manager, String targetTag,
                                boolean includeTarget, Runnable afterPop) {
        // The pop variant takes its queue type from the caller, so the caller decides whether the
        // queue treats it as a back press, which is dropped while another one waits.
        super(type);
        this.helper = helper;
        this.manager = manager;
        this.targetTag = targetTag;
        this.includeTarget = includeTarget;
        this.afterPop = afterPop;
        this.showFragment = null;
        this.hideFragment = null;
    }

    public FragmentSwitchAction(FragmentTransactionHelper helper, FragmentManager manager, Fragment showFragment, Fragment hideFragment) {
        super(TYPE_NORMAL);
        this.helper = helper;
        this.manager = manager;
        this.targetTag = null;
        this.includeTarget = false;
        this.afterPop = null;
        this.showFragment = showFragment;
        this.hideFragment = hideFragment;
    }

    @Override
    public void execute() {
        if (targetTag != null) {
            helper.popTo(manager, targetTag, includeTarget);
            if (afterPop != null) {
                // Runs synchronously once popTo returns. Because popTo pops immediately, it sees
                // the stack already popped; it also runs when popTo skipped the pop because state
                // was saved.
                afterPop.run();
            }
        } else {
            helper.showHide(manager, showFragment, hideFragment);
        }
    }
}
