/*
 * Tracks whether the app is in the foreground by counting started activities minus stopped ones,
 * and acts when that count moves between zero and one. Going to the foreground may post the
 * gesture unlock screen on the main activity and then notifies the registered state observers.
 * Going to the background records the time, removes empty quote listeners and notifies the same
 * observers. The constructor stores itself in AppState.instance, so AppState refers to the most
 * recently constructed monitor.
 */
package f.d.a.lifecycle;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.os.Bundle;

import com.zentatix.android.main.ac.MainActivity;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import app.market.data.rx.MarketManager;
import app.ui.guide.LaunchGesturesRunnable;
import app.util3.FragmentUtils;
import f.d.a.context.lifecycle.AppStateObserverRegistry;

/**
 * Activity生命周期的监听器
 */
public class ActivityMonitor extends ActivityLifecycleAdapter {
    private static final String TAG = "ActivityLifecycleMonitor";
    /**
     * 是否为首次启动(首次onResume前为true)
     */
    public boolean firstResume = true;
    /**
     * 前后台事件监听器
     */
    public AppStateObserverRegistry listeners = new AppStateObserverRegistry();
    /**
     * 已启动的Activity数量
     */
    public int startCount;
    /**
     * Wall-clock millis when the started count last fell to zero; it stays 0 until the first
     * background transition.
     */
    public long stoppedTime;
    public long resumedTime;
    /**
     * Set when a MainActivity is created and cleared when a MainActivity is destroyed; the gesture
     * unlock step is skipped while it is null.
     */
    public MainActivity mainActivity;

    public ActivityMonitor() {
        AppState.instance = this;
    }

    public Activity getActivity() {
        return mainActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            mainActivity = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        firstResume = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
        AppState.setForeground(true);
        // A count of 1 here means the app came back from zero started activities; firstResume
        // excludes the initial launch, whose first start runs before any resume.
        if (startCount == 1 && !firstResume) {
            AppUtils.logErrorVerbose(TAG, "回到前台");
            resumedTime = System.currentTimeMillis();
            // 超过30秒，需要手势解锁
            long interval = resumedTime - stoppedTime;
            if (mainActivity != null && AccountManager.getInstance().isLoggedIn() && FragmentUtils.isNetworkAvailable()) {
                // For example, stopped at 10,000 ms and started at 45,000 ms gives 35,000, which
                // is over the 30,000 ms limit, so the unlock runnable is posted; a 20,000 ms gap
                // posts nothing.
                if (30000 < interval || interval == 0) {
                    mainActivity.runOnUiThread(new LaunchGesturesRunnable(mainActivity));
                }
            }
            // 倒序通知回到前台
            if (!listeners.observers.isEmpty()) {
                int size = listeners.observers.size();
                // Walks indices from size-1 down to 0, so the most recently added observer hears
                // about the change first.
                while (--size >= 0) {
                    listeners.observers.get(size).onForeground();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement: only the stop that brings the count down to zero counts as going to the
        // background.
        if (--startCount == 0) {
            AppState.setForeground(false);
            AppUtils.logErrorVerbose(TAG, "回到后台");
            stoppedTime = System.currentTimeMillis();
            // MarketManager.instance is dereferenced without a check, so it must already exist
            // when the app first goes to the background.
            MarketManager manager = MarketManager.instance;
            // 暂停行情推送
            manager.quotesSubscriber.removeEmptyListeners();
            manager.testnetQuotesSubscriber.removeEmptyListeners();
            // 倒序通知进入后台
            if (!listeners.observers.isEmpty()) {
                int size = listeners.observers.size();
                while (--size >= 0) {
                    listeners.observers.get(size).onBackground();
                }
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                // When the UI is hidden the flag is cleared as well, so the next start is treated as
                // a return to the foreground; any other trim level clears
                // it.
                firstResume = false;
                break;
            default:
                firstResume = false;
                break;
        }
    }
}
