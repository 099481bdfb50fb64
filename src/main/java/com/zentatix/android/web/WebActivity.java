/*
 * Routed activity that hosts a JsBridgeWebView and loads the URL passed as the url intent extra,
 * with JavaScript, DOM storage and an extended user agent enabled. When the content view is
 * created, it binds itself as bridge host and registers four named plugins, plus any that
 * subclasses add through initPlugins. It then installs its own chrome client and an
 * SslWebViewClient. The inner chrome client drives the progress bar, shortens page titles, and
 * shows the close action once the page leaves the start URL. It also holds the pending
 * file-chooser callback that onActivityResult later completes. The bridge starts in onStart and
 * stops in onStop, and the view is released in onDestroy.
 */
package com.zentatix.android.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.bridge.js.BridgeSession;
import app.bridge.js.JsBridgeHost;
import app.bridge.js.JsChromeClient;
import app.bridge.js.PluginEntry;
import f.d.a.context.LifecycleContext;
import app.common.util.AppUtils;
import app.web.ssl.SslWebViewClient;
import app.jsbridge.handler.FinancialPlugin;
import app.jsbridge.handler.LanguageConfigPlugin;
import app.jsbridge.handler.LoginPlugin;
import app.jsbridge.handler.SharePlugin;
import app.util2.AppInfo;
import app.util2.ViewUtil;

import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.TitlebarView;
import com.zentatix.android.router.annotation.Router;
import com.gyf.immersionbar.ImmersionBar;
import com.support.jsbridge.JsBridgeWebView;

@Router(path = "/web/WebActivity")
public class WebActivity extends BaseActivityWrapper implements LifecycleContext, JsBridgeHost {


    public static final int DEFAULT_VALUE = 0;

    /**
     * Load url
     */
    public String url;
    /**
     * H5 page
     */
    public JsBridgeWebView webView;
    /**
     * Assigned in onContentViewCreated inside the settings null check, and cleared in onDestroy.
     */
    public SslWebViewClient webClient;
    /**
     * Created together with the activity so that onActivityResult can reach its pending upload
     * callback; set to null in onDestroy.
     */
    public WebActivityChromeClient chromeClient = new WebActivityChromeClient();
    /**
     * Shown while progress is below 100 and hidden at 100 by the chrome client.
     */
    public ProgressBar progressBar;
    /**
     * Is the page loaded
     */
    public boolean pageLoaded = false;

