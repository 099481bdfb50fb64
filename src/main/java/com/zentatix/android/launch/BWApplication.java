/*
 * Application class that sets up the process: attachBaseContext publishes itself to AppContext,
 * clears the debuggable flag and installs MultiDex before any other startup code runs. onCreate
 * then stores the static instance and runs the AppStarter's init and start, in that order. The
 * current activity is read through the AppStarter's lifecycle tracker, which getRouter exposes.
 * restart re-initialises core state, updates the owner's column-change view model, uploads the
 * push token again and routes back to MainActivity with a reset_language flag.
 */
package com.zentatix.android.launch;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zentatix.android.base.component.app.CoinApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.market.api2.data.MarketGroupMaps;
import com.zentatix.android.market.api2.vm.ColumnChangeViewModel;

import app.account.manager.AccountManager;
import f.d.a.context.LifecycleContext;
import app.launch.AppBootstrap;
import app.launch.AppStarter;
import f.d.a.lifecycle.ActivityMonitor;
import app.push.PushHelper;
import app.router.RouteBuilder;
import app.router.Router2;
import app.util2.AppContext;

import lombok.SneakyThrows;

public class BWApplication extends CoinApplication {

    public AppStarter coreComponent = new AppStarter();
    public static BWApplication instance;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        AppContext.application = this;
        AppContext.debuggable = false;
        MultiDex.install(this);
    }

    @Override
    public ActivityMonitor getRouter() {
        return coreComponent.getLifecycleTracker();
    }

    public MainActivity getMainActivity() {
        // Only valid while a MainActivity is the foreground activity; any other activity type
        // makes this cast throw ClassCastException.
        return (MainActivity) getCurrentActivity();
    }

    public Activity getCurrentActivity() {
        return getRouter().getActivity();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        coreComponent.init(this);
        coreComponent.start(this);
    }

    @Override
    public void clearLoginState() {
        AccountManager.getInstance().saveAccount(null);
    }

    /**
     * 重新打开主界面，并带上重置语言的标记
     */
    @SneakyThrows
    public void restart(LifecycleContext owner, MarketGroupMaps marketGroup) {
        // SneakyThrows lets checked exceptions from doRestart leave this method without a throws
        // clause.
        doRestart(owner, marketGroup);
    }

    private void doRestart(LifecycleContext owner, MarketGroupMaps maps) throws Exception {
        AppBootstrap.initCore();
        // With a null owner the view model step is skipped, and the restart only re-initialises
        // core state, uploads the token and navigates.
        if (owner != null) {
            AppBootstrap.viewModelProviderForOwner(owner).get(ColumnChangeViewModel.class)
                    .setColumnChange(200);
        }

        PushHelper.getInstance().uploadPushToken();

        final RouteBuilder builder = Router2.getInstance().newPostcard(MainActivity.class);
        // MainActivity.onNewIntent reads this extra and rebuilds its root fragment instead of
        // applying route params.
        builder.withBoolean("reset_language", true);
        builder.navigateIn(getCurrentActivity());
    }
}
