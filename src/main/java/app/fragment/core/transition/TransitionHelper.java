/*
 * Per-fragment holder: the constructor keeps the host and, through one instanceof check, the same
 * object typed as SupportFragmentX. pending is a mutable slot for the queued step and starts out
 * null.
 */
package app.fragment.core.transition;

import com.zentatix.android.fragmentationx.SupportFragmentX;

import app.fragment.core.SupportFragmentCallbacks;

/**
 * Transition state of one fragment: a step to run in the transaction queue once the fragment's
 * pending transactions are done.
 */
public class TransitionHelper {
    public final SupportFragmentCallbacks host;
    /** Null when the host is not a SupportFragmentX; such a host cannot queue transitions. */
    public final SupportFragmentX supportFragment;
    public Runnable pending;

    public TransitionHelper(SupportFragmentCallbacks host) {
        this.host = host;
        this.supportFragment = host instanceof SupportFragmentX ? (SupportFragmentX) host : null;
    }
}
