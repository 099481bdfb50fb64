/*
 * A web view carrying a native plugin bridge. Page calls arrive as JSON through execFromJson and
 * are dispatched by its PluginManager; results return through sendResult as a script posted to the
 * view's thread. The BridgeSession flags gate every step: start and stop toggle the plugin
 * lifecycle, and once release sets released, calls are refused and pending result scripts are
 * dropped.
 */
package com.support.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.js.BridgeSession;
import app.bridge.js.JsBridgeHost;

/**
 * A web view whose page can call native plugins. Calls come in through JsChromeClient (the prompt
 * form) as {plugin, service, params, callbackId}; each result is handed back by running
 * {@code JsBridge.onResult(callbackId, status, message, keepCallback)} in the page.
 */
public class JsBridgeWebView extends WebView {

    public static final String JS_RESULT_FUNCTION = "JsBridge.onResult";

    public JsBridgeHost host;
    public final BridgeSession session = new BridgeSession(this);
    public final PluginManager pluginManager = new PluginManager(this);

    public JsBridgeWebView(Context context) {
        super(context);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachHost(JsBridgeHost host) {
        this.host = host;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The page is visible: plugins start. */
    public void start() {
        // A released view never restarts, and a second start() does not repeat onStart.
        if (session.released || session.started) {
            return;
        }
        session.started = true;
        pluginManager.onStart();
    }

    /** The page is hidden: plugins stop until the next start(). */
    public void stop() {
        if (!session.started) {
            return;
        }
        session.started = false;
        pluginManager.onStop();
    }

    /**
     * The host is going away: plugins are destroyed, open callbacks die and the view is freed.
     */
    public void release() {
        // stop() runs first so plugins see onStop before onDestroy. released is set before
        // onDestroy, so results sent while plugins shut down are ignored.
        stop();
        session.released = true;
        pluginManager.onDestroy();
        host = null;
        destroy();
    }

    /**
     * Runs one call given as the page's JSON text. Returns "" (the answer comes later), or null
     * for a text that is not a call.
     */
    public String execFromJson(String json) {
        if (session.released || json == null) {
            return null;
        }
        try {
            JSONObject call = new JSONObject(json);
            // params is passed as raw JSON text: an object or array is re-serialized and a string
            // is passed as is. A missing or null value gives null.
            String params = call.has("params") && !call.isNull("params") ? call.get("params").toString() : null;
            // optString gives "" for missing keys, so a call with no plugin name ends in an error
            // result rather than an exception. The JSON "plugin" value becomes the manager's
            // lookup key and "service" its action.
            exec(call.optString("plugin"), call.optString("service"), params, call.optString("callbackId"));
            return "";
        } catch (JSONException e) {
            return null;
        }
    }

    public void exec(String plugin, String service, String params, String callbackId) {
        pluginManager.exec(plugin, service, params, callbackId);
    }

    /**
     * Hands a result to the page, on the main thread.
     */
    public void sendResult(String callbackId, PluginResult result) {
        if (session.released) {
            return;
        }
        // Strings are escaped by JSONObject.quote, while status and keepCallback are inlined. For
        // example, callbackId "cb1", status 0 and message "ok" give
        // JsBridge.onResult("cb1",0,"ok",false). result must be non-null.
        String script = JS_RESULT_FUNCTION + "(" + JSONObject.quote(callbackId == null ? "" : callbackId) + ","
                + result.status + "," + JSONObject.quote(result.message == null ? "" : result.message) + ","
                + result.keepCallback + ")";
        post(new ResultScript(this, script));
    }

    /**
     * Runs a result script in the page unless the view was released meanwhile.
     */
    public static final class ResultScript implements Runnable {
        public final JsBridgeWebView webView;
        public final String script;

        public ResultScript(JsBridgeWebView webView, String script) {
            this.webView = webView;
            this.script = script;
        }

        @Override
        public void run() {
            // Checked again because release() may run between post() and this run.
            if (!webView.session.released) {
                webView.evaluateJavascript(script, null);
            }
        }
    }
}
