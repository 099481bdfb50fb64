/*
 * BridgeSession gives this Activity as its context while the session is not released.
 */
package app.bridge.js;

import android.app.Activity;

/**
 * The page that hosts a JsBridgeWebView; plugins reach the screen through it.
 */
public interface JsBridgeHost {
    Activity getActivity();
}
