package app.fragment.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.fragmentationx.SupportFragmentX;

import app.fragment.core.transition.TransitionHelper;
import fragment.lazyload.DelayedShowTask;
import fragment.lazyload.LazyLoadHelper;
import app.fragment.core.transition.TransitionTask;

/**
 * Per-fragment navigation state and helpers.
 */
public class FragmentDelegate {
    public final SupportFragmentCallbacks host;
    public final Fragment fragment;
    public ActivityFragmentHost activityDelegate;
    public FragmentActivity activity;
    public FragmentTransactionHelper transactionHelper;
    public TransitionHelper transitionHelper;

    public int requestCode;
    public boolean isHidden = false;
    public boolean isSupportVisible = false;
    public boolean isAnimationEnabled = true;
    public boolean isFirstLaunch = false;

    /** Set for a fragment added by a start, which is on the back stack; a root is not. */
    public boolean started;
    public boolean popEnabled = true;
    /** Id of the container view the fragment was added to; 0 until it is added by this stack. */
    public int containerId;
    /** While set, the fragment becomes visible when its enter animation ends, not on resume. */
    public boolean enterAnimationRunning;
    public LazyLoadHelper lazyLoadHelper;

    public FragmentDelegate(SupportFragmentCallbacks host) {
        this.host = host;
        // The host must also be a Fragment, or construction fails.
        this.fragment = (Fragment) host;
    }

    /**
     * The helper is created on first use and reused afterwards.
     */
    public TransitionHelper getTransitionHelper() {
        if (transitionHelper == null) {
            this.transitionHelper = new TransitionHelper(this.host);
        }
        return this.transitionHelper;
    }

    /**
     * Queues a transition on the app-level transaction dispatcher.
     */
    public void enqueueAction() {
        TransitionHelper transitionHelper = getTransitionHelper();
        TransitionTask action = new TransitionTask(transitionHelper);

        SupportFragmentX supportFragment = transitionHelper.supportFragment;
        // Without a support fragment, the task is built but never enqueued, so the transition
        // silently does not run.
        if (supportFragment != null) {
            supportFragment.helper.transactionHelper.taskQueue.enqueue(new FragmentTransactionTask(supportFragment.helper.transactionHelper, action));
        }
    }

    public LazyLoadHelper getLazyLoadHelper() {
        if (lazyLoadHelper == null) {
            lazyLoadHelper = new LazyLoadHelper(host);
        }
        return lazyLoadHelper;
    }

    /**
     * The fragment is shown to the user: not hidden, resumed, and its parent (if any) is shown. The
     * first time, the lazy init (onEnterAnimationEnd) runs before onResumeSupport.
     */
    public void dispatchVisible() {
        if (isSupportVisible || !fragment.isResumed() || fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof SupportFragmentCallbacks && !((SupportFragmentCallbacks) parent).getFragmentDelegate().isSupportVisible) {
            return;
        }
        new DelayedShowTask(getLazyLoadHelper()).run();
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragmentCallbacks) {
                ((SupportFragmentCallbacks) child).getFragmentDelegate().dispatchVisible();
            }
        }
    }

    public void dispatchInvisible() {
        if (!isSupportVisible) {
            return;
        }
        isSupportVisible = false;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragmentCallbacks) {
                ((SupportFragmentCallbacks) child).getFragmentDelegate().dispatchInvisible();
            }
        }
        getLazyLoadHelper().fragment.onPauseSupport();
    }
}
