/*
 * Answers one page call: success wraps a message as an OK result, and sendPluginResult passes a
 * result to the web view under the call's id. dismiss sends "success" when a native dialog opened
 * for the call is done. Every send passes isActive first, so nothing goes out after a final answer
 * or after the session is released.
 */
package lib.bridge.plugin;

import com.support.jsbridge.JsBridgeWebView;
import com.support.jsbridge.PluginResult;

import app.widget.loading.FragmentHolder;

/**
 * The answer channel of one call from the page. It is also a FragmentHolder, so a native dialog
 * opened for the call (a vault transfer, for instance) shows itself on the bridge's page and, once
 * done, tells the page through dismiss().
 */
public class CallbackContext extends FragmentHolder {

    public final String callbackId;
    public final JsBridgeWebView webView;
    /** A result ready to fill in and send: status OK, no message yet. */
    public final PluginResult pluginResult = new PluginResult(PluginResult.OK, null);
    /** Set once a result without keepCallback has been sent. */
    public boolean finished;

    public CallbackContext(String callbackId, JsBridgeWebView webView) {
        // The holder is bound to the web view's session, the same session whose released flag
        // isActive checks.
        super(webView.session);
        this.callbackId = callbackId;
        this.webView = webView;
    }

    /**
     * Whether a result can still reach the page: not answered for good, and the page not gone.
     */
    public boolean isActive() {
        return !finished && !webView.session.released;
    }

    public void sendPluginResult(PluginResult result) {
        if (!isActive()) {
            return;
        }
        // A keepCallback result leaves the call open for more results; any other one closes it,
        // and later sends stop at isActive.
        finished = !result.keepCallback;
        webView.sendResult(callbackId, result);
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.OK, message));
    }

    /**
     * The native work opened for this call has finished: the page may go on (and reload its data).
     */
    @Override
    public void dismiss() {
        success("success");
    }
}
