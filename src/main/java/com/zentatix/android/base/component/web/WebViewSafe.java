/*
 * Wraps WebView so that JavaScript is on from construction and page callbacks pass through inner
 * adapters before reaching the clients held in fields. setWebViewClient keeps the given client in
 * viewClient and installs a SafeWebViewClient that forwards to it, calling the notifyPageLoad hook
 * on page and resource events. SafeChromeClient forwards to chromeClient, answers JavaScript
 * dialogs itself when no delegate is set, and opens a camera or gallery chooser for file inputs.
 * That chooser's result arrives only if the host Activity passes onActivityResult to the same
 * SafeChromeClient.
 */
package com.zentatix.android.base.component.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util2.AppContext;

public class WebViewSafe extends WebView {
    /**
     * These are the delegates the Safe* adapters forward to. Either may be null, and the adapters
     * then fall back to their own defaults.
     */
    public WebChromeClient chromeClient = null;
    public WebViewClient viewClient = null;

    /**
     * Shared with SafeChromeClient.onProgressChanged, this is true once the current load has
     * passed 25 percent, so progress fires notifyPageLoad only once per load.
     */
    public boolean progressReached = false;
    public boolean busy = false;


    public interface SafeWebViewListener {

    }

    public SafeWebViewListener listener = null;

    public HashMap<String, Object> jsObjects = new HashMap<>();

    public String currentUrl = null;

    public int contentHeight = 0;

    public WebViewSafe(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        // A null or empty name registers nothing and raises no error.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        super.addJavascriptInterface(object, name);
    }

    /**
     * It is final because the constructors call it, and an override would run before the
     * subclass's fields are initialised.
     */
    public final void initSettings() {
        WebSettings webSettings = super.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
    }

    public WebViewSafe(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor sets a transparent background; the three-argument one
        // leaves the default.
        setBackgroundResource(android.R.color.transparent);
        initSettings();
    }

