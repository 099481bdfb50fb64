/*
 * Performs fragment starts, root loads, pops and show/hide switches for one host, mostly by
 * wrapping each request in a QueuedAction handed to taskQueue; the action's execute then calls the
 * matching method here. Each transaction is committed allowing state loss and run at once when
 * possible, so the next queued action sees the resulting fragment list and back stack. Container
 * ids travel in each fragment's arguments and in its delegate. The started flag on the delegate
 * tells a started fragment from a root, and the host supplies the custom animations.
 */
package app.fragment.core;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zentatix.android.fragmentationx.animation.FragmentAnimator;
import com.zentatix.android.fragmentationx.record.ResultRecord;

import app.fragment.core.queue.ActionQueue;
import app.fragment.core.queue.QueuedAction;

import java.util.List;

/**
 * Fragment transactions of one activity and its fragments. Every transaction runs through
 * taskQueue, so transactions, back presses and queued tasks run in the order they were asked for.
 * <p>
 * A started fragment is added on top of the one it was started from, which is hidden, and is put
 * on the back stack under its class name; popping shows the one below again. Root fragments are
 * not on the back stack.
 */
public class FragmentTransactionHelper {
    /**
     * Argument keys; STATE_SAVE_RESULT stores a manager reference to the from-fragment inside the
     * started fragment's arguments.
     */
    public static final String ARG_CONTAINER = "fragmentation_arg_container";
    public static final String ARG_RESULT_RECORD = "fragment_arg_result_record";
    public static final String STATE_SAVE_RESULT = "fragmentation_state_save_result";

    /** Add on top without hiding the from-fragment. */
    public static final int TYPE_ADD_WITHOUT_HIDE = 2;
    /** Replace the from-fragment, which leaves the stack. */
    public static final int TYPE_ADD_WITH_POP = 4;

    /**
     * Launch modes for start: standard always adds a new fragment, while the other two go through
     * handleLaunchMode first.
     */
    public static final int LAUNCH_STANDARD = 0;
    public static final int LAUNCH_SINGLE_TOP = 1;
    public static final int LAUNCH_SINGLE_TASK = 2;

    public final ActivityFragmentHost host;
    /**
     * Shared by every queued entry point of this helper; its actions run on the main thread in
     * enqueue order.
     */
    public final ActionQueue taskQueue = new ActionQueue();

    public FragmentTransactionHelper(ActivityFragmentHost host) {
        this.host = host;
    }

    public void enqueueTransaction(FragmentManager manager, QueuedAction action) {
        taskQueue.enqueue(action);
    }

    // ------------------------------------------------------------------ queued entry points

    public void dispatchStartTransaction(FragmentManager manager, SupportFragmentCallbacks from, SupportFragmentCallbacks to,
                                         int requestCode, int launchMode, int type) {
        // Only queues the start. The transaction happens when the queue reaches the task, which
        // can be before this call returns when it is made on the main thread with nothing else
        // queued.
        taskQueue.enqueue(new StartTask(this, manager, from, to, requestCode, launchMode, type));
    }

    public void loadMultipleRootTransaction(FragmentManager manager, int containerId, int showPosition,
                                            SupportFragmentCallbacks... toFragments) {
        // Queued as TYPE_LOAD, so the load runs in order with the other queued transactions.
        taskQueue.enqueue(new LoadMultipleRootTask(this, manager, containerId, showPosition, toFragments));
    }

    /**
     * Pops the top started fragment of the manager; the fragment below it shows again.
     */
    public void pop(FragmentManager manager) {
        // PopTask is queued as TYPE_POP; with an empty back stack or saved state, the pop does
        // nothing.
        taskQueue.enqueue(new PopTask(manager));
    }

