/*
 * Intercepts JavaScript prompt calls made in a JsBridgeWebView. A prompt whose default value
 * starts with PROMPT_PREFIX runs as a plugin call through execFromJson and is confirmed with what
 * that call returns.
 */
package app.bridge.js;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.support.jsbridge.JsBridgeWebView;

/**
 * Chrome client of a bridge page. A page calls a plugin with
 * {@code prompt(JSON.stringify({plugin, service, params, callbackId}), "jsbridge:")}; the call is
 * answered at once with "" and the result arrives later through JsBridge.onResult (see
 * JsBridgeWebView). Any other prompt is handled as usual.
 */
public class JsChromeClient extends WebChromeClient {

    public static final String PROMPT_PREFIX = "jsbridge:";

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prefix sits in the default value, not in the message, so the message stays the plain
        // JSON call. A plain WebView, or any other prompt, goes to the default handling.
        if (view instanceof JsBridgeWebView && defaultValue != null && defaultValue.startsWith(PROMPT_PREFIX)) {
            String answer = ((JsBridgeWebView) view).execFromJson(message);
            // Confirming and returning true ends the page's waiting prompt() call. A null answer
            // becomes "", so the page always gets a string.
            result.confirm(answer == null ? "" : answer);
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
