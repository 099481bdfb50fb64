/*
 * Lazily builds and caches the shared OkHttp client behind one synchronized getter. The first
 * getClient call fills in the app-wide AppHolder context, AppConfig and cache interceptor when
 * they are still null. It then wires cookies, DNS, call metrics and four interceptors into a
 * builder with 15-second connect, read and write limits. Later calls return the cached client
 * unchanged, and versionCode supplies the version string for the AppConfig.
 */
package app.core.net.http;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.AppHolder;
import app.cache.interceptor.CacheInterceptor;
import app.cookie.AppCookieJar;
import app.dns.CustomDns;
import app.launch.DefaultWsHook;
import app.network.http.core.AppConfig;
import app.util2.AppContext;
import app.util2.SecureStorage;

import f.d.d.a.interceptor.ReportInterceptor;
import f.d.d.a.interceptor.RetryInterceptor;
import f.d.d.a.interceptor.TimeoutInterceptor;
import f.d.d.a.metrics.NetworkEventListener;
import f.d.d.a.metrics.ReportSwitch;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app, built on first use; every Retrofit API (ServiceFactory) and
 * the probes run on it. downloadClient is the update download's own client.
 */
public class HttpClientHolder {

    /**
     * Shared holder that callers reach through this static field.
     */
    public static final HttpClientHolder instance = new HttpClientHolder();

    public OkHttpClient client;

    public OkHttpClient downloadClient;

    /**
     * Synchronized so that two threads calling at once cannot both see client as null and build
     * two clients.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            Context context = AppContext.application;
            // Each global is set only while it is still null, so a value that another part of the
            // app set earlier is kept and reused here.
            if (AppHolder.context == null) {
                AppHolder.context = context;
            }
            if (AppHolder.appConfig == null) {
                // The version code is null when the package lookup throws; the user agent comes
                // from the http.agent system property.
                AppHolder.appConfig = new AppConfig(new DefaultWsHook(), versionCode(context),
                        System.getProperty("http.agent"), SecureStorage.getCachedId());
            }
            if (CacheInterceptor.instance == null) {
                CacheInterceptor.instance = new CacheInterceptor();
            }
            // Order matters: the per-call timeouts first, then the cache (a cache-only call ends
            // there), then the host swap, headers and retries, then the report of the answer.
            // a non-null switch turns on the call metrics that the listener and the report
            // interceptor write to the app's log
            ReportSwitch reportSwitch = new ReportSwitch() { };
            // The same switch instance goes to both the listener and the report interceptor, so
            // both read one setting.
            NetworkEventListener eventListener = new NetworkEventListener(context);
            eventListener.reportSwitch = reportSwitch;
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .cookieJar(new AppCookieJar())
                    .dns(new CustomDns())
                    .eventListener(eventListener)
                    .addInterceptor(new TimeoutInterceptor())
                    .addInterceptor(CacheInterceptor.instance)
                    .addInterceptor(new RetryInterceptor(AppHolder.appConfig))
                    .addInterceptor(new ReportInterceptor(context, reportSwitch))
                    .build();
        }
        return client;
    }

    public static String versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            return null;
        }
    }
}
