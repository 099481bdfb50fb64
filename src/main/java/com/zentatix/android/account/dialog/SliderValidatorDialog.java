/*
 * Shows a slider captcha page in a web view and turns its outcome into work posted on the dialog's
 * own view. onViewCreated sets up the web view, registers JsBridge under "svInterface" and then
 * loads the page that buildSliderHtml makes from appId. The page script calls validateSuccess or
 * close on the bridge. WebView runs bridge methods off the UI thread, so each one posts a runnable
 * to the dialog view instead of touching the UI itself. Each also does nothing once the view is
 * gone. The opener sets callback before showing the dialog, and dismissDialog2 clears it.
 */
package com.zentatix.android.account.dialog;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zentatix.android.account.R;
import com.zentatix.android.account.data.SlideParams;
import com.zentatix.android.base.component.dialog.BaseDialog;
import com.zentatix.android.base.component.view.ProgressImageView;

import app.account.dialog.listeners.SliderCloseRunnable;
import app.account.dialog.listeners.SliderParamsRunnable;
import app.account.dialog.listeners.SliderSaveRunnable;
import f.d.a.context.LifecycleContext;

/**
 * The slider captcha (region CN; elsewhere GoogleReCaptchaDialog). The vendor's page reports
 * through the same "svInterface" bridge; a passed slide posts its rand_str and ticket as
 * SlideParams to the callback's SlideVerifyViewModel (SliderParamsRunnable), where the login,
 * sign-up or retrieve screen picks them up.
 */
public class SliderValidatorDialog extends BaseDialog {

    /** The slider vendor's app id for this build; the app's config carries none. */
    public static String defaultAppId = "";

    public ConstraintLayout webviewLayout;
    public ProgressImageView progressView;
    public WebView webView;
    /**
     * The opener sets this before showDialog, as SignUpFragment does, and dismissDialog2 sets it
     * back to null.
     */
    public LifecycleContext callback;
    /**
     * Never null after construction, since a null argument falls back to defaultAppId.
     */
    public String appId;

    public SliderValidatorDialog(String appId) {
        // null takes the build's app id
        this.appId = appId != null ? appId : defaultAppId;
    }

    public class JsBridge {

        /**
         * The posted runnables receive the bridge itself, and this gives them a way back to the
         * dialog instance.
         */
        public SliderValidatorDialog getOwner() {
            return SliderValidatorDialog.this;
        }

        @JavascriptInterface
        public void validateSuccess(String result) {
            // {"randstr": ..., "ticket": ...} from the vendor page; posted to the UI thread
            if (result == null || getView() == null) {
                return;
            }
            // Only "randstr" and "ticket" are read; any other keys in the result are ignored.
            JSONObject json = JSON.parseObject(result);
            SlideParams params = new SlideParams();
            params.setRandstr(json.getString("randstr"));
            params.setTicket(json.getString("ticket"));
            getView().post(new SliderParamsRunnable(this, params));
        }

        @JavascriptInterface
        public void validateError(String error) {
            if (getView() != null) {
                // The error string is forwarded raw. Unlike the success path, nothing is parsed
                // here.
                getView().post(new SliderSaveRunnable(this, error));
            }
        }

        @JavascriptInterface
        public void close() {
            if (getView() != null) {
                getView().post(new SliderCloseRunnable(this));
            }
        }
    }

    @Override
    public int getLayoutId(boolean inLandscape) {
        // the same views as the reCAPTCHA dialog: the page in a web view and a progress view
        return R.layout.dialog_google_recaptcha_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.webviewLayout = view.findViewById(R.id.webviewLayout);
        this.progressView = view.findViewById(R.id.progressImageView);
        this.webView = view.findViewById(R.id.webview);
        // A transparent background lets the dialog layout show through until the page draws.
        this.webView.setBackgroundColor(0);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps any navigation from the page
                // inside this web view, where the bridge is registered.
                view.loadUrl(url);
                return true;
            }
        });
        // Both the vendor script and the calls into svInterface are JavaScript, so nothing works
        // with it off.
        this.webView.getSettings().setJavaScriptEnabled(true);
        // registered before the page loads, as the page calls it when the slide ends
        this.webView.addJavascriptInterface(new JsBridge(), "svInterface");
        // The base URL gives the inline HTML the vendor host as its origin, so the page is treated
        // as coming from that site. No history URL is kept.
        this.webView.loadDataWithBaseURL("https://ssl.captcha.qq.com", buildSliderHtml(appId), "text/html", "utf-8", null);
        // The progress view is shown as soon as loading starts.
        this.progressView.show();
    }

    /** The vendor's slider page: a passed slide reports rand_str and ticket, a cancel closes. */
    public static String buildSliderHtml(String appId) {
        // Trace: the script callback gets res; ret 0 calls validateSuccess with a JSON string of
        // randstr and ticket. Any other ret calls close, so the shown page never reaches
        // validateError.
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<script src=\"https://ssl.captcha.qq.com/TCaptcha.js\"></script></head><body style=\"margin:0\"><script>"
                + "new TencentCaptcha('" + appId + "',function(res){"
                + "if(res.ret===0){svInterface.validateSuccess(JSON.stringify({randstr:res.randstr,ticket:res.ticket}));}"
                + "else{svInterface.close();}}).show();"
                + "</script></body></html>";
    }

    @Override
    public void dismissDialog2() {
        // the callback is cleared so the dialog no longer holds its owner
        this.callback = null;
        super.dismissDialog2();
    }
}
