/*
 * Installs a process-wide uncaught-exception handler. For a crash with a Throwable, it shows the
 * message as a toast, records version info, writes the trace to a file on background threads, logs
 * it, and kills the process after a two-second pause. init must run with a Context before any
 * crash, because uncaughtException and CrashToastThread both read that context. The previous
 * default handler is kept but reached only when no Throwable is passed. extraInfo is shared state
 * whose key/value lines are printed ahead of the stack trace.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.common.util.AppUtils;
import f.a.b.b.log.Logger;
import app.util.StringHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The handler that was default before init. It is forwarded to only when uncaughtException
     * receives a null Throwable.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Set by init and read here and by CrashToastThread. It must be non-null before a crash with a
     * Throwable, because getPackageManager is called on it.
     */
    public Context context;

    /**
     * versionName and versionCode are put again on every crash, so they overwrite earlier values
     * instead of adding duplicates.
     */
    public Map<String, String> extraInfo = new HashMap<>();

    @SuppressLint("StaticFieldLeak")
    public static CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * The current default is captured before it is replaced, so these two calls must keep this
     * order.
     */
    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // finalizer watchdog timeouts are only logged, the process keeps running
        if (e != null && t != null) {
            // Both the thread name and the exception type must match. A TimeoutException on any
            // other thread goes through the full crash path.
            if (TextUtils.equals(t.getName(), "FinalizerWatchdogDaemon")
                    && e instanceof TimeoutException) {
                AppUtils.logVerbose("crash", StringHelper.newBuilder("ignore exception:")
                        .append(e.getMessage())
                        .toString());
                return;
            }
        }


        boolean handleResult = false;
        if (e != null) {
            // The toast thread is started right after this call and prepares its own Looper, so
            // the toast does not depend on the crashing thread having one.
            Logger.error("[handleException]", e.getMessage());
            //need new thread
            new CrashToastThread(this, e).start();

            Context context = this.context;
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    String s = packageInfo.versionName;
                    // A missing versionName is stored as the text "null", so the map never holds a
                    // null value.
                    if (s == null) {
                        s = "null";
                    }
                    String versionName = s;
                    // The int becomes text by concatenation; for example, 42 becomes "42".
                    String versionCode = packageInfo.versionCode + "";
                    extraInfo.put("versionName", versionName);
                    extraInfo.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                // A failed package lookup only skips the version entries; logging and the process
                // kill still happen.
                Logger.error("an error occurred when collect package info", notFound.getMessage());
            }

            //need new thread
            new CrashLogWriterThread(this, e).start();
            // Writes one "key=value" line per entry in HashMap iteration order, for example
            // "versionCode=42", ahead of the trace.
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                StringHelper.appendAll(builder, entry.getKey(), "=", entry.getValue(), "\n");
            }
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            // Each cause is printed again in full after the top-level trace, which already lists
            // the causes under "Caused by".
            for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            printWriter.close();
            builder.append(stringWriter.toString());
            AppUtils.logVerbose("DYCrashHandler", builder.toString());
            handleResult = true;
        }
        // handleResult stays false only when e is null, so in every other case this handler ends
        // the process itself.
        if (!handleResult && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
            return;
        }

        try {
            // The pause gives the toast and log-writer threads time to run. They are not joined,
            // so work that takes longer is cut off by the kill.
            Thread.sleep(2000L);
        } catch (InterruptedException interrupted) {
            Logger.error("error : ", interrupted.getMessage());
        }
        // killProcess ends the process, and System.exit follows as a second exit path.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
