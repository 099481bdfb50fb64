/*
 * Base of the native services behind the bridge. initialize hands over the web view, and execute
 * runs each page call and answers through its CallbackContext. The lifecycle hooks are empty
 * defaults for subclasses to override.
 */
package lib.bridge.plugin;

import android.app.Activity;

import com.support.jsbridge.JsBridgeWebView;

import org.json.JSONException;

/**
 * A native service that pages reach by name through the bridge (see PluginEntry). One instance
 * per web view, made by PluginManager on first use.
 */
public abstract class BridgePlugin {

    /**
     * Null until initialize runs; getActivity reaches the host screen through it.
     */
    public JsBridgeWebView webView;

    public void initialize(JsBridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * Runs one call of the page.
     *
     * @param service  the action within the plugin, e.g. "LanguageService"
     * @param params   the page's arguments, a JSON text or null
     * @param callback where the result goes; it may be answered later
     * @return whether the call was taken
     */
    public abstract boolean execute(String service, String params, CallbackContext callback) throws JSONException;

    /**
     * The screen that hosts the page, or null once it has gone.
     */
    public Activity getActivity() {
        // Either link may be missing, before initialize or once the host is cleared, so both are
        // checked before the activity is asked for.
        if (webView == null || webView.host == null) {
            return null;
        }
        return webView.host.getActivity();
    }

    /** The page became visible. */
    public void onStart() {
    }

    /** The page is no longer visible. */
    public void onStop() {
    }

    /** The web view is released; drop registrations and callbacks. */
    public void onDestroy() {
    }
}
