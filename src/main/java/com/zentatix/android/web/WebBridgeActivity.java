/*
 * Deprecated, smaller web host. It reads the url extra, registers only the config and login
 * plugins, applies the same WebView settings on a transparent background, and loads the page. Its
 * anonymous chrome client shows and hides the progress bar and shortens titles at a comma. It has
 * no file chooser, close action, keyboard handling or page-loaded hook. The bridge starts and
 * stops with onStart and onStop, and onDestroy releases the view and drops both clients.
 */
package com.zentatix.android.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.bridge.js.BridgeSession;
import app.bridge.js.JsBridgeHost;
import app.bridge.js.JsChromeClient;
import app.bridge.js.PluginEntry;
import app.web.ssl.SslWebViewClient;
import app.jsbridge.handler.LanguageConfigPlugin;
import app.jsbridge.handler.LoginPlugin;
import app.util2.AppInfo;

import com.zentatix.android.base.component.activity.basic.BaseActivityWrapper;
import com.zentatix.android.base.component.view.TitlebarView;
import com.support.jsbridge.JsBridgeWebView;

@Deprecated
public class WebBridgeActivity extends BaseActivityWrapper implements JsBridgeHost {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 加载的地址
     */
    public String url;
    /**
     * H5页面
     */
    public JsBridgeWebView webView;
    public SslWebViewClient webClient;
    /**
     * This anonymous client is created as the field is initialised, but its callbacks read
     * progressBar. That field is only assigned in onContentViewCreated, before loadUrl runs.
     */
    public JsChromeClient chromeClient = new JsChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                // The flag is set on the first load that reaches 100, and later loads return early
                // here.
                if (pageLoaded) {
                    return;
                }
                pageLoaded = true;
            } else {
                // The bar is made visible again because a new navigation can start after it was
                // hidden at 100.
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
                // For example, "Order History, Details" has its comma at 13 and becomes "Order
                // History". A comma at 7 or earlier leaves the title whole.
                if (find > 7) {
                    title = title.substring(0, find);
                }
                // The title is set only when getTitleBar returns a bar.
                if (getTitleBar() != null) {
                    ((TitlebarView) getTitleBar()).setTitle(title);
                }
            }
        }
    };
    public ProgressBar progressBar;
    /**
     * 是否已加载完页面
     */
    public boolean pageLoaded = false;

    @Override
    public View createContentView(final LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params declared on the layout's root element
        // are ignored.
        return inflater.inflate(R.layout.activity_web_bridge_layout, null);
    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onContentViewCreated(final View contentView) {
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent, url stays null.
            url = intent.getStringExtra("url");
        }
        setTitleRes(R.string.h5_title);

        webView = contentView.findViewById(R.id.webview);
        progressBar = contentView.findViewById(R.id.progress);

        /*
         * 初始化WebView
         */
        webView.attachHost(this);

        /*
         * 添加Plugin：PluginEntry的key是插件名称，value是Plugin类的全名
         */
        webView.getPluginManager().addPlugin(new PluginEntry("config", LanguageConfigPlugin.class.getName(), false));
        // Only these two plugins are registered, and there is no subclass hook for adding more.
        webView.getPluginManager().addPlugin(new PluginEntry("login", LoginPlugin.class.getName(), false));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // The third-party cookie API exists only from Lollipop on, hence the version check.
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        WebSettings settings = webView.getSettings();
        // Colour 0 is fully transparent, so whatever lies behind the WebView shows through until
        // the page paints.
        webView.setBackgroundColor(0);
        // Settings and both clients are applied only when getSettings returns non-null; the page
        // loads either way.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE always goes to the network instead of the HTTP cache.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowFileAccessFromFileURLs(false);
            // The app agent is appended to the default agent with a space between them.
            String ua = settings.getUserAgentString() + " " + AppInfo.getUserAgent();
            settings.setUserAgentString(ua);
            settings.setDisplayZoomControls(false);
            // Compatibility mode lets an HTTPS page load some plain HTTP content.
            if (Build.VERSION.SDK_INT >= 22) {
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
    public Activity getActivity() {
        // Returns the activity itself for JsBridgeHost callers. This class does not implement
        // LifecycleContext, so it has no getContext override.
        return this;
    }

    @Override
    public void onDestroy() {
        // super runs first. The view is then released and the client references are cleared.
        super.onDestroy();
        webView.release();
        webClient.delegate = null;
        webClient = null;
        chromeClient = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the bridge each time the activity becomes visible.
        webView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        BridgeSession session = webView.session;
        // The bridge is stopped only when its session reports it as started.
        if (session.isStarted()) {
            session.bridge.stop();
        }
    }

}
