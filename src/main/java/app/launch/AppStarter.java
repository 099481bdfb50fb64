/*
 * Start-up runs in two phases. init runs in every process, prepares what the rest relies on, and
 * ends by storing CoreInit in AppBootstrap.coreInit. start returns at once outside the main
 * process; otherwise it runs the launch plugins in order and the core set-up through
 * AppBootstrap.initCore. It then starts the monitors, device id collection, push registration,
 * analytics, log reporting and the market websocket. init must run before start, or initCore finds
 * no coreInit and skips the language-dependent set-up.
 */
package app.launch;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tencent.mmkv.MMKV;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.router.RouterAppInit;

import app.account.manager.AccountManager;
import app.activity.ActivityRefHolder;
import app.analytics.AppsFlyerTracker;
import app.crash.CrashHandler;
import app.log.report.LogReporter;
import app.market.data.rx.MarketManager;
import app.network.ApiPaths;
import app.router.Router2;
import app.perf.PerformanceMonitor;
import app.push.PushHelper;
import app.push.PushHelperWrapper;
import app.stats.report.ActivityStatsTask;
import app.stutter.ThreadMonitor;
import app.util2.AppContext;
import app.websocket.manager.WebSocketManager;
import device.identity.DeviceIdCollector;
import f.a.b.b.dump.DumpController;
import f.d.a.lifecycle.ActivityMonitor;
import f.d.a.push.init.CloudChannelInitCallback;
import locale.manager.LocaleManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The application's start (BWApplication.coreComponent). init runs what every process needs
 * before anything else (key-value store, crash handler, activity tracking, locale); start brings
 * up the app's parts in the main process: router, domain config and exchange rates, market cache,
 * device id, push, monitors, log reporting and the websocket.
 */
public class AppStarter {

    public static final String TAG = "AppStarter";

    /** Follows the activities; knows the MainActivity (BWApplication.getRouter). */
    public ActivityMonitor lifecycleTracker;

    /** The open settings screens (each adds itself), finished together after a password change. */
    public ActivityRefHolder settingsScreens = new ActivityRefHolder();

    /** The launch steps, run in order by start. */
    public List<LaunchPlugin> plugins = Arrays.<LaunchPlugin>asList(new RouterAppInit());

    public void init(Application app) {
        // Errors that no subscriber handles (a request failing while its screen is gone) are
        // logged; left to the default they would reach the crash handler and end the process.
        RxJavaPlugins.setErrorHandler(new UnhandledErrorConsumer());
        // Every KeyValueStore opens MMKV, which must know its directory first.
        MMKV.initialize(app);
        CrashHandler.getInstance().init(app);
        // Created and registered in init, which has no process check, so activities of every
        // process are tracked from the first one.
        lifecycleTracker = new ActivityMonitor();
        app.registerActivityLifecycleCallbacks(lifecycleTracker);
        // The locale manager registers the callbacks that keep each activity in the app's language.
        LocaleManager.getInstance();
        // Only stored here; start runs it, and only in the main process.
        AppBootstrap.coreInit = new CoreInit(app);
    }

    public void start(Application app) {
        // Secondary processes keep only what init set up.
        if (!AppBootstrap.isMainProcess(app)) {
            return;
        }
        for (LaunchPlugin plugin : plugins) {
            // Plugins run before the core set-up, in list order; the list is fixed-size, so steps
            // are changed by replacing it.
            plugin.onLaunch(app, AppContext.debuggable);
        }
        AppBootstrap.initCore();

        // Monitors sample on their own thread, away from the UI.
        HandlerThread monitorThread = new HandlerThread("app-monitor");
        // The thread is started before its looper is asked for, since getLooper returns null for a
        // thread not yet started.
        monitorThread.start();
        PerformanceMonitor.InstanceHolder.instance.init(app, new Handler(monitorThread.getLooper()));
        ThreadMonitor.instance = new ThreadMonitor();
        // Activity stats open a session when the app comes to the front; the trace dumps of past
        // sessions are trimmed in the background.
        app.registerActivityLifecycleCallbacks(new ActivityStatsTask());
        new DumpController(new File(app.getFilesDir(), "fulltrace")).start();

        // The device id is read from (or written to) storage off the main thread.
        Observable.just((Object) app).subscribeOn(Schedulers.io()).subscribe(new DeviceIdCollector());

        // The push service is initialised before getCloudPushService is used to register with the
        // callback.
        PushServiceFactory.init(app);
        PushHelper pushHelper = PushHelper.getInstance();
        PushServiceFactory.getCloudPushService().register(app,
                new CloudChannelInitCallback(pushHelper.tokenProvider, new PushHelperWrapper(pushHelper), app));

        AppsFlyerTracker.instance.initAppsFlyer(app);
        LogReporter.getInstance().service.scheduleReport();
        // the log's runtime provider puts the signed-in user on every entry
        Router2.getInstance().buildPostcard("/bwlog/runtime_service").navigate();

        // The shared market connection opens now, so the first screens find their topics served.
        WebSocketManager.SingletonHolder.instance.setUrls(ApiPaths.URLS).connect();
    }

    public ActivityMonitor getLifecycleTracker() {
        return lifecycleTracker;
    }

    /**
     * The holder of open settings screens (IApplicationService hands it out).
     */
    public ActivityRefHolder getMainActivity() {
        return settingsScreens;
    }

    /**
     * The set-up that depends on the language: the domain list (its source follows the locale)
     * with the exchange rates, and the market cache. Runs at start and again after a language
     * change (BWApplication.restart).
     */
    public static class CoreInit implements Runnable {
        public final Context context;

        public CoreInit(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Cleared on every run, so a rerun after a language change starts from an empty
            // account cache.
            AccountManager.getInstance().clearCache();
            MarketCacheManageApi.getInstance().init(context);
            // The symbol groups of every market fill the cache that MarketCacheManageApi serves.
            MarketManager.getInstance().subscribeAll();
        }
    }

    /**
     * Installed as the global RxJava error handler in init. It logs at warning level and returns,
     * so the process keeps running. The device id subscription in start passes no error callback,
     * so its failures end up here too.
     */
    public static class UnhandledErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            Log.w(TAG, "unhandled error", throwable);
        }
    }
}
