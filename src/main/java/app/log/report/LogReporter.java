/*
 * Builds log entries stamped with device, app, locale and network details, stores them in the log
 * database and makes sure ReportLogService's periodic upload is running. report() calls
 * buildEntry(), inserts the entry on an io thread when called from the main thread or inline
 * otherwise, and then calls scheduleReport(). Registered listeners fill two extra fields of each
 * entry, and EventBus network-change events refresh the cached ip and cachedInfo values.
 */
package app.log.report;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zentatix.android.profiler.log.store.LogEntry;

import app.common.util.AppUtils;
import app.log.db.LogDatabaseProvider;
import app.stutter.ThreadMonitor;
import app.util2.AppContext;
import app.util2.AppInfo;
import app.util2.SecureStorage;
import app.pair.IntPair;
import f.d.a.f.a.listener.LogListener;
import f.d.a.f.a.log.LogEntry2;
import locale.manager.LocaleManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogReporter {
    public static LogReporter instance;
    public List<LogListener> listeners = new ArrayList<>();
    public LogDatabaseProvider store;
    public ReportLogService service;
    /**
     * Holds the network type name, not an address; it is written into entry.nt and refreshed by
     * onNetworkChangeEvent.
     */
    public String ip;
    public String cachedInfo;

    /**
     * The unlocked check skips locking once the instance exists, and the second check inside the
     * lock on ThreadMonitor.class stops two threads from both constructing one.
     */
    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (ThreadMonitor.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    public void addListener(LogListener listener){
        listeners.add(listener);
    }

    public LogReporter() {
        this.store = LogDatabaseProvider.getInstance();
        this.service = new ReportLogService(store);
        this.ip = AppUtils.getNetworkTypeName(AppUtils.getNetworkType(AppContext.application));
        this.cachedInfo = AppUtils.getLocalIpAddress();

        // Registration lets onNetworkChangeEvent receive IntPair events on the main thread from
        // now on.
        EventBus.getDefault().register(this);
    }

    /**
     * Fills a LogEntry with the current wall-clock time, the caller's tag, level and text, and
     * device, version, language and cached network values; nothing is stored here.
     */
    public LogEntry buildEntry(String tag, String level, String text) {
        long utcMs = System.currentTimeMillis();
        LogEntry entry = new LogEntry();
        entry.t = utcMs;
        entry.l = level;
        entry.mt = tag;
        entry.m = text;
        entry.uu = SecureStorage.getCachedId();
        entry.d = AppUtils.getDeviceModel();
        entry.v = AppInfo.getVersionName();
        entry.lg = LocaleManager.getInstance().getLanguageTag();
        entry.nt = ip;
        String proxyDomain = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        // An entry counts as proxied when both JVM proxy properties are set; otherwise an
        // interface named tun0 or ppp0 sets the flag.
        boolean hasProxy = proxyDomain != null && proxyPort != null;
        if (!hasProxy) {
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    String name = intf.getName();
                    if (TextUtils.equals(name, "tun0") || TextUtils.equals(name, "ppp0")) {
                        hasProxy = true;
                        break;
                    }
                }
            } catch (Exception ex) {
                // A failure while listing interfaces is only printed, and np stays 0.
                ex.printStackTrace();
            }
        }
        entry.np = hasProxy ? 1 : 0;
        entry.c = cachedInfo;

        // Each listener in turn fills the same fresh LogEntry2, so a later listener overwrites an
        // earlier one; its tag and message become u and tk.
        LogEntry2 entry2 = new LogEntry2();
        for (LogListener listener: listeners) {
            listener.onLog(entry2);
        }
        entry.u = entry2.tag;
        entry.tk = entry2.message;

        return entry;
    }

    public final void report(String tag, String level, String text) {
        LogEntry entry = buildEntry(tag, level, text);
        // On the main thread the insert moves to an io thread, and StopReportAction calls
        // scheduleReport() once it succeeds or fails; the two consumers only log the outcome.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Observable.just(entry)
                    .map(new Function(){

                        @Override
                        public Object apply(Object o) throws Exception {
                            LogEntry t = (LogEntry) o;
                            store.getDao().insert(t);
                            return Boolean.TRUE;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doFinally(new StopReportAction(this))
                    .subscribe(new Consumer(){

                        @Override
                        public void accept(Object o) throws Exception {
                            Boolean it = (Boolean) o;
                            String msg = "成功>>" + Thread.currentThread();
                            Log.e("damon_test", msg);
                        }
                    }, new Consumer(){

                        @Override
                        public void accept(Object o) throws Exception {
                            Throwable it = (Throwable) o;
                            String errorMsg = "失败>>" + Thread.currentThread();
                            Log.e("damon_test", errorMsg);
                        }
                    });
        } else {
            // Off the main thread the insert runs inline, so scheduleReport() follows only after
            // the row is written.
            store.getDao().insert(entry);
            service.scheduleReport();
        }
    }

    /**
     * Runs on the main thread; a null pair is ignored, otherwise pair.second is read as the
     * network type and the local address is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(IntPair pair) {
        if (pair != null) {
            ip = AppUtils.getNetworkTypeName(pair.second);
            cachedInfo = AppUtils.getLocalIpAddress();
        }
    }
}
