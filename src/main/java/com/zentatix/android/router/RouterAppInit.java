package com.zentatix.android.router;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.util.AppUtils;
import app.launch.LaunchPlugin;
import app.router.Router2;
import lib.app.core.router.RouterCore;

/**
 * Launch plugin that turns on router debug mode and logging in debug launches, then initializes
 * the router if it has not been already.
 */
public class RouterAppInit implements LaunchPlugin {

    @Override
    public void onLaunch(Context context, boolean isDebug) {
        Class<Router2> routerClass = Router2.class;
        Class<RouterCore> coreClass = RouterCore.class;
        // Release launches skip both flags and go straight to init.
        if (isDebug) {
            // open debug mode
            synchronized (routerClass) {
                boolean debuggable = RouterCore.debuggable;
                synchronized (coreClass) {
                    RouterCore.debuggable = true;
                    AppUtils.logInfo("BWRouter::", "Router openDebug");
                }
            }
            // open logging
            synchronized (routerClass) {
                synchronized (coreClass) {
                    AppUtils.logEnabled = true;
                    AppUtils.logInfo("BWRouter::", "Router openLog");
                }
            }
        }

        // Storing the application context keeps RouterCore from holding a short-lived context such
        // as an activity.
        Application application = (Application) context.getApplicationContext();
        // Guarded by Router2.hasInit, so a repeat launch skips loading routes again.
        // RouterCore.hasInit is set inside the lock after routes are loaded.
        if (!Router2.hasInit) {
            AppUtils.logInfo("BWRouter::", "Router init start.");
            boolean debuggable = RouterCore.debuggable;
            synchronized (coreClass) {
                RouterCore.context = application;
                AppUtils.loadRoutes(application, RouterCore.executor);
                AppUtils.logInfo("BWRouter::", "Router init success!");
                RouterCore.hasInit = true;
                RouterCore.mainHandler = new Handler(Looper.getMainLooper());
            }
            Router2.hasInit = true;
            AppUtils.logInfo("BWRouter::", "Router init over.");
        }
    }
}