    public void setOnSansuoListener(SafeWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            if (e.getCause() == null) {
                e.toString();
            } else {
                e.getCause().toString();
            }
            String stackTraceString = Log.getStackTraceString(e);
            // Missing or broken WebView providers are tolerated; anything else is rethrown in debug builds
            if (!stackTraceString.contains("android.content.pm.PackageManager$NameNotFoundException")
                    && !stackTraceString.contains("java.lang.RuntimeException: Cannot load WebView")
                    && !stackTraceString.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
                    && !stackTraceString.contains("java.lang.IllegalArgumentException")) {
                // Outside debuggable builds an unexpected error is neither rethrown nor printed.
                if (AppContext.debuggable) {
                    throw e;
                }
            } else {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        try {
            // Children and the parent link are removed before super.destroy, so the view is
            // already detached when it is torn down.
            removeAllViews();
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            super.setTag(null);
            clearHistory();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }


    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHeight(int height) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadUrl(final String url) {
        // A failing load is printed and swallowed, so callers get no exception to react to.
        try {
            super.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This hook is called on page start, page finish, each resource load and the first progress
     * above 25 percent. It is empty here, for subclasses to override.
     */
    public void notifyPageLoad() {
    }

    /**
     * This hook runs before any delegate in onJsPrompt. Returning true means the override has
     * handled the prompt and must answer result itself.
     */
    public boolean interceptJsPrompt(String message, JsPromptResult result) {
        return false;
    }

    /**
     * Each callback reads viewClient at call time, so changing that field changes the forwarding
     * without installing a new adapter.
     */
    public class SafeWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            // notifyPageLoad runs before forwarding, and it also runs when no delegate is set.
            notifyPageLoad();

            if (viewClient != null) {
                viewClient.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            notifyPageLoad();

            if (viewClient != null) {
                viewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            notifyPageLoad();

            if (viewClient != null) {
                viewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (viewClient != null) {
                viewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            if (viewClient != null) {
                viewClient.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            if (viewClient != null) {
                viewClient.onScaleChanged(view, oldScale, newScale);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (viewClient != null) {
                return viewClient.shouldInterceptRequest(view, request);
            }

            // Without a delegate the call goes to super, which returns null, so the request is
            // loaded from the network as usual.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (viewClient != null) {
                return viewClient.shouldOverrideUrlLoading(view, url);
            }

            // Returning false with no delegate lets the WebView load the URL itself.
            return false;
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (viewClient != null) {
                return viewClient.shouldOverrideUrlLoading(view, request);
            }

            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (viewClient != null) {
                return viewClient.shouldInterceptRequest(view, url);
            }

            return super.shouldInterceptRequest(view, url);
        }
    }

    public static final String[] objectMethodNames = new String[]{"getClass", "hashCode", "notify", "notifyAll", "equals"
            , "toString", "wait"};

    @Override
    public void setWebViewClient(WebViewClient client) {
        viewClient = client;
        // Every call installs a new adapter, and super never sees the caller's client directly.
        // Passing null leaves the adapter forwarding to nothing.
        super.setWebViewClient(new SafeWebViewClient());
    }

    @Override
    public void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
    }

    public SafeChromeClient defaultChromeClient;



    /**
     * The first call creates one SafeChromeClient, and later calls return the same one. It is not
     * installed here, so the caller must pass it to setWebChromeClient and route onActivityResult
     * to it.
     */
    public SafeChromeClient getDefaultWebChromeClient() {
        chromeClient = chromeClient;
        if (defaultChromeClient == null) {
            defaultChromeClient = new SafeChromeClient();
        }
        return defaultChromeClient;
    }

    public class SafeChromeClient extends WebChromeClient {

        public Uri fileUri;
        // The page's file input waits on this until onActivityResult answers request 17.
        public ValueCallback<Uri[]> filePathCallback;

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // For example, progress 10 resets the flag, 30 fires notifyPageLoad and sets it, and
            // 80 does nothing. A new load that reports 10 again re-arms the flag for the next
            // crossing.
            if (newProgress <= 25) {
                progressReached = false;
            } else {
                if (!progressReached) {
                    notifyPageLoad();
                    progressReached = true;
                }
            }

            if (chromeClient != null) {
                chromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (chromeClient != null) {
                chromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, requestedOrientation, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (chromeClient != null) {
                return chromeClient.onConsoleMessage(consoleMessage);
            }

            // Returning true marks the message as handled even when there is no delegate.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (chromeClient != null) {
                return chromeClient.onJsAlert(view, url, message, result);
            }

            // With no delegate, the alert is confirmed without showing a dialog.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (chromeClient != null) {
                return chromeClient.onJsConfirm(view, url, message, result);
            }
            // Without a delegate, the page's confirm() call resolves as cancelled, which is false.
            result.cancel();
            return true;
        }

        @Override
        public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (interceptJsPrompt(message, result)) {
                return true;
            }

            if (chromeClient != null) {
                return chromeClient.onJsPrompt(view, url, message, defaultValue, result);
            }
            // Cancelling makes the page's prompt() call return null.
            result.cancel();
            return true;
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            if (chromeClient != null) {
                chromeClient.onReceivedTouchIconUrl(view, url, precomposed);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            int intVersion = Build.VERSION.SDK_INT;
            // It is stored first so that onActivityResult can answer it. Returning true below
            // means the app must later call it.
            this.filePathCallback = filePathCallback;

            //图片存储文件夹（该文件未被创建需要再动态创建）
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getContext().getPackageName());
            if (!dir.exists()) {
                dir.mkdirs();
            }

            //拍照保存路径
            final File file = new File(dir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            if (intVersion >= 24) {
                // On API 24 and up, a content Uri from FileProvider is used. Its authority is the
                // package name plus .luckProvider, and getUriForFile throws unless a declared
                // provider with that authority covers dir.
                fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".luckProvider", file);
            } else {
                this.fileUri = Uri.fromFile(file);
            }

            //相机
            List<Intent> cameraIntents = new ArrayList<>();
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            PackageManager packageManager = getContext().getPackageManager();
            //查询可处理拍照的应用
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            // One explicit intent is built for each activity that handles image capture, and each
            // is told to write to fileUri. With no camera app the list is empty and only the
            // gallery is offered.
            for (ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent i = new Intent(captureIntent);
                if (intVersion >= 24) {
                    // setFlags replaces any flags on the copy with just the read grant.
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                i.setPackage(packageName);
                i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                cameraIntents.add(i);
            }

            //相册
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");

            //选择
            final Intent chooserIntent = Intent.createChooser(i, "图片选择");
            // The camera intents are shown beside the gallery intent in the chooser. Request code
            // 17 is the value that onActivityResult checks for.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
            ((Activity) getContext()).startActivityForResult(chooserIntent, 17);
            return true;
        }

        /**
         * The host activity passes its results on: the gallery's pick, else the photo the camera
         * wrote to fileUri; a cancel gives the page no file.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 17 && filePathCallback != null) {
                Uri picked = data != null && data.getData() != null ? data.getData() : fileUri;
                filePathCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? new Uri[]{picked} : null);
                // It is cleared so that a later result with code 17 is ignored until
                // onShowFileChooser stores a new callback.
                filePathCallback = null;
            }
        }
    }
}
