package com.zentatix.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import com.zentatix.android.derivatives.options.ac.ChooseEasilyActivity;
import com.zentatix.android.derivatives.options.fragment.ChooseEasilyRecommendFragment;
import com.zentatix.android.home.data.ChooseEasilyItemData;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.market.ws.support.NetChangeObserver;

import com.zentatix.android.account.api.data.AccountData;
import com.zentatix.android.account.data.LoginData;
import com.zentatix.net.http.exceptions.ServerException;

import app.account.manager.AccountManager;
import app.network.ApiPaths;
import app.common.util.AppUtils;
import app.ui.permission.PermissionHelper;
import app.util2.ViewUtil;
import domain.config.DomainSourceManager;
import lib.app.core.router.RouterCore;
import stub.exchange.ExchangeServer;
import stub.exchange.ExchangeState;
import stub.exchange.SwapRoutes;
import stub.exchange.WsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The tests' shared start: the exchange stand-in on localhost with the app pointed at it through
 * its domain setting (zentatix.api / zentatix.ws, the default domain LocalDomainSource applies),
 * and the app opened from its launcher activity with the splash's permissions granted.
 */
public class AppHarness {

    public static ExchangeServer server;

    /** Starts the server once per JVM and points the app's domain at it; run before the app starts. */
    public static ExchangeServer startServer() {
        if (server == null) {
            server = ExchangeServer.start();
        }
        String ws = "ws://127.0.0.1:" + server.ws.port();
        System.setProperty("zentatix.api", server.baseUrl());
        System.setProperty("zentatix.ws", ws);
        // ApiPaths may already be loaded in this sandbox by an earlier test: set its defaults too.
        ApiPaths.defaultApi = server.baseUrl();
        ApiPaths.defaultWs = ws;
        ApiPaths.setApiBaseUrl(server.baseUrl());
        ApiPaths.wsBaseUrl = ws + WsServer.PATH;
        ApiPaths.wsUrls.clear();
        ApiPaths.wsUrls.add(ApiPaths.wsBaseUrl);
        DomainSourceManager.INSTANCE = new DomainSourceManager();
        return server;
    }

    /** The running test's application. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the launcher activity as the user would after granting the splash's permissions. */
    public static ActivityController<MainActivity> openMain() {
        shadowOf(app()).grantPermissions(PermissionHelper.REQUIRED_PERMISSIONS);
        NetChangeObserver.instance.receiver = null; // a static: an earlier test's app registered it
        ViewUtil.lastClickTime = Long.MIN_VALUE / 2; // a static: an earlier test's last tap may be under 400 ms ago
        RouterCore.appContext = app(); // a static: screens the router opens without a context start from it
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main = controller;
        return controller;
    }

    /** The main screen openMain opened last. */
    static ActivityController<MainActivity> main;

    /** Closes the main screen openMain opened, so its views (the home banner's loop) don't lay out in the next test. */
    public static void closeMain() {
        if (main != null && !main.get().isDestroyed()) {
            main.pause().stop().destroy();
        }
        main = null;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds (answers from the server come on other threads), for up to 30 s: a loaded CI machine answers slowly. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
            idle();
        }
    }

    /** The stand-in's swap orders as they stand now, copied under the lock that its routes and ticker change them under. */
    public static List<SwapRoutes.SwapOrder> swapOrders() {
        synchronized (server.state) {
            return new ArrayList<>(server.swap.orders);
        }
    }

    /** The login screen's path for a new user: password, then the second step with its hash, then the account is kept. */
    public static ExchangeState.User logIn(String account, String password) throws Exception {
        ExchangeState.User user = server.state.addUser(account, password);
        LoginData login = get(AccountManager.getInstance().accountService.api.login(ApiPaths.host, account, password, "r", "t", null));
        AccountData data = get(AccountManager.getInstance().accountService.checkTwoFactor(1, null, null, null, login.getBw_vhash(), "other"));
        AccountManager.getInstance().onLoggedIn(data);
        return user;
    }

    /** A new user NAME@example.com logged in as {@link #logIn} does, holding AMOUNT of COIN in spot. */
    public static ExchangeState.User logInHolding(String name, String coin, String amount) throws Exception {
        ExchangeState.User user = logIn(name + "@example.com", "Login-pass1");
        synchronized (server.state) {
            user.balance(coin)[0] = new BigDecimal(amount);
        }
        return user;
    }

    /** Waits for a request's answer while idling the main thread (the app's calls answer through it). */
    public static <T> T get(io.reactivex.Observable<T> request) throws Exception {
        final Object[] result = new Object[2];
        request.subscribe(v -> { if (result[0] == null) result[0] = v; }, e -> result[1] = e);
        await(() -> result[0] != null || result[1] != null);
        if (result[1] != null) {
            throw result[1] instanceof Exception ? (Exception) result[1] : new RuntimeException((Throwable) result[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /** The server's error code of a refused request. */
    public static int refusal(io.reactivex.Observable<?> request) throws Exception {
        try {
            get(request);
        } catch (Exception e) {
            Throwable cause = ((Object) e) instanceof ServerException ? (Throwable) e : e.getCause();
            if (!(cause instanceof ServerException)) {
                throw new AssertionError("not refused by the server: " + e, e);
            }
            return ((ServerException) cause).code;
        }
        throw new AssertionError("not refused");
    }

    /** The first fragment of the type, searched through the child fragments. */
    public static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The dialog of the type that the screen shows under its class name, once it is shown. */
    public static <T> T dialog(FragmentActivity activity, Class<T> type) throws Exception {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Taps as a user does, slower than the app's 400 ms repeat window (the last tap is forgotten). */
    public static void tap(View view) {
        ViewUtil.lastClickTime = Long.MIN_VALUE / 2;
        view.performClick();
        idle();
    }

    /** The activity the app started last, opened as Android would open it. */
    public static <T extends Activity> T started(Class<T> type) {
        return open(shadowOf(app()).getNextStartedActivity(), type);
    }

    /** The activity that the screen FROM started last, opened as Android would open it. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens easy choose for the BTC options group, as the home entry does, and gives its recommend list. */
    public static ChooseEasilyRecommendFragment openEasyChoose() {
        ChooseEasilyItemData entry = new ChooseEasilyItemData();
        entry.setMarket("options");
        entry.setBig_category("options");
        entry.setCategory("BTC");
        entry.setGroup("BTC");
        AppUtils.openChooseEasily(app(), entry, 1);
        ChooseEasilyActivity activity = started(ChooseEasilyActivity.class);
        return find(activity.getSupportFragmentManager(), ChooseEasilyRecommendFragment.class);
    }
}
