/*
 * A QueuedAction of TYPE_NORMAL. When the queue runs it, execute asks
 * FragmentTransactionHelper.start to go from fromFragment to toFragment in TYPE_ADD_WITH_POP mode.
 */
package app.core.base.fragment;

import androidx.fragment.app.FragmentManager;

import app.fragment.core.FragmentTransactionHelper;
import app.fragment.core.SupportFragmentCallbacks;
import app.fragment.core.queue.QueuedAction;

/**
 * Queued start of toFragment in place of fromFragment, which leaves the stack.
 */
public class StartWithTask extends QueuedAction {
    public final FragmentTransactionHelper helper;
    public final FragmentManager manager;
    public final SupportFragmentCallbacks fromFragment;
    public final SupportFragmentCallbacks toFragment;

    public StartWithTask(FragmentTransactionHelper helper, FragmentManager manager, SupportFragmentCallbacks fromFragment, SupportFragmentCallbacks toFragment) {
        super(TYPE_NORMAL);
        this.helper = helper;
        this.manager = manager;
        this.fromFragment = fromFragment;
        this.toFragment = toFragment;
    }

    @Override
    public void execute() {
        // The remaining arguments are fixed, so every start-with uses request code 0 and
        // LAUNCH_STANDARD. TYPE_ADD_WITH_POP is the mode for replacing fromFragment.
        helper.start(manager, fromFragment, toFragment, 0, FragmentTransactionHelper.LAUNCH_STANDARD, FragmentTransactionHelper.TYPE_ADD_WITH_POP);
    }
}
