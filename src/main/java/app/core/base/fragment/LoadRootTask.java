/*
 * A QueuedAction that keeps all the arguments of a root load. When the queue runs it, it hands
 * them to FragmentTransactionHelper.loadRootTransaction; the queue decides when, and this class
 * decides what.
 */
package app.core.base.fragment;

import androidx.fragment.app.FragmentManager;

import app.fragment.core.FragmentTransactionHelper;
import app.fragment.core.SupportFragmentCallbacks;
import app.fragment.core.queue.QueuedAction;

/**
 * Queued load of a root fragment into a container; it replaces whatever the container held.
 */
public class LoadRootTask extends QueuedAction {
    public final FragmentTransactionHelper helper;
    public final int containerId;
    public final SupportFragmentCallbacks toFragment;
    public final FragmentManager manager;

    public LoadRootTask(FragmentTransactionHelper helper, int type, int containerId, SupportFragmentCallbacks toFragment, FragmentManager manager) {
        // type is passed to QueuedAction unchanged, unlike StartWithTask, which always uses
        // TYPE_NORMAL.
        super(type);
        this.helper = helper;
        this.containerId = containerId;
        this.toFragment = toFragment;
        this.manager = manager;
    }

    @Override
    public void execute() {
        helper.loadRootTransaction(manager, containerId, toFragment);
    }
}
