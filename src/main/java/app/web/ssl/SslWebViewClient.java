/*
 * A WebViewClient that wraps an optional delegate and adds three behaviours. It asks the user
 * about SSL errors through one dialog at a time, with state shared through SslErrorState. It
 * reroutes GET requests over http or https to a host address from HostMapper while keeping the
 * original Host header. It sends app deep links to AppUtils.openWebUrl instead of loading them.
 * The delegate is consulted first for URL overrides, and is also notified from both intercept
 * methods.
 */
package app.web.ssl;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zentatix.android.base.component.dialog.TipsStyle0Dialog;
import com.zentatix.android.web.R;

import app.common.util.AppUtils;
import app.net.dns.resolve.HostMapper;
import app.web.route.DeepLink;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;

public class SslWebViewClient extends WebViewClient {

    /**
     * One state per client, so every WebView using this client shares one dialog and one pending
     * queue.
     */
    public SslErrorState sslState = new SslErrorState();
    public WebViewClient delegate;

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) delegate.onPageFinished(view, url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        SslErrorState s = this.sslState;

        final Context context = view.getContext();
        // If the context is not an Activity, or the Activity is finishing or destroyed, no dialog
        // is shown and the handler is neither proceeded nor cancelled.
        if (context instanceof Activity) {
            Activity pageContext = (Activity) context;
            if (pageContext.isDestroyed() || pageContext.isFinishing()) return;

            // While a dialog is open, later errors are only queued. They are cancelled when the
            // user answers the first one.
            if (s.dialogShowing) {
                if (s.pendingHandlers == null) {
                    s.pendingHandlers = new ArrayList<>();
                }
                s.pendingHandlers.add(handler);
            } else {
                // Set before the dialog is built, so an error arriving during display is queued,
                // not shown twice.
                s.dialogShowing = true;
                TipsStyle0Dialog dialog = new TipsStyle0Dialog();
                // Touching outside does not dismiss the dialog, so the flag is reset only through
                // the proceed or cancel button.
                dialog.cancelableOnTouch = false;
                dialog.titleText = AppUtils.getString(R.string.ssl_error_dialog);
                dialog.confirmText = AppUtils.getString(R.string.continue_ssl);
                dialog.confirmListener = new ProceedClickListener(s, handler);
                dialog.cancelText = AppUtils.getString(R.string.cancel);
                dialog.cancelListener = new CancelClickListener(s, handler);
                dialog.showDialog(context);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request == null || request.getUrl() == null) {
            return super.shouldInterceptRequest(view, request);
        }
        String url = request.getUrl().toString();
        // The delegate's shouldOverrideUrlLoading is called only as a notification here. Its
        // return value is ignored and does not stop the request.
        if (delegate != null) {
            delegate.shouldOverrideUrlLoading(view, url);
        }

        String scheme = request.getUrl().getScheme().trim();
        // Only GET requests over http or https are intercepted. Other methods and schemes fall
        // through to the default handling.
        String method = request.getMethod();
        //当发起的请求的scheme为http或者https且为get请求，尝试填充host
        if ((scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                && method.equalsIgnoreCase("get")) {
            try {
                URL oldURL = new URL(url);
                // This connection to the original URL is used as-is, without the request headers,
                // when HostMapper gives no usable mapping.
                URLConnection connection = oldURL.openConnection();
                // The mapper's answer is read as two parts separated by ';'. Only the first part
                // is used, as the replacement host.
                String hostIp = HostMapper.getInstance().resolveHost(oldURL.getHost());
                String[] split = hostIp.split(";");

                // Rewriting needs exactly two parts and a first part other than "0". For example,
                // "a;b" rewrites the host to "a", while "0;b" or "a" keeps the original
                // connection.
                if (split.length == 2 && !"0".equals(split[0])) {
                    String newUrl = url.replaceFirst(oldURL.getHost(), split[0]);
                    connection = new URL(newUrl).openConnection();
                    Map<String, String> headers = request.getRequestHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            // Request headers are copied only onto the rewritten connection.
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    // The original host name is restored in the Host header, so the server still
                    // sees the name the page asked for.
                    connection.setRequestProperty("Host", oldURL.getHost());
                }
                // The MIME type comes from the URL's file extension and is null when the extension
                // is unknown. The charset is always given as UTF-8.
                String mime = android.webkit.MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                return new WebResourceResponse(mime, "UTF-8", connection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A delegate that returns true takes over the URL, and the deep-link check is skipped.
        boolean b = delegate != null && delegate.shouldOverrideUrlLoading(view, url);
        if (b) return true;
        // App-scheme URLs are handed to AppUtils.openWebUrl and never loaded in the WebView.
        if (DeepLink.isAppLink(url)) {
            AppUtils.openWebUrl(view.getContext(), url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // As in the request-based overload, the delegate is only notified here, and loading always
        // continues through the default path.
        if (delegate != null) {
            delegate.shouldOverrideUrlLoading(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

}
