package app.fragment.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.fragmentationx.SupportFragmentX;

import app.fragment.core.transition.TransitionHelper;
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
            supportFragment.appState.transactionHelper.dispatcher.enqueue(new TransactionAction(supportFragment.appState.transactionHelper, action));
        }
    }
}