    /**
     * Offers a back press to the active fragment, then to each of its parents. True when one of
     * them consumed it.
     */
    public boolean dispatch(SupportFragmentCallbacks activeFragment) {
        // Null ends the chain with false, which is also the result when no fragment up the parent
        // chain consumes the press.
        if (activeFragment == null) {
            return false;
        }
        if (activeFragment.onBackPressedSupport()) {
            return true;
        }
        Fragment parent = ((Fragment) activeFragment).getParentFragment();
        // The recursion climbs one parent per level; a parent that is not a
        // SupportFragmentCallbacks, or no parent at all, stops the walk with false.
        return parent instanceof SupportFragmentCallbacks && dispatch((SupportFragmentCallbacks) parent);
    }

    // ------------------------------------------------------------------ transactions (run by the queue)

    public void loadRootTransaction(FragmentManager manager, int containerId, SupportFragmentCallbacks to) {
        bindContainerId(containerId, to);
        // Marked not started, so later starts from this fragment treat it as a root; replace
        // clears the container without a back-stack entry.
        to.getFragmentDelegate().started = false;
        Fragment toFragment = (Fragment) to;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(containerId, toFragment, toFragment.getClass().getName());
        commit(manager, transaction);
    }

    public void loadMultipleRoot(FragmentManager manager, int containerId, int showPosition, SupportFragmentCallbacks... toFragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        // All fragments go into one transaction, and each is tagged with its class name, so two
        // fragments of the same class share a tag.
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragmentCallbacks to = toFragments[i];
            bindContainerId(containerId, to);
            to.getFragmentDelegate().started = false;
            Fragment toFragment = (Fragment) to;
            transaction.add(containerId, toFragment, toFragment.getClass().getName());
            // Only the fragment at showPosition stays visible, and a showPosition outside 0 to
            // length-1 leaves every one hidden. With three fragments and showPosition 1, fragments
            // 0 and 2 are hidden.
            if (i != showPosition) {
                transaction.hide(toFragment);
            }
        }
        commit(manager, transaction);
    }

    public void start(FragmentManager manager, SupportFragmentCallbacks from, SupportFragmentCallbacks to,
                      int requestCode, int launchMode, int type) {
        // The fragment started from must be one of this manager's; otherwise the top one is used.
        if (from == null || ((Fragment) from).getFragmentManager() != manager) {
            from = getTopFragment(manager);
        }
        // Throws when the manager holds no added, non-removing fragment that implements
        // SupportFragmentCallbacks.
        if (from == null) {
            throw new IllegalStateException("There is no fragment in this manager to start " + to.getClass().getSimpleName() + " from");
        }
        Fragment fromFragment = (Fragment) from;
        Fragment toFragment = (Fragment) to;
        // Without a recorded container id, the id of the parent of the from-fragment's view is
        // taken, since that parent is the container the view was added to.
        int containerId = from.getFragmentDelegate().containerId;
        if (containerId == 0 && fromFragment.getView() != null && fromFragment.getView().getParent() instanceof View) {
            containerId = ((View) fromFragment.getView().getParent()).getId();
        }
        // Binding comes before the launch-mode check and the result record, and it guarantees the
        // to-fragment has an arguments bundle for the putParcelable below.
        bindContainerId(containerId, to);

        // For single top or single task, an existing fragment can take the new arguments, and then
        // no transaction follows.
        if (launchMode != LAUNCH_STANDARD && handleLaunchMode(manager, from, to, launchMode)) {
            return;
        }
        // A request code of 0 means no result is wanted. Otherwise the record and a manager
        // reference to the from-fragment are stored in the to-fragment's arguments.
        if (requestCode != 0) {
            ResultRecord record = new ResultRecord();
            record.requestCode = requestCode;
            Bundle arguments = toFragment.getArguments();
            arguments.putParcelable(ARG_RESULT_RECORD, record);
            manager.putFragment(arguments, STATE_SAVE_RESULT, fromFragment);
        }

        String tag = toFragment.getClass().getName();
        if (type == TYPE_ADD_WITH_POP) {
            // The started flag picks the case: a started from-fragment is on the back stack and
            // can be popped, but a root one is not.
            if (from.getFragmentDelegate().started) {
                // The from-fragment leaves the back stack; the new one goes on top of what is
                // under it.
                popNow(manager);
                // Read after the immediate pop, so below is the fragment that was under the
                // from-fragment.
                SupportFragmentCallbacks below = getTopFragment(manager);
                FragmentTransaction transaction = beginTransaction(manager);
                transaction.add(containerId, toFragment, tag);
                if (below != null) {
                    transaction.hide((Fragment) below);
                }
                transaction.addToBackStack(tag);
                to.getFragmentDelegate().started = true;
                commit(manager, transaction);
            } else {
                // A root is replaced by a new root.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(fromFragment);
                transaction.add(containerId, toFragment, tag);
                // The replacing fragment is a root too: it gets no back-stack entry and started
                // stays false.
                to.getFragmentDelegate().started = false;
                commit(manager, transaction);
            }
            return;
        }

        FragmentTransaction transaction = beginTransaction(manager);
        transaction.add(containerId, toFragment, tag);
        // TYPE_ADD_WITHOUT_HIDE keeps the from-fragment visible beneath the new one; every other
        // type hides it.
        if (type != TYPE_ADD_WITHOUT_HIDE) {
            transaction.hide(fromFragment);
        }
        // The entry is named by the class name, which popTo and single task later match against.
        transaction.addToBackStack(tag);
        to.getFragmentDelegate().started = true;
        commit(manager, transaction);
    }

    /**
     * Single top: a top fragment of the same class gets the new arguments instead. Single task:
     * the stack is popped down to the existing fragment of that class, which gets them. True when
     * no new fragment is to be added.
     */
    public boolean handleLaunchMode(FragmentManager manager, SupportFragmentCallbacks top, SupportFragmentCallbacks to, int launchMode) {
        SupportFragmentCallbacks existing = null;
        if (launchMode == LAUNCH_SINGLE_TOP) {
            // Compares exact classes, so a subclass of the top fragment's class does not count as
            // the same.
            if (top.getClass() == to.getClass()) {
                existing = top;
            }
        } else if (launchMode == LAUNCH_SINGLE_TASK) {
            Fragment found = manager.findFragmentByTag(to.getClass().getName());
            if (found instanceof SupportFragmentCallbacks) {
                existing = (SupportFragmentCallbacks) found;
                // Pops everything above the found fragment but keeps that fragment, so it becomes
                // the top before it receives the arguments.
                popTo(manager, to.getClass().getName(), false);
            }
        }
        if (existing == null) {
            return false;
        }
        // The new fragment's arguments, which by now include the container id, go to the existing
        // fragment; the new instance is never added.
        existing.onNewBundle(((Fragment) to).getArguments());
        return true;
    }

    public void popNow(FragmentManager manager) {
        // Skipped when nothing is on the back stack or state is saved, since popBackStackImmediate
        // throws after state has been saved.
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStackImmediate();
        }
    }

    /**
     * Pops the fragments above the one with the given tag (class name), and that one too when
     * includeTarget is set. A root fragment is not on the back stack: popping to it pops
     * everything.
     */
    public void popTo(FragmentManager manager, String tag, boolean includeTarget) {
        if (manager.isStateSaved()) {
            return;
        }
        // The loop only checks that an entry with that name exists; popBackStackImmediate by name
        // then pops to the most recent entry with that name.
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStackImmediate(tag, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        // No entry has the name, but a fragment with that tag exists, so it is a root: popping
        // inclusively from the first entry clears the whole back stack and leaves the roots.
        if (manager.findFragmentByTag(tag) != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Shows one fragment and hides another; with no fragment to hide, every other fragment of the
     * manager is hidden.
     */
    public void showHide(FragmentManager manager, Fragment show, Fragment hide) {
        // Showing and hiding the same fragment would cancel out, so nothing is committed.
        if (show == hide) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.show(show);
        if (hide != null) {
            transaction.hide(hide);
        } else {
            // With hide null, every other fragment of the manager is hidden, including ones that
            // are not SupportFragmentCallbacks.
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != show) {
                    transaction.hide(fragment);
                }
            }
        }
        commit(manager, transaction);
    }

    // ------------------------------------------------------------------ helpers

    public static void bindContainerId(int containerId, SupportFragmentCallbacks to) {
        Fragment fragment = (Fragment) to;
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putInt(ARG_CONTAINER, containerId);
        // The id is kept both in the arguments and on the delegate; start reads the delegate copy.
        to.getFragmentDelegate().containerId = containerId;
    }

    /**
     * The last added fragment of the manager that takes part in the stack.
     */
    public static SupportFragmentCallbacks getTopFragment(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // Scans from the end of getFragments and skips fragments that are not added, are being
            // removed, or are not SupportFragmentCallbacks.
            if (fragment instanceof SupportFragmentCallbacks && fragment.isAdded() && !fragment.isRemoving()) {
                return (SupportFragmentCallbacks) fragment;
            }
        }
        return null;
    }

    /**
     * The first fragment of the manager of exactly that class, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T findFragmentByClass(Class<T> fragmentClass, FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Exact class match, so subclasses are skipped; null entries in the list are passed
            // over.
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        FragmentAnimator animator = host.getFragmentAnimator();
        // Animations are set only when at least one of the four ids is non-zero. Root loads and
        // showHide call manager.beginTransaction directly, so they never get these animations.
        if (animator != null && (animator.enter != 0 || animator.exit != 0 || animator.popEnter != 0 || animator.popExit != 0)) {
            transaction.setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit);
        }
        return transaction;
    }

    /**
     * Commits and runs the transaction at once where the manager allows it, so the next queued
     * action sees its result.
     */
    public static void commit(FragmentManager manager, FragmentTransaction transaction) {
        // State loss is allowed, so a transaction queued after the host saved its state still
        // commits instead of throwing.
        transaction.commitAllowingStateLoss();
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException ignored) {
            // The manager is running its own transactions; this one runs right after them.
        }
    }

    /**
     * The queue entries below hold a request's arguments until the queue runs them; StartTask
     * passes them to start unchanged.
     */
    public static class StartTask extends QueuedAction {
        public final FragmentTransactionHelper helper;
        public final FragmentManager manager;
        public final SupportFragmentCallbacks from;
        public final SupportFragmentCallbacks to;
        public final int requestCode;
        public final int launchMode;
        public final int startType;

        public StartTask(FragmentTransactionHelper helper, FragmentManager manager, SupportFragmentCallbacks from,
                         SupportFragmentCallbacks to, int requestCode, int launchMode, int startType) {
            super(TYPE_NORMAL);
            this.helper = helper;
            this.manager = manager;
            this.from = from;
            this.to = to;
            this.requestCode = requestCode;
            this.launchMode = launchMode;
            this.startType = startType;
        }

        @Override
        public void execute() {
            helper.start(manager, from, to, requestCode, launchMode, startType);
        }
    }

    public static class LoadMultipleRootTask extends QueuedAction {
        public final FragmentTransactionHelper helper;
        public final FragmentManager manager;
        public final int containerId;
        public final int showPosition;
        public final SupportFragmentCallbacks[] toFragments;

        public LoadMultipleRootTask(FragmentTransactionHelper helper, FragmentManager manager, int containerId, int showPosition,
                                    SupportFragmentCallbacks[] toFragments) {
            super(TYPE_LOAD);
            this.helper = helper;
            this.manager = manager;
            this.containerId = containerId;
            this.showPosition = showPosition;
            this.toFragments = toFragments;
        }

        @Override
        public void execute() {
            helper.loadMultipleRoot(manager, containerId, showPosition, toFragments);
        }
    }

    /**
     * An inner class, because it calls popNow of the enclosing helper.
     */
    public class PopTask extends QueuedAction {
        public final FragmentManager manager;

        public PopTask(FragmentManager manager) {
            super(TYPE_POP);
            this.manager = manager;
        }

        @Override
        public void execute() {
            popNow(manager);
        }
    }
}
