/*
 * Robolectric tests of the app's web screen, its JS bridge, its deep links and AppUtils' URL
 * opening, all run against the local server that startServer brings up once for the class. Every
 * test starts from a main screen opened logged out and closed afterwards, so a test that needs a
 * user logs in first. Navigations are checked through started(), which takes the next activity
 * intent. openPage turns that intent into a live WebActivity. call drives the bridge by feeding a
 * prompt to the page's chrome client and reading back the script the bridge evaluated in reply.
 */
package com.zentatix.android.web;

import static com.zentatix.android.launch.AppHarness.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;

import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.share2.dialog.CommonShareDialog;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.manager.AccountManager;
import app.share.ShareJobsTest;
import app.common.util.AppUtils;
import app.web.route.DeepLinkActivity;

/** Web pages in the app, their JS bridge, the app's links and opening a URL from anywhere. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class WebJobsTest {

    /**
     * The main screen opened logged out before each test; openPage and AppUtils.openWebUrl start
     * their navigations from it.
     */
    MainActivity main;

    /**
     * Runs once, before any test; later tests read its data through AppHarness.server.state, as
     * pageCallsThePlugins does when it adds a user.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /**
     * Opened logged out, so a link to a logged-in screen is sent to the login screen unless the
     * test logs in first, as deepLinksOpenTheirScreens does.
     */
    @Before
    public void openMain() {
        main = ShareJobsTest.openMainLoggedOut();
    }

    /** The activity the last navigation started. */
    static Intent started() {
        // Idles first, so that a start the navigation only queued has been recorded before it is
        // read.
        AppHarness.idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // Drops any further recorded starts, so that the next call of started() sees only what a
        // later navigation began.
        shadowOf(app()).clearNextStartedActivities();
        return intent;
    }

    /** Opens the web page the way the app does, and shows the screen it started. */
    static WebActivity openPage(Activity from, String url) {
        AppUtils.openWebActivity(from, url);
        // The intent the app started is not run by itself here; building it with setup() brings
        // the WebActivity through create and resume so its web view, clients and url are set.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started()).setup().get();
        AppHarness.idle();
        return page;
    }

    /** A call of the page's script: prompt(JSON.stringify({plugin, service, params, callbackId}), "jsbridge:"). */
    static String call(WebActivity page, String plugin, String service, String params, String callbackId) {
        // params goes in unquoted, so it must already be JSON ("null" or an object), while plugin,
        // service and callbackId are quoted. For example, call(page, "config", "LanguageService",
        // "null", "c1") sends
        // {"plugin":"config","service":"LanguageService","params":null,"callbackId":"c1"}.
        String json = "{\"plugin\":\"" + plugin + "\",\"service\":\"" + service + "\",\"params\":" + params
                + ",\"callbackId\":\"" + callbackId + "\"}";
        // The prompt's own answer is not checked; the reply is read from the script the bridge
        // evaluates on the web view.
        JsPromptResult result = new JsPromptResult(r -> { });
        // The default value "jsbridge:" marks the prompt as a bridge call; true means the chrome
        // client handled the prompt itself instead of showing a dialog.
        assertTrue(page.chromeClient.onJsPrompt(page.webView, page.url, json, "jsbridge:", result));
        AppHarness.idle();
        // Replies take the form JsBridge.onResult("<callbackId>",<code>,<value>,false); the tests
        // expect code 0 for a served call and 1 for an unknown plugin.
        return shadowOf(page.webView).getLastEvaluatedJavascript();
    }

    /** Q1: an H5 page opens in the app's web screen, with the bridge's plugins and the SSL-checking client. */
    @Test
    public void webPageOpensInTheApp() {
        WebActivity page = openPage(main, "https://example.com/h5/activity");
        assertEquals("https://example.com/h5/activity", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        // The web view must use the activity's own webClient, the one the test name calls
        // SSL-checking, not a default client.
        assertEquals(page.webClient, shadowOf(page.webView).getWebViewClient());
        // Exactly four plugin entries; registering or removing a plugin changes this count and
        // fails the test.
        assertEquals(4, page.webView.getPluginManager().entries.size());
    }

    /**
     * Q2: the page's calls to the config, login and rebate plugins through the bridge (the financial
     * plugin's vault dialog is the financial area's, its layout mended there).
     */
    @Test
    public void pageCallsThePlugins() throws Exception {
        WebActivity page = openPage(main, "https://example.com/h5/earn");
        // The config plugin's LanguageService answers "en", which the bridge quotes as a JSON
        // string.
        assertEquals("JsBridge.onResult(\"c1\",0,\"en\",false)", call(page, "config", "LanguageService", "null", "c1"));

        // EnsureLogin: the login screen opens and the page goes on once the user has logged in
        call(page, "login", "EnsureLogin", "null", "l1");
        // While logged out, EnsureLogin starts LoginActivity instead of replying at once.
        assertTrue(started().getComponent().getClassName().endsWith("LoginActivity"));
        // The user must exist on the local server before the login screen can sign in with these
        // credentials.
        AppHarness.server.state.addUser("q2@example.com", "Bridge-pass2");
        LoginFragmentTest.logInThroughTheScreen("q2@example.com", "Bridge-pass2");
        // The login finishes asynchronously, so the test waits until the bridge has sent the l1
        // callback's "success" reply.
        AppHarness.await(() -> "JsBridge.onResult(\"l1\",0,\"success\",false)".equals(shadowOf(page.webView).getLastEvaluatedJavascript()));

        // The token comes from the account just logged in, so configService's reply can only be
        // predicted after the login above.
        String token = AccountManager.getInstance().getAccessToken();
        assertEquals("JsBridge.onResult(\"c2\",0,\"" + token + "','Android\",false)", call(page, "config", "configService", "null", "c2"));

        call(page, "rebate", "ShareLinkService", "{\"link\":\"https://example.com/invite?code=Q2\"}", "r1");
        // The rebate plugin's ShareLinkService shows a CommonShareDialog, found by that tag; its
        // share text is the link passed in params.
        CommonShareDialog sheet = (CommonShareDialog) page.getSupportFragmentManager().findFragmentByTag("CommonShareDialog");
        assertEquals("https://example.com/invite?code=Q2", sheet.shareData.text);
    }

    /** Q3: each of the app's 18 link paths, received from outside, opens its screen. */
    @Test
    public void deepLinksOpenTheirScreens() throws Exception {
        // Logs in first, so that links to screens that need a user open those screens instead of
        // LoginActivity, as the last test shows for a logged-out user.
        AppHarness.logIn("q3@example.com", "Link-pass3");
        String[][] table = {
                {"exampleapp://native/calrerex?symbol=BTC", "MainActivity"},
                {"exampleapp://native/alvedor?symbol=BTC", "MainActivity"},
                {"exampleapp://native/swap/counter?symbol=BTCUSDT&position=1", "SwapCounterActivity"},
                {"exampleapp://native/swap/position?position=1", "SwapOrderRecordActivity"},
                {"exampleapp://native/derivatives?group=swap&symbol=BTCUSDT", "MainActivity"},
                {"coinapp://native/trade?symbol=BTC_USDT", "MainActivity"},
                {"exampleapp://native/funds", "MainActivity"},
                {"coinapp://native/recharge", "SelectCoinActivity"},
                {"exampleapp://native/asset/records?position=2", "AssetHistoryActivity"},
                {"exampleapp://native/trade_options", "MainActivity"},
                {"coinapp://native/paycoin?asset=USDT", "OTCMainActivity"},
                {"exampleapp://native/otc/order/records", "OTCOrderListActivity"},
                {"exampleapp://native/message", "MessageCenterActivity"},
                {"exampleapp://native/h5?url=https%3A%2F%2Fexample.com%2Fh5", "WebActivity"},
                {"exampleapp://native/invite?url=https%3A%2F%2Fexample.com%2Finvite", "WebActivity"},
                {"exampleapp://native/market/details?symbol=BTC_USDT", "MarketDetailsActivity"},
                {"exampleapp://native/options/position?position=0", "OptionsPositionActivity"},
                {"zentatix://native/app", "MainActivity"},
        };
        // Each link is delivered to DeepLinkActivity as a VIEW intent, and the screen it starts is
        // taken from started().
        for (String[] row : table) {
            Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(row[0]))).setup();
            String opened = started().getComponent().getClassName();
            // The leading dot makes the match an exact simple class name: "com.x.OTCMainActivity"
            // ends with "MainActivity" but not with ".MainActivity".
            assertTrue(row[0] + " opened " + opened, opened.endsWith("." + row[1]));
        }
    }

    /** Q4: a URL from anywhere: a web page opens in the web screen, an app link on its native screen. */
    @Test
    public void urlsOpenFromAnywhere() {
        AppUtils.openWebUrl(main, "https://example.com/banner");
        // A web URL opens the web screen with the URL passed on unchanged in the "url" extra.
        assertEquals("https://example.com/banner", started().getStringExtra("url"));

        AppUtils.openWebUrl(main, "coinapp://native/trade?symbol=ETH_USDT&direction=sell");
        // An app link goes to the main screen with a MainRouteParams in "main_to_fragment"; for
        // this trade link the test expects index 2 and the symbol ETH_USDT from the query.
        MainRouteParams params = (MainRouteParams) started().getSerializableExtra("main_to_fragment");
        assertEquals(2, params.getIndex());
        assertEquals("ETH_USDT", params.getSymbol());
    }

    /** Rules: a link to a logged-in screen asks for the login first; a page calling an unknown plugin is told so. */
    @Test
    public void loginLinksAndUnknownPlugins() {
        // Still logged out from openMain, so the message centre link starts LoginActivity instead
        // of MessageCenterActivity.
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://native/message"))).setup();
        assertTrue(started().getComponent().getClassName().endsWith(".LoginActivity"));

        WebActivity page = openPage(main, "https://example.com/h5/other");
        // An unknown plugin gets code 1, with the plugin's name "camera" as the value.
        assertEquals("JsBridge.onResult(\"u1\",1,\"camera\",false)", call(page, "camera", "open", "null", "u1"));
    }
}
