/*
 * Runs the vault and BDD financial flows end to end against the local exchange server. Each test
 * logs in a fresh user with a set spot balance, opens an H5 page in WebActivity, and feeds the
 * page's JS bridge a JSON call that opens a dialog. The dialog is looked up in the page's fragment
 * manager under its class name as tag, then filled in and committed. The test then checks the
 * amounts the server recorded and the user's spot balance. The server starts once per class, and
 * the main screen is closed after each test so its views don't carry into the next one.
 */
package com.zentatix.android.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zentatix.android.launch.AppHarness.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentatix.android.financial.dialog.BddAccessDialog;
import com.zentatix.android.financial.dialog.VaultAccessDialog;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.fragment.AssetsFragment;
import com.zentatix.android.web.WebActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import stub.exchange.ExchangeState;
import stub.exchange.MiningRoutes;

/**
 * Financial products: the vault and "Coin2.0" (BDD) dialogs open from an H5 page through the JS
 * bridge's "financial" plugin (VaultService, Coin2.0Service → IFinancialService /financial/service);
 * the convert shortcut sits on the assets tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class FinancialJobsTest {

    /**
     * Runs before the tests so the app's domain already points at the local server when the
     * application starts.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /** Opens an H5 page of the app (route /web/WebActivity) and lets it call the bridge. */
    public static WebActivity openPage(String path) {
        // Robolectric records the start without launching anything, so the intent is read back
        // from the application's shadow and built into a real activity. Idling then runs the
        // page's first main-thread work.
        AppUtils.openWebActivity(RuntimeEnvironment.getApplication(), AppHarness.server.baseUrl() + path);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        AppHarness.idle();
        return page;
    }

    /** M1: the page's VaultService call opens the vault dialog; the deposit takes USDT into the event. */
    @Test
    public void vaultDeposit() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("m1", MiningRoutes.USDT, "80");
        WebActivity page = openPage("/h5/vault");
        // The JSON names the plugin and service the bridge dispatches on; the vault id 7 in params
        // is the key the holdings check reads further down.
        page.webView.execFromJson("{\"plugin\":\"financial\",\"service\":\"VaultService\",\"params\":{\"asset\":\"USDT\",\"id\":7},\"callbackId\":\"1\"}");
        AppHarness.idle();
        final VaultAccessDialog dialog = (VaultAccessDialog) page.getSupportFragmentManager().findFragmentByTag("VaultAccessDialog");
        // The balance line fills in only after the server answers on another thread, so the test
        // polls for it; 80 USDT is the balance logInHolding set.
        AppHarness.await(() -> dialog.spotAvailableValue != null && dialog.spotAvailableValue.getText().toString().contains("80 USDT"));
        dialog.amountInput.setText("30");
        tap(dialog.commitButton);
        AppHarness.await(() -> !dialog.isAdded());
        // compareTo is used instead of equals so that a different scale, such as 30 against 30.00,
        // doesn't fail the check; 80 held minus 30 deposited leaves the 50 checked next.
        assertEquals(0, new BigDecimal("30").compareTo(AppHarness.server.mining.holdings(user).vault.get(7)));
        assertEquals(0, new BigDecimal("50").compareTo(user.balance(MiningRoutes.USDT)[0]));
    }

    /** M2: the page's Coin2.0Service call opens the BDD dialog; a deposit and a withdrawal move the saved amount. */
    @Test
    public void bddDepositAndWithdraw() throws Exception {
        final ExchangeState.User user = AppHarness.logInHolding("m2", MiningRoutes.USDT, "100");
        WebActivity page = openPage("/h5/coin2");
        // The same call string is sent twice: the first dialog deposits, and the second, opened
        // afresh, withdraws.
        String call = "{\"plugin\":\"financial\",\"service\":\"Coin2.0Service\",\"params\":{\"type\":1},\"callbackId\":\"2\"}";
        page.webView.execFromJson(call);
        AppHarness.idle();
        final BddAccessDialog deposit = (BddAccessDialog) page.getSupportFragmentManager().findFragmentByTag("BddAccessDialog");
        AppHarness.await(() -> deposit.spotAvailableValue.getText().toString().contains("100 USDT"));
        deposit.quantityInput.setText("40");
        tap(deposit.commitButton);
        AppHarness.await(() -> !deposit.isAdded());
        assertEquals(0, new BigDecimal("40").compareTo(AppHarness.server.mining.holdings(user).saved.get(1)));

        page.webView.execFromJson(call);
        AppHarness.idle();
        final BddAccessDialog withdraw = (BddAccessDialog) page.getSupportFragmentManager().findFragmentByTag("BddAccessDialog");
        // The second dialog must show the 40 now saved before its tab is switched, so the
        // withdrawal works against the updated amount.
        AppHarness.await(() -> withdraw.currentCoinVolume.getText().toString().contains(" 40"));
        tap(withdraw.withdrawTab);
        withdraw.quantityInput.setText("15");
        tap(withdraw.commitButton);
        AppHarness.await(() -> !withdraw.isAdded());
        // 40 saved minus 15 withdrawn leaves 25 saved, and 100 minus 40 plus 15 leaves 75 in spot.
        assertEquals(0, new BigDecimal("25").compareTo(AppHarness.server.mining.holdings(user).saved.get(1)));
        assertEquals(0, new BigDecimal("75").compareTo(user.balance(MiningRoutes.USDT)[0]));
    }

    /** M2 rule: a withdrawal over the amount saved is refused on the dialog with the app's message. */
    @Test
    public void bddWithdrawOverTheSavedAmountIsRefused() throws Exception {
        final ExchangeState.User user = AppHarness.logInHolding("m2b", MiningRoutes.USDT, "100");
        WebActivity page = openPage("/h5/coin2");
        page.webView.execFromJson("{\"plugin\":\"financial\",\"service\":\"Coin2.0Service\",\"params\":{\"type\":1},\"callbackId\":\"3\"}");
        AppHarness.idle();
        final BddAccessDialog dialog = (BddAccessDialog) page.getSupportFragmentManager().findFragmentByTag("BddAccessDialog");
        AppHarness.await(() -> dialog.spotAvailableValue.getText().toString().contains("100 USDT"));
        tap(dialog.withdrawTab);
        // Nothing has been saved for this user yet, so even 5 is over the saved amount.
        dialog.quantityInput.setText("5");
        tap(dialog.commitButton);
        // The refusal shows as a toast carrying the module's bdd_format_msg1 string. The dialog
        // stays open and the spot balance stays at 100.
        AppHarness.await(() -> AppUtils.getString(com.zentatix.android.financial.R.string.bdd_format_msg1).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isAdded());
        assertEquals(0, new BigDecimal("100").compareTo(user.balance(MiningRoutes.USDT)[0]));
    }

    /** M3: the assets tab's convert shortcut opens the exchange page the app config names. */
    @Test
    public void convertShortcutOpensTheExchangePage() throws Exception {
        AppHarness.logInHolding("m3", MiningRoutes.USDT, "1");
        MainActivity main = AppHarness.openMain().get();
        // Index 4 is the assets tab. Selecting it builds the fragment's views, which fill in after
        // the server answers.
        main.mainFragment.bottomBar.setCurrentItem(4);
        AppHarness.idle();
        final AssetsFragment assets = (AssetsFragment) main.mainFragment.tabFragments[4];
        AppHarness.await(() -> assets.convertWellView != null && assets.convertWellView.getVisibility() == android.view.View.VISIBLE);
        // Earlier starts are cleared so that the next started intent is the one the shortcut
        // sends.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(assets.convertWellView.findViewById(com.zentatix.android.R.id.itemLayout));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The url extra must equal the exchange link from the app config, and that link must point
        // at the local server.
        assertEquals(AccountManager.getInstance().getAppConfig().getExchange_link(), next.getStringExtra("url"));
        assertTrue(next.getStringExtra("url").startsWith(AppHarness.server.baseUrl()));
    }
}
