/*
 * Launch hook that sets up the router. In debug builds it turns on RouterCore debugging and
 * AppUtils debug logging. Then, unless Router2 is already marked initialized, it stores the
 * application context, loads routes through AppUtils.initRouter on RouterCore's executor and
 * creates a main-thread handler.
 */
package com.zentatix.android.router;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.util.AppUtils;
import app.launch.LaunchPlugin;
import app.router.Router2;
import lib.app.core.router.RouterCore;

public class RouterAppInit implements LaunchPlugin {

    @Override
    public void onLaunch(Context context, boolean isDebug) {
        Class<Router2> routerClass = Router2.class;
        Class<RouterCore> coreClass = RouterCore.class;
        // Both flags are set while holding Router2's class lock and then RouterCore's, always in
        // that order.
        if (isDebug) {
            // open debug mode
            synchronized (routerClass) {
                boolean debuggable = RouterCore.debuggable;
                synchronized (coreClass) {
                    RouterCore.debuggable = true;
                    AppUtils.logDebug("BWRouter::", "Router openDebug");
                }
            }
            // open logging
            synchronized (routerClass) {
                synchronized (coreClass) {
                    AppUtils.debugLogEnabled = true;
                    AppUtils.logDebug("BWRouter::", "Router openLog");
                }
            }
        }

        // getApplicationContext must return an Application instance here, otherwise this cast
        // throws ClassCastException before any init runs.
        Application application = (Application) context.getApplicationContext();
        // Guarded by Router2.initialized, so a repeat launch skips loading routes again.
        // RouterCore.hasInit is set inside the lock after routes are loaded.
        if (!Router2.initialized) {
            AppUtils.logDebug("BWRouter::", "Router init start.");
            boolean debuggable = RouterCore.debuggable;
            synchronized (coreClass) {
                RouterCore.appContext = application;
                AppUtils.initRouter(application, RouterCore.executor);
                AppUtils.logDebug("BWRouter::", "Router init success!");
                RouterCore.hasInit = true;
                // Bound to the main looper, so anything posted through this handler runs on the UI
                // thread.
                RouterCore.mainHandler = new Handler(Looper.getMainLooper());
            }
            Router2.initialized = true;
            AppUtils.logDebug("BWRouter::", "Router init over.");
        }
    }
}
