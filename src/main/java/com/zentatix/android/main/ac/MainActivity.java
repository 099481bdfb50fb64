/*
 * Hosts the root screen. onCreate loads a MainFragment as the root, restores the saved account and
 * session token, clears the market cache and checks for updates. It then registers the shared
 * connectivity receiver, styles the system bars and opens any url passed in the intent. The
 * receiver object lives on the NetChangeObserver singleton, so onCreate and onDestroy register and
 * release it between them. onNewIntent either rebuilds the root fragment on a language reset or
 * passes MainRouteParams to navigateToRoute, which selects a bottom tab and hands the params to
 * the spot or derivatives fragment.
 */
package com.zentatix.android.main.ac;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.zentatix.android.base.component.activity.fragmentation.SupportActivity;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragment;
import com.zentatix.android.derivatives.main.f.DerivativesMainFragmentPagerAdapter;
import com.zentatix.android.main.R;
import com.zentatix.android.market.api2.data.MainRouteParams;
import com.zentatix.android.market.api2.export.MarketCacheManageApi;
import com.zentatix.android.market.ws.support.NetChangeObserver;
import com.zentatix.android.router.annotation.Router;
import com.zentatix.android.spot.main.SpotMainFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import f.d.a.context.LifecycleContext;
import app.ui.guide.OpenGesturesRunnable;
import app.core.base.version.VersionChecker;
import app.core.network.api.RequestConfig;
import app.util2.AppContext;
import app.util2.AppInfo;
import app.util3.FragmentUtils;

/**
 * 主界面
 */
@Router(path = "/market2/main")
public class MainActivity extends SupportActivity implements LifecycleContext {

    /**
     * Root fragment placed in market30_act_main_fl. onNewIntent replaces it on a language reset,
     * and navigateToRoute reads its bottom bar and tab fragments.
     */
    public MainFragment mainFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market30_act_main);

        mainFragment = new MainFragment();
        mainFragment.autoSelect = false; // 取消自动选择页面
        loadRootFragment(R.id.market30_act_main_fl, mainFragment);

        AccountManager accountManager = AccountManager.getInstance();
        // When nothing is in memory, the account is read from storage. It is saved again only when
        // one was found, so a logged-out user keeps a null account.
        if (accountManager.accountData == null) {
            accountManager.accountData = FragmentUtils.readAccount(AppContext.application);
        }
        if (accountManager.accountData != null) {
            accountManager.saveAccount(accountManager.accountData);
        }
        // The request session comes from the account restored just above, so this line must follow
        // those steps.
        RequestConfig.session = accountManager.getAccessToken();

        MarketCacheManageApi cacheApi = MarketCacheManageApi.getInstance();
        // Cache clearing is skipped entirely when the market cache service is unavailable.
        if (cacheApi.isServiceAvailable()) {
            cacheApi.getService().clearCache();
        }

        //检查更新
        VersionChecker.instance.check(this, true);

        // 注册网络变化监听，已注册过时先注销再重新注册
        NetChangeObserver netObserver = NetChangeObserver.instance;
        NetChangeObserver.NetReceiver receiver = netObserver.receiver;
        if (receiver == null) {
            netObserver.receiver = netObserver.new NetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            AppContext.application.registerReceiver(netObserver.receiver, filter);
        } else {
            // The same receiver object is unregistered first and then registered again, so a
            // repeated onCreate doesn't leave two registrations.
            AppContext.application.unregisterReceiver(receiver);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            AppContext.application.registerReceiver(netObserver.receiver, filter);
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .transparentBar()
                .init();

        //网页跳入对接逻辑
        String url = getIntent().getStringExtra("url");
        // Logged-in, connected users go through OpenGesturesRunnable with the url, which may be
        // null. Everyone else opens the url only when it is non-empty.
        boolean isLogin = AccountManager.getInstance().isLoggedIn() && FragmentUtils.isConnected();
        if (isLogin) {
            runOnUiThread(new OpenGesturesRunnable(url, this));
        } else if (!TextUtils.isEmpty(url)) {
            // onCreate runs on the UI thread, so runOnUiThread runs the lambda at once, and an
            // exception from opening the url reaches this catch.
            try {
                runOnUiThread(() -> AppUtils.openWebUrl(this, url));
            } catch (Exception e) {

            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetChangeObserver netObserver = NetChangeObserver.instance;
        NetChangeObserver.NetReceiver receiver = netObserver.receiver;
        // The receiver is released and nulled so that the next onCreate takes the
        // fresh-registration branch.
        if (receiver != null) {
            AppContext.application.unregisterReceiver(receiver);
            netObserver.receiver = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        // When this flag is true, the root fragment is recreated and no route params are applied.
        boolean shouldReloadAll = intent.getBooleanExtra("reset_language", false);
        if (shouldReloadAll) {
            mainFragment = new MainFragment();
            mainFragment.autoSelect = false; // 取消自动选择页面
            loadRootFragment(R.id.market30_act_main_fl, mainFragment);
            return;
        }

        if (mainFragment != null) {
            // The extra may be absent; navigateToRoute does nothing with null params.
            MainRouteParams params = (MainRouteParams) intent
                    .getSerializableExtra("main_to_fragment");
            navigateToRoute(params);
        }
    }

    /**
     * 配置HomeTab状态
     */
    public void navigateToRoute(MainRouteParams params) {
        MainFragment mainFragment = this.mainFragment;
        if (mainFragment != null) {
            // Routing needs params, the bottom bar, the tab array and the fragment's view to all
            // exist; until then the call does nothing.
            if (params != null && mainFragment.bottomBar != null && mainFragment.tabFragments != null && mainFragment.getView() != null) {
                mainFragment.bottomBar.setCurrentItem(params.getIndex());

                // Slot 2 must hold a SpotMainFragment and slot 3 a DerivativesMainFragment, or the
                // casts fail. Any other index only switches the bottom bar.
                if (params.isIndex(2)) {
                    SpotMainFragment f = (SpotMainFragment) mainFragment.tabFragments[params.getIndex()];
                    f.applyRouteParams(params);
                    return;
                }
                if (params.isIndex(3)) {
                    DerivativesMainFragment f = (DerivativesMainFragment) mainFragment.tabFragments[params.getIndex()];
                    // The params are stored on the fragment until its lazy loading has
                    // initialised. The pager adapter, when present, still selects the matching tab
                    // right away.
                    if (!f.helper.getLazyLoadHelper().initialized) {
                        f.routeParams = params;
                    }
                    DerivativesMainFragmentPagerAdapter pagerAdapter = f.pagerAdapter;
                    if (pagerAdapter != null) {
                        pagerAdapter.selectTabByGroup(f.getView(), f.tabLayout, params);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Lets this activity serve as the LifecycleContext, for example as the owner passed to the
     * application's restart.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 2秒内再次触发时退出应用，否则弹出提示
     */
    @Override
    public void exitOnDoubleBack() {
        String tip = AppUtils.getString(2131820623);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 (1500 ms
        // later) closes every activity in the task and kills the process. A press at 12500 (2500
        // ms later) shows the toast again and resets the time.
        if (currentTimeMillis - AppInfo.lastExitTipTime > 2000L) {
            Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
            AppInfo.lastExitTipTime = currentTimeMillis;
        } else {
            finishAffinity();
            AppInfo.killProcess();
        }
    }
}
