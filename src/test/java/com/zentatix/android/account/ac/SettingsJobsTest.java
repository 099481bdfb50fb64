/*
 * Covers the settings area through six scenarios, each opening real activities under Robolectric
 * against the shared server and following the screens that taps start. The next screen is found
 * either from the activity that started it, via AppHarness.started, or from the application's
 * queue of started intents, via next(). Several tests change process-wide state: the locale, the
 * AccountManager singleton, the access token and the debuggable flag. closeMain runs after every
 * test.
 */
package com.zentatix.android.account.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zentatix.android.account.R;
import com.zentatix.android.account.data.ExRateData;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.manager.AccountManager;

/** Settings (S1–S6): the settings rows, language, display currency, line detection, config, developer page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /**
     * Reads the intents queued on the application rather than on one activity, so it catches
     * starts made from any context. It returns null when none is queued, and the restart wait
     * below relies on that.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** S1 and S3: the settings rows carry their words; the currency row opens the currency list, where a tap makes that currency the display one. */
    @Test
    public void settingsOpenTheCurrencyListWhereATapSetsTheCurrency() throws Exception {
        AppHarness.logIn("s3@example.com", "Login-pass3");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A set of the row texts checks two things at once: no row is empty, and a size of 3 means
        // no two of the three rows share a label.
        java.util.Set<String> words = new java.util.HashSet<>();
        for (int row : new int[] {R.id.mainLanguageSetItemTV, R.id.mainCurrencySetItemTV, R.id.mainNetworkItemTV}) {
            words.add(((TextView) settings.findViewById(row)).getText().toString());
        }
        assertFalse(words.contains(""));
        assertEquals(3, words.size());
        AppHarness.tap(settings.findViewById(R.id.mainCurrencySetItemTV));
        CurrencyListActivity list = AppHarness.started(settings, CurrencyListActivity.class);
        // More than one row is needed because position 1, the second row, is the one tapped.
        AppHarness.await(() -> list.recyclerView.getChildCount() > 1);
        int pick = 1;
        ExRateData chosen = (ExRateData) list.adapter.getItem(pick);
        AppHarness.tap(list.recyclerView.getChildAt(pick));
        // The tapped entry's pair must become the account's exchange rate, and the entry must then
        // be enabled.
        assertEquals(chosen.getPair(), AccountManager.getInstance().getExchangeRate().getPair());
        assertTrue(chosen.isEnable());
    }

    /** S2: reached from the drawer's settings row, the language screen shows its rows; tapping one applies it and restarts the main screen in it. */
    @Test
    public void choosingALanguageRestartsTheMainScreenInIt() throws Exception {
        com.zentatix.android.main.ac.MainActivity main = AppHarness.openMain().get();
        AppHarness.tap(main.findViewById(R.id.homepageProfileInletIV));
        View drawer = AppHarness.started(main, com.zentatix.android.main.ac.MainDrawerCenterActivity.class).getWindow().getDecorView();
        AppHarness.tap(drawer.findViewById(R.id.market30_act_main_drawer_center_setting_item_layout));
        SettingActivity settings = AppHarness.started(SettingActivity.class);
        AppHarness.tap(settings.findViewById(R.id.mainLanguageSetItemTV));
        LanguageActivity language = AppHarness.started(settings, LanguageActivity.class);

        androidx.recyclerview.widget.RecyclerView rows = language.recyclerView;
        // Exactly three language rows are expected, with the Chinese one first.
        AppHarness.await(() -> rows.getChildCount() == 3);
        TextView first = rows.getChildAt(0).findViewById(R.id.itemTitle);
        assertEquals(language.getString(R.string.language_zh), first.getText().toString());
        AppHarness.tap(rows.getChildAt(0));
        assertEquals("zh", locale.manager.LocaleManager.getInstance().getLocale().getLanguage());
        // A one-element array lets the lambda keep the intent it found, because captured locals
        // must be effectively final. Each poll takes one queued intent until one turns up.
        final Intent[] restart = new Intent[1];
        AppHarness.await(() -> (restart[0] = next()) != null);
        assertEquals(com.zentatix.android.main.ac.MainActivity.class.getName(), restart[0].getComponent().getClassName());
        // The reset_language extra is what marks this start as a restart for the new language
        // rather than an ordinary launch.
        assertTrue(restart[0].getBooleanExtra("reset_language", false));
    }

    /** S4: the settings row opens the line check, whose rows show the API host and the websocket as reachable. */
    @Test
    public void lineCheckListsTheServerAsReachable() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHarness.tap(settings.findViewById(R.id.mainNetworkItemTV));
        NetworkDetectionActivity check = AppHarness.started(settings, NetworkDetectionActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = check.rvNetInfo;
        // At least two rows are needed, one for the API host and one for the websocket.
        AppHarness.await(() -> rows.getChildCount() >= 2);
        // the stand-in's API host (/status) and its websocket both answer and are marked as the line in use
        int reached = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only rows whose address field names the local server are counted, and each of them
            // must show a successful connection and the in-use marker.
            if ("127.0.0.1".equals(((TextView) row.findViewById(R.id.tvIp)).getText().toString())) {
                assertEquals(check.getString(R.string.connection_successful), ((TextView) row.findViewById(R.id.tvResult)).getText().toString());
                assertEquals(View.VISIBLE, row.findViewById(R.id.imgUsed).getVisibility());
                reached++;
            }
        }
        // Exactly two matching rows are expected: the API host and the websocket.
        assertEquals(2, reached);
    }

    /** S5: clearing the cache under zh_CN fetches the domain list, probes it and adopts the fastest domain's config. */
    @Test
    public void clearCacheReloadsTheDomainConfig() throws Exception {
        // The locale is applied before the source is read. The cast below expects the source to be
        // RemoteDomainSource once this locale is in force.
        locale.manager.LocaleManager.getInstance().applyLocale(RuntimeEnvironment.getApplication(), java.util.Locale.SIMPLIFIED_CHINESE);
        domain.config.RemoteDomainSource source = (domain.config.RemoteDomainSource) domain.config.DomainSourceManager.INSTANCE.getSource();
        AccountManager.getInstance().clearCache();
        // The config arrives asynchronously after clearCache. The adopted domain's API must equal
        // the server's base URL, and the region code must be CN.
        AppHarness.await(() -> source.config != null);
        assertEquals(AppHarness.server.baseUrl(), source.domain.getApi());
        assertEquals("CN", source.config.getRegion_code());
    }

    /** S6: a debuggable build's long press on the home profile icon opens the developer page, whose row picks the run mode; a release build opens nothing. */
    @Test
    public void developerPageOnlyInDebuggableBuilds() throws Exception {
        com.zentatix.android.main.ac.MainActivity main = AppHarness.openMain().get();
        android.view.View profile = main.findViewById(com.zentatix.android.home.R.id.homepageProfileInletIV);
        // This first long press runs with debuggable still false, so no fragment tagged DevDialog
        // may be added.
        profile.performLongClick();
        AppHarness.idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("DevDialog"));

        // The flag is set directly on AppContext and put back to false at the end of the test.
        app.util2.AppContext.debuggable = true;
        profile.performLongClick();
        AppHarness.idle();
        com.zentatix.android.account.debug.DevDialog dev =
                (com.zentatix.android.account.debug.DevDialog) main.getSupportFragmentManager().findFragmentByTag("DevDialog");
        dev.onItemClick(dev.adapter, null, 1);
        // Tapping row 1 must store 2 under run_mode in the DebugSp preferences. The default of 0
        // makes a missing key fail the check.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("DebugSp", 0).getInt("run_mode", 0));
        app.util2.AppContext.debuggable = false;
    }

    /** S3: until a currency is picked the app shows its default one: the assets tab values 100 USDT in dollars. */
    @Test
    public void theDefaultCurrencyValuesTheAssets() throws Exception {
        // The account is given 100 USDT, which the assets tab later values.
        AppHarness.logInHolding("s3b", "USDT", "100");
        // a new process, whose start fetches the rates: no currency picked in memory either
        AccountManager.instance = null;
        app.network.http.core.AppConfig.accessToken = "";
        AppHarness.await(() -> AccountManager.getInstance().getExchangeRate().getPair() != null);
        com.zentatix.android.main.ac.MainFragment main = AppHarness.openMain().get().mainFragment;
        AppHarness.tap(main.bottomBar.tabs.get(com.zentatix.android.main.ac.MainFragment.TAB_ASSETS));
        final com.zentatix.android.main.fragment.AssetsFragment assets =
                (com.zentatix.android.main.fragment.AssetsFragment) main.tabFragments[com.zentatix.android.main.ac.MainFragment.TAB_ASSETS];
        // 100 USDT must show as $100.00, so the default currency converts USDT one to one into
        // dollars.
        AppHarness.await(() -> "\u2248 $100.00".contentEquals(assets.convertedValueText.getText()));
    }
}
