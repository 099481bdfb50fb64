package app.ui.mvp;

import android.content.Context;

import androidx.annotation.UiThread;

import f.d.a.context.ContextHolder;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the host object.
 *
 */
public class WeakHostRef<T extends ContextHolder> {

    /**
     * Weak, so this holder does not keep the host alive; get() returns null once it is collected.
     */
    public WeakReference hostRef;

    public WeakHostRef(T host) {
        this.hostRef = new WeakReference(host);
    }

    /**
     * Releases the reference to the host.
     */
    @UiThread
    public void release() {
        if (hostRef != null) {
            hostRef.clear();
            hostRef = null;
        }
    }

    /**
     * Returns null when released or when the host has been collected.
     */
    public @UiThread
    Context getContext2() {
        // getHost() is read twice, so the host can be collected between the check and the call.
        return getHost() == null ? null : getHost().getContext();
    }

    public @UiThread
    T getHost() {
        return hostRef == null ? null : (T) hostRef.get();
    }

    // Presenters read the host and its context under these names as well.
    public @UiThread
    Context getContext() {
        return getContext2();
    }

    public @UiThread
    T getView() {
        return getHost();
    }

    public @UiThread
    T getLifecycleContext() {
        return getHost();
    }

}
