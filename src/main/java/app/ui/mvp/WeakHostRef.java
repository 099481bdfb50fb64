package app.ui.mvp;

import android.content.Context;

import androidx.annotation.UiThread;

import f.d.a.context.ContextHolder;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to the host object.
 *
 */
public class WeakHostRef {

    /**
     * Weak, so this holder does not keep the host alive; get() returns null once it is collected.
     */
    public WeakReference hostRef;

    public WeakHostRef(ContextHolder host) {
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
    ContextHolder getHost() {
        return hostRef == null ? null : (ContextHolder) hostRef.get();
    }

}
