/*
 * A queued back-press action: the top fragment may consume it, and otherwise the host activity's
 * onBackPressedSupport runs.
 */
package app.fragment.core;

import app.fragment.core.queue.QueuedAction;

public class BackPressTask extends QueuedAction {
    public final ActivityDelegate delegate;

    public BackPressTask(ActivityDelegate delegate, int i) {
        super(i);
        this.delegate = delegate;
    }

    @Override
    public void execute() {
        // Requires transactionHelper to be set on the delegate already.
        if (delegate.transactionHelper.dispatch(
                FragmentTransactionHelper.getTopFragment(delegate.getSupportFragmentManager()))) {
            return;
        }
        delegate.host.onBackPressedSupport();
    }
}