    @Override
    public void initStatusBar() {
        // Status and navigation bars both use colorPrimary, with dark status icons.
        // fitsSystemWindows keeps the content below the system bars.
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public View createContentView(final LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params declared on the layout's root element
        // are ignored.
        return inflater.inflate(R.layout.activity_web_bridge_layout, null);
    }

    /**
     * 页面加载完成时调用
     */
    public void onPageLoaded() {
        // optional
    }

    /**
     * 为JsBridgeWebView添加插件Plugin
     */
    public void initPlugins() {
    }

    /**
     * onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On Lollipop and later, only request code 100 is forwarded. parseResult turns the
        // returned intent into the Uri array, or null when the user cancelled.
        super.onActivityResult(requestCode, resultCode, data);
        if (chromeClient != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 100 是文件选择器的请求码
                if (requestCode == 100) {
                    if (chromeClient.uploadMessage != null) {
                        chromeClient.uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                        // Clearing the callback means it is answered only once, and the next
                        // onShowFileChooser does not cancel a request that has already been
                        // answered.
                        chromeClient.uploadMessage = null;
                    }
                }
            } else if (requestCode != 2) {
                // Below Lollipop, any request code other than 2 shows this toast.
                AppUtils.showToast("Failed to Upload Image");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before navigating, so it does not stay open over the previous
        // page or screen.
        AppUtils.hideKeyboard(this);
        // Back walks the WebView history first and leaves the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Title-bar back handler. It goes through onBackPressed, so it steps back in WebView history
     * when it can; taps are ignored while ViewUtil.isRapidClick reports true.
     */
    public void onClickBackView(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        onBackPressed();
    }

    public void onClickCloseView(View view) {
        if (ViewUtil.isRapidClick()) {
            return;
        }
        // Calls the superclass directly and skips the WebView history, so the close action leaves
        // the activity at once.
        super.onBackPressed();
    }

    @Override
    public void onContentViewCreated(final View contentView) {
        Intent intent = getIntent();
        if (intent != null) {
            // The start URL is kept so that onProgressChanged can compare the current page against
            // it.
            url = intent.getStringExtra("url");
        }

        setTitleRes(R.string.h5_title);
        TitlebarView titleBar = (TitlebarView) getTitleBar();
        // The close action is hidden again by onProgressChanged whenever the WebView is back on
        // the start URL.
        titleBar.setActionIcon(R.drawable.bwic_login_close, this::onClickCloseView);


        webView = contentView.findViewById(R.id.webview);
        progressBar = contentView.findViewById(R.id.progress);
        titleBar.setBackViewClickListener(this::onClickBackView);

        /*
         * 初始化WebView
         */
        webView.attachHost(this);

        /*
         * 添加Plugin：PluginEntry的key是插件名称，value是Plugin类的全名
         */
        webView.getPluginManager().addPlugin(new PluginEntry("config", LanguageConfigPlugin.class.getName(), false));
        webView.getPluginManager().addPlugin(new PluginEntry("login", LoginPlugin.class.getName(), false));
        webView.getPluginManager().addPlugin(new PluginEntry("financial", FinancialPlugin.class.getName(), false));
        webView.getPluginManager().addPlugin(new PluginEntry("rebate", SharePlugin.class.getName(), false));
        // Subclass hook. It runs after the four built-in plugins are registered and before the
        // page loads.
        initPlugins();

        // Third-party cookies are allowed for this WebView; that API exists only from Lollipop on,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        // Settings and both clients are applied only when getSettings returns non-null, but the
        // page is loaded either way.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE always fetches from the network instead of using the HTTP cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowFileAccessFromFileURLs(false);
            // The app's agent string is appended to the WebView default with a space between them,
            // so pages still see the normal browser agent.
            String ua = settings.getUserAgentString() + " " + AppInfo.getUserAgent();
            settings.setUserAgentString(ua);
            settings.setDisplayZoomControls(false);
            if (Build.VERSION.SDK_INT >= 22) {
                // Compatibility mode lets an HTTPS page load some plain HTTP content, such as
                // images.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.setWebChromeClient(chromeClient);
            // 设置视图客户端
            webClient = new SslWebViewClient();
            webView.setWebViewClient(webClient);
        }

        webView.loadUrl(url);
    }

    @Override
    public Context getContext() {
        // Both host getters return the activity itself, for LifecycleContext and JsBridgeHost
        // callers.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onDestroy() {
        // super runs first. The WebView is then released, and the delegate and both client fields
        // are cleared, which drops their references.
        super.onDestroy();
        webView.release();
        webClient.delegate = null;
        webClient = null;
        chromeClient = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the bridge each time the activity becomes visible; onStop is its counterpart.
        webView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        BridgeSession session = webView.session;
        // The bridge is stopped only if its session reports it as started, so a stop with no
        // matching start is skipped.
        if (session.isStarted()) {
            session.bridge.stop();
        }
    }

    /**
     * 实现WebChromeClient
     */
    public class WebActivityChromeClient extends JsChromeClient {
        /**
         * Pending file-chooser callback. onShowFileChooser sets it, and it is answered once,
         * either in onActivityResult or with null when a newer request replaces it.
         */
        public ValueCallback<Uri[]> uploadMessage;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and the close action is shown only when the current URL
            // differs from the start URL. After following a link away, for example, close becomes
            // visible.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                boolean onlineStore = TextUtils.equals(WebActivity.this.url, view.getUrl());
                TitlebarView titleBar = (TitlebarView) getTitleBar();
                titleBar.setActionVisibility(onlineStore ? View.GONE : View.VISIBLE);
                // onPageLoaded fires only on the first completed load; later loads only update the
                // bar and the action icon.
                if (pageLoaded) {
                    return;
                }
                pageLoaded = true;
                onPageLoaded();
            } else {
                // The bar is made visible again here because a new navigation can start after it
                // was hidden at 100.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!TextUtils.isEmpty(title)) {
                // 逗号位置大于7时只保留逗号前的部分作为标题
                int find = title.indexOf("，");//中文逗号
                if (find == -1) {
                    find = title.indexOf(",");//英文逗号
                }
                // The full-width comma takes precedence even if an ASCII comma comes earlier. For
                // example, "Trading Rules, Help" has its comma at 13 and becomes "Trading Rules",
                // while "Buy, Now" has its comma at 3 and stays whole.
                if (find > 7) {
                    title = title.substring(0, find);
                }
                // The title is set only when getTitleBar returns a bar.
                if (getTitleBar() != null) {
                    ((TitlebarView) getTitleBar()).setTitle(title);
                }
            }
        }

        // For Android 5.0+
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still pending is first answered with null, which ends the earlier request
            // as cancelled, before the new one is stored.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            uploadMessage = filePathCallback;
            // createIntent builds the chooser from the page's file-input parameters, and request
            // code 100 routes the result back to onActivityResult.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // If no activity can handle the intent, the callback is cleared and false is
                // returned, telling the WebView that no chooser was shown.
                uploadMessage = null;
                AppUtils.showToast("Cannot Open File Chooser");
                return false;
            }
            return true;
        }
    }

}
