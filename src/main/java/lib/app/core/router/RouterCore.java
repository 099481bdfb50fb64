/*
 * getInstance hands out a single router, built lazily, and refuses until hasInit is true.
 * navigateTo turns a resolved postcard into action. For an activity it builds an Intent with the
 * postcard's extras and runs the start on the main thread through runInMainThread. For a provider
 * it returns the provider at once. The static startActivity launches an intent, choosing between a
 * start for a result and a plain start, then applies transition animations and runs the callback.
 */
package lib.app.core.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.router.NavigationTask;
import app.router.RouteBuilder;

/**
 * The router's state and its last step: a resolved postcard is turned into a started activity
 * or a provider. RouterAppInit fills the static fields when the app starts.
 */
public class RouterCore {
    public static volatile boolean debuggable;
    public static volatile boolean hasInit;
    public static Context appContext;
    public static Handler mainHandler;
    /**
     * Handed to the route loader; it starts no thread until work is given to it.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private static volatile RouterCore instance;

    /**
     * Double-checked locking: because instance is volatile, the first check can run without the
     * lock once the router exists.
     */
    public static RouterCore getInstance() {
        if (!hasInit) {
            throw new RuntimeException("BWRouter::Init::Invoke init(context) first!");
        }
        if (instance == null) {
            synchronized (RouterCore.class) {
                if (instance == null) {
                    instance = new RouterCore();
                }
            }
        }
        return instance;
    }

    /**
     * Off the main thread the runnable is only posted and runs later, so code after this call may
     * run first. On the main thread it runs before the call returns. mainHandler must be set
     * before any call from another thread.
     */
    public void runInMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Acts on a postcard that AppUtils.navigate has resolved: an activity is started (on the main
     * thread) and null returned; a provider is returned.
     */
    public Object navigateTo(RouteBuilder postcard, int requestCode, Runnable onArrival) {
        // A postcard without a context falls back to the application context, which is why the
        // NEW_TASK flag below can be needed.
        Context currentContext = postcard.context == null ? appContext : postcard.context;
        switch (postcard.getType()) {
            case ACTIVITY:
                Intent intent = new Intent(currentContext, postcard.getDestination());
                intent.putExtras(postcard.extras);
                // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                if (!(currentContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                final Runnable task = new NavigationTask(this, requestCode, currentContext, intent, postcard);
                final Runnable arrival = onArrival;
                runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // onArrival runs after the navigation task, in the same pass on the main
                        // thread.
                        task.run();
                        if (arrival != null) {
                            arrival.run();
                        }
                    }
                });
                return null;
            case PROVIDER:
                // Provider routes start nothing and hand back the postcard's provider directly.
                return postcard.provider;
            default:
                return null;
        }
    }

    /**
     * A request code of 0 or more asks an Activity context for a result; onArrival, when given,
     * runs once the start has been requested.
     */
    public static void startActivity(RouterCore router, int requestCode, Context context, Intent intent,
                                     RouteBuilder postcard, Runnable onArrival) {
        // For example, requestCode 5 from an Activity starts for a result. A code of -1, or any
        // code from a context that is not an Activity, falls back to a plain start with no result.
        if (requestCode >= 0 && context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, null);
        } else {
            context.startActivity(intent);
        }
        // Animations apply only when both are set (neither is -1) and the context is an Activity.
        if (postcard.enterAnim != -1 && postcard.exitAnim != -1 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(postcard.enterAnim, postcard.exitAnim);
        }
        if (onArrival != null) {
            onArrival.run();
        }
    }
}
