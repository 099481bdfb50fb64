/*
 * Holds two flags that the code driving the web view sets. isStarted needs both flags, so a
 * released session never counts as started again, even if started stays true.
 */
package app.bridge.js;

import android.content.Context;

import com.support.jsbridge.JsBridgeWebView;

import f.d.a.context.ContextHolder;

/**
 * The running state of one web view's bridge: started while the page is visible, so plugins get
 * onStart/onStop, and closed for good once the view is released. Its context is the hosting
 * screen's, which native dialogs opened for the page use.
 */
public class BridgeSession implements ContextHolder {
    public final JsBridgeWebView bridge;
    public boolean started;
    public boolean released;

    public BridgeSession(JsBridgeWebView bridge) {
        this.bridge = bridge;
    }

    public boolean isStarted() {
        return started && !released;
    }

    @Override
    public Context getContext() {
        // After release, or while the bridge has no host, the context is null, so callers must
        // check for null before opening anything.
        if (released || bridge.host == null) {
            return null;
        }
        return bridge.host.getActivity();
    }
}
