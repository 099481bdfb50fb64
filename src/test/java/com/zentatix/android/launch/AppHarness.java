package com.zentatix.android.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.zentatix.android.main.ac.MainActivity;

import app.network.ApiPaths;
import app.ui.permission.PermissionHelper;
import domain.config.DomainSourceManager;
import stub.exchange.ExchangeServer;
import stub.exchange.WsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** Opens the launcher activity as the user would after granting the splash's permissions. */
    public static ActivityController<MainActivity> openMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionHelper.REQUIRED_PERMISSIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds (answers from the server come on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(50);
            idle();
        }
    }
}
