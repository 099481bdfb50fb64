/*
 * Shows a Google reCAPTCHA page inside a WebView and relays its JavaScript events back to native
 * code. onViewCreated configures the WebView, registers a JsBridge as svInterface and loads the
 * generated captcha HTML while a progress view is shown. Each bridge method is called from page
 * script and posts a runnable to the dialog's view; the runnable carries the bridge so it can
 * reach the dialog. Dismissal clears callback.
 */
package com.zentatix.android.account.dialog;

import app.util3.FragmentUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentatix.android.account.R;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.ProgressImageView;

import app.account.dialog.listeners.CaptchaCloseRunnable;
import app.account.dialog.listeners.CaptchaDismissRunnable;
import app.account.dialog.listeners.CaptchaResizeRunnable;
import app.account.dialog.listeners.CaptchaSaveRunnable;
import app.account.dialog.listeners.SlideCaptchaRunnable;
import f.d.a.context.LifecycleContext;

public class GoogleReCaptchaDialog extends BaseDialog {

    public ConstraintLayout webviewLayout;
    public ProgressImageView progressView;
    public WebView webView;
    /**
     * Party that receives captcha results; it is set to null on dismissal.
     */
    public LifecycleContext callback;

    public class JsBridge {
        public JsBridge() {
        }

        // the runnables reach the dialog through its bridge
        public GoogleReCaptchaDialog getOwner() {
            return GoogleReCaptchaDialog.this;
        }

        /**
         * Bridge methods run on a WebView background thread, so the work is posted to the view's
         * UI thread; every view is checked first because calls may arrive before setup finishes or
         * after the view is gone.
         */
        @JavascriptInterface
        public void ready(int width) {
            if (GoogleReCaptchaDialog.this.getView() != null && GoogleReCaptchaDialog.this.progressView != null && GoogleReCaptchaDialog.this.webviewLayout != null && GoogleReCaptchaDialog.this.webView != null) {
                GoogleReCaptchaDialog.this.getView().post(new CaptchaResizeRunnable(this, width));
            }
        }

        @JavascriptInterface
        public void validateSuccess(String token) {
            // A null token is dropped without any callback.
            if (token != null && GoogleReCaptchaDialog.this.getView() != null) {
                GoogleReCaptchaDialog.this.getView().post(new SlideCaptchaRunnable(this, token));
            }
        }

        @JavascriptInterface
        public void validateError(String error) {
            if (GoogleReCaptchaDialog.this.getView() != null) {
                GoogleReCaptchaDialog.this.getView().post(new CaptchaSaveRunnable(this, error));
            }
        }

        @JavascriptInterface
        public void reload() {
            if (GoogleReCaptchaDialog.this.getView() != null) {
                GoogleReCaptchaDialog.this.getView().post(new CaptchaDismissRunnable(this));
            }
        }

        @JavascriptInterface
        public void close() {
            if (GoogleReCaptchaDialog.this.getView() != null) {
                GoogleReCaptchaDialog.this.getView().post(new CaptchaCloseRunnable(this));
            }
        }
    }

    @Override
    public int getLayoutId(boolean inLandscape) {
        return R.layout.dialog_google_recaptcha_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.webviewLayout = view.findViewById(R.id.webviewLayout);
        this.progressView = view.findViewById(R.id.progressImageView);
        this.webView = view.findViewById(R.id.webview);
        // 0 is a fully transparent color, so the dialog background shows through.
        this.webView.setBackgroundColor(0);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // 2 is WebSettings.LOAD_NO_CACHE, so cached content is not used.
        this.webView.getSettings().setCacheMode(2);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this same WebView instead of an external
                // browser.
                view.loadUrl(url);
                return true;
            }
        });
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.addJavascriptInterface(new JsBridge(), "svInterface");
        // The HTML is generated locally; the base URL gives it that origin, so relative URLs and
        // origin checks resolve against it.
        this.webView.loadDataWithBaseURL("https://www.google.com", FragmentUtils.buildReCaptchaHtml(true), "text/html", "utf-8", null);
        this.progressView.show();
    }

    @Override
    public void dismissDialog2() {
        // Dropping callback first means the dialog no longer references the caller once it is
        // dismissed.
        this.callback = null;
        super.dismissDialog2();
    }
}
