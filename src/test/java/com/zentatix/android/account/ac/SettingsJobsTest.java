package com.zentatix.android.account.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.manager.AccountManager;
import app.util2.ViewUtil;

/** Settings (S1–S6): the settings rows, language, display currency, line detection, config, developer page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** S1 and S3: the settings row opens the currency list; a tap makes that currency the display one. */
    @Test
    public void settingsOpenTheCurrencyListWhereATapSetsTheCurrency() throws Exception {
        AppHarness.logIn("s3@example.com", "Login-pass3");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.mainCurrencySetItemTV).performClick();
        Intent intent = next();
        assertEquals(CurrencyListActivity.class.getName(), intent.getComponent().getClassName());

        CurrencyListActivity list = Robolectric.buildActivity(CurrencyListActivity.class, intent).setup().get();
        AppHarness.await(() -> list.adapter.getItemCount() > 1);
        int pick = 1;
        ExRateData chosen = (ExRateData) list.adapter.getItem(pick);
        // the settings row's tap may be under 400 ms ago, which the list would take for a repeat
        ViewUtil.lastClickTime = Long.MIN_VALUE / 2;
        list.adapter.onItemClickListener.onItemClick(list.adapter, null, pick);
        assertEquals(chosen.getPair(), AccountManager.getInstance().getExchangeRate().getPair());
        assertTrue(chosen.isEnable());
    }

    /** S2: choosing a language applies the locale and restarts the main screen with reset_language. */
    @Test
    public void choosingALanguageRestartsTheMainScreenInIt() throws Exception {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        next();
        language.onItemClick(language.adapter, null, 0);
        assertEquals("zh", locale.manager.LocaleManager.getInstance().getLocale().getLanguage());
        final Intent[] restart = new Intent[1];
        AppHarness.await(() -> (restart[0] = next()) != null);
        assertEquals(com.zentatix.android.main.ac.MainActivity.class.getName(), restart[0].getComponent().getClassName());
        assertTrue(restart[0].getBooleanExtra("reset_language", false));
    }

    /** S4: the line check probes the API host and the websocket and lists both as reachable. */
    @Test
    public void lineCheckListsTheServerAsReachable() throws Exception {
        NetworkDetectionActivity check = Robolectric.buildActivity(NetworkDetectionActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView.Adapter<?> rows = check.rvNetInfo.getAdapter();
        AppHarness.await(() -> rows.getItemCount() > 0);
        java.util.List<com.zentatix.android.account.data.NetTestInfo> infos =
                ((com.zentatix.android.base.component.adapter.BaseQuickAdapter) rows).data;
        // the stand-in's API host (/status) and its websocket both answer and are marked as the line in use
        int reached = 0;
        for (com.zentatix.android.account.data.NetTestInfo info : infos) {
            if ("127.0.0.1".equals(info.getHost()) && info.isSuccessful()) {
                reached++;
                assertTrue(info.isDomainUsed());
            }
        }
        assertEquals(2, reached);
    }

    /** S5: clearing the cache under zh_CN fetches the domain list, probes it and adopts the fastest domain's config. */
    @Test
    public void clearCacheReloadsTheDomainConfig() throws Exception {
        locale.manager.LocaleManager.getInstance().applyLocale(RuntimeEnvironment.getApplication(), java.util.Locale.SIMPLIFIED_CHINESE);
        domain.config.RemoteDomainSource source = (domain.config.RemoteDomainSource) domain.config.DomainSourceManager.INSTANCE.getSource();
        AccountManager.getInstance().clearCache();
        AppHarness.await(() -> source.config != null);
        assertEquals(AppHarness.server.baseUrl(), source.domain.getApi());
        assertEquals("86", source.config.getRegion_code());
    }

    /** S6: a debuggable build's long press on the home profile icon opens the developer page, whose row picks the run mode; a release build opens nothing. */
    @Test
    public void developerPageOnlyInDebuggableBuilds() throws Exception {
        com.zentatix.android.main.ac.MainActivity main = AppHarness.openMain().get();
        android.view.View profile = main.findViewById(com.zentatix.android.home.R.id.homepageProfileInletIV);
        profile.performLongClick();
        AppHarness.idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("DevDialog"));

        app.util2.AppContext.debuggable = true;
        profile.performLongClick();
        AppHarness.idle();
        com.zentatix.android.account.debug.DevDialog dev =
                (com.zentatix.android.account.debug.DevDialog) main.getSupportFragmentManager().findFragmentByTag("DevDialog");
        dev.onItemClick(dev.adapter, null, 1);
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("DebugSp", 0).getInt("run_mode", 0));
        app.util2.AppContext.debuggable = false;
    }
}
