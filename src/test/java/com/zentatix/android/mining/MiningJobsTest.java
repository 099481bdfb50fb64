/*
 * Robolectric tests of the WELL pool, its auctions and the IEO against the stub server's mining
 * routes. Each test logs in a fresh user with a set balance through logInHolding, opens the mining
 * web page, shows one dialog on it with show and args, taps through the dialog, and then checks
 * balances and holdings on the server. A user's balance is an array whose index 0 is the available
 * amount and index 1 the frozen amount, as the bid test shows. No main activity is opened here,
 * and users have distinct names so the shared server state does not mix them up.
 */
package com.zentatix.android.mining;

import static com.zentatix.android.launch.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.mining.ac.MiningActivity;
import com.zentatix.android.common.dialog.ConfirmAndCancelDialog;
import com.zentatix.android.mining.dialog.BidRankDialog;
import com.zentatix.android.mining.dialog.BiddingDialog;
import com.zentatix.android.mining.dialog.Ieo1SubscribeWELLDialog;
import com.zentatix.android.mining.dialog.IeoSubscribeWELLDialog;
import com.zentatix.android.mining.dialog.IncomeTableDialog;
import com.zentatix.android.mining.dialog.MiningAccessDialog;
import com.zentatix.android.mining.dialog.MyWinningNumberDialog;
import com.zentatix.android.mining.dialog.SellWellDialog;
import com.zentatix.android.mining.dialog.WinningResultDialog;
import com.zentatix.android.mining.data.BidRankItemData;
import com.zentatix.android.mining.data.IncomeTableItemData;
import com.zentatix.android.base.component.dialog.BaseDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import app.account.manager.AccountManager;
import app.common.util.AppUtils;
import stub.exchange.ExchangeState;
import stub.exchange.MiningRoutes;

/**
 * The WELL pool, its auctions and the IEO. The mining page is a web page (MiningActivity, no
 * launcher in the app); its dialogs are opened by nothing in the app's code, so each is shown here
 * on the mining page, the host their LifecycleContext presenters need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MiningJobsTest {

    /**
     * One server for the whole class; each test's own user keeps balances and holdings apart.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /**
     * The page is pointed at the stub server's /h5/mining URL; idle runs the work it posts while
     * starting.
     */
    static MiningActivity openMiningPage() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MiningActivity.class);
        intent.putExtra("url", AppHarness.server.baseUrl() + "/h5/mining");
        MiningActivity page = Robolectric.buildActivity(MiningActivity.class, intent).setup().get();
        AppHarness.idle();
        return page;
    }

    /** K1: the mining page loads the pool's info and the user's income. */
    @Test
    public void miningPageShowsPoolAndIncome() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k1", MiningRoutes.WELL, "0");
        // 300 WELL is placed straight into the user's locked pool holding, with no spot balance
        // behind it.
        AppHarness.server.mining.holdings(user).locked = new BigDecimal("300");
        final MiningActivity page = openMiningPage();
        // Waits for both the pool info and an amount other than the initial "0", since they arrive
        // separately.
        AppHarness.await(() -> page.presenter.miningInfo != null && !"0".equals(page.presenter.displayAmount));
        // With 300 locked, the page must show an income of 3, compared by value.
        assertEquals(0, new BigDecimal("3").compareTo(new BigDecimal(page.presenter.displayAmount)));
        assertEquals("0.5", page.presenter.miningInfo.getPrice());
    }

    /** K2: locking WELL into the pool from the access dialog takes it off the spot balance. */
    @Test
    public void lockCoinsIntoThePool() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k2", MiningRoutes.WELL, "250");
        MiningActivity page = openMiningPage();
        final MiningAccessDialog dialog = new MiningAccessDialog();
        Bundle args = new Bundle();
        args.putString("asset", MiningRoutes.WELL);
        args.putInt("from", 1);
        dialog.setArguments(args);
        dialog.showDialog(page);
        // The detail text shows the available balance of 250 once it has loaded, so input is
        // entered only after that.
        AppHarness.await(() -> dialog.detailText != null && dialog.detailText.getText().toString().contains("250"));
        dialog.amountInput.setText("100");
        tap(dialog.submitButton);
        // The dialog dismisses itself and the latest toast must equal that string resource.
        AppHarness.await(() -> !dialog.isAdded() && AppUtils.getString(2131821853).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("100").compareTo(AppHarness.server.mining.holdings(user).locked));
        // After locking 100, the pool holds 100 and the spot balance is 250 − 100 = 150.
        assertEquals(0, new BigDecimal("150").compareTo(user.balance(MiningRoutes.WELL)[0]));
    }

    /** Shows a mining dialog on the page with its arguments ("_id", "type", ...). */
    static <T extends BaseDialog> T show(MiningActivity page, T dialog, Bundle args) {
        // Arguments must be set before showDialog, because the dialog reads them when it is
        // created; idle then runs its first load.
        dialog.setArguments(args);
        dialog.showDialog(page);
        AppHarness.idle();
        return dialog;
    }

    /**
     * An Integer is stored with putInt and any other value is cast to String, so another type
     * throws ClassCastException.
     */
    static Bundle args(String key, Object value) {
        Bundle b = new Bundle();
        if (value instanceof Integer) {
            b.putInt(key, (Integer) value);
        } else {
            b.putString(key, (String) value);
        }
        return b;
    }

    /** K3: the income table lists the pool's gains per trading volume as the server configures them. */
    @Test
    public void incomeTableListsTheGains() throws Exception {
        AppHarness.logInHolding("k3", MiningRoutes.USDT, "0");
        final IncomeTableDialog dialog = show(openMiningPage(), new IncomeTableDialog(), new Bundle());
        // The server configures three income rows; the second has a volume of 120.
        AppHarness.await(() -> dialog.adapter.getData().size() == 3);
        IncomeTableItemData row = (IncomeTableItemData) dialog.adapter.getData().get(1);
        assertEquals("120", row.getVolume());
    }

    /** K4: a bid at the first markup of a session is frozen from the user's USDT. */
    @Test
    public void bidAtAuction() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k4", MiningRoutes.USDT, "1000");
        final BiddingDialog dialog = show(openMiningPage(), new BiddingDialog(), args("_id", "1"));
        AppHarness.await(() -> dialog.adapter.getData().size() > 0);
        // The first listed price is the session's first markup, and commit is tapped without
        // choosing any other price.
        final String price = (String) dialog.adapter.getItem(0);
        tap(dialog.commitButton);
        AppHarness.await(() -> !dialog.isAdded());
        assertEquals(0, new BigDecimal(price).compareTo(AppHarness.server.mining.sessions.get("1").bids.get(user.uid)));
        // The bid is recorded under the user's uid, and the same amount is frozen in balance index
        // 1.
        assertEquals(0, new BigDecimal(price).compareTo(user.balance(MiningRoutes.USDT)[1]));
    }

    /** K5: the ranking lists a session's bids, best first. */
    @Test
    public void bidRanking() throws Exception {
        AppHarness.logInHolding("k5", MiningRoutes.USDT, "0");
        // A new session with two bids from other users, inserted low first, so the best-first
        // order must come from sorting.
        MiningRoutes.Session s = AppHarness.server.mining.addSession("k5", "10", "1", "100", "1", 1, 0, Long.MAX_VALUE / 2);
        s.bids.put("k5-low", new BigDecimal("20"));
        s.bids.put("k5-high", new BigDecimal("30"));
        final BidRankDialog dialog = show(openMiningPage(), new BidRankDialog(), args("_id", "k5"));
        AppHarness.await(() -> dialog.adapter.getData().size() == 2);
        assertEquals("30", ((BidRankItemData) dialog.adapter.getData().get(0)).getPrice());
        assertEquals("20", ((BidRankItemData) dialog.adapter.getData().get(1)).getPrice());
    }

    /** K6: a certified user sells a package of WELL after confirming the fee; the login is checked first. */
    @Test
    public void sellAtAuction() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k6", MiningRoutes.WELL, "1500");
        // With 10 USDT for the fee, the results below are 1500 − 1000 = 500 WELL and 10 − 2 = 8
        // USDT, so one package is 1000 WELL and costs a 2 USDT fee.
        user.balance(MiningRoutes.USDT)[0] = new BigDecimal("10");
        user.mobile = "13800000006";
        final MiningActivity page = openMiningPage();
        // The wait lasts until the app's account manager has loaded the bound mobile from the
        // server.
        AppHarness.await(() -> AccountManager.getInstance().isMobileBound());
        // certified after the page's account refresh: the dialog asks the server (is_login) before it offers the sale
        user.verifyFlag = "1";
        final SellWellDialog dialog = show(page, new SellWellDialog(), new Bundle());
        AppHarness.await(() -> dialog.quantityAdapter.getData().size() > 0);
        tap(dialog.sellButton);
        // The fee confirmation is found by its fragment tag once the sell tap has gone through the
        // login check.
        AppHarness.await(() -> page.getSupportFragmentManager().findFragmentByTag("ConfirmAndCancelDialog") != null);
        // The dialog's server check refreshed the account, so the app now sees the user as
        // verified.
        assertTrue(AccountManager.getInstance().isIdentityVerified());
        ConfirmAndCancelDialog confirm = (ConfirmAndCancelDialog) page.getSupportFragmentManager().findFragmentByTag("ConfirmAndCancelDialog");
        tap(confirm.confirmButton);
        AppHarness.await(() -> !dialog.isAdded());
        assertEquals(0, new BigDecimal("500").compareTo(user.balance(MiningRoutes.WELL)[0]));
        assertEquals(0, new BigDecimal("8").compareTo(user.balance(MiningRoutes.USDT)[0]));
    }

    /** K7: subscribing the IEO by amount pays USDT and credits WELL; by count (type 3) buys draws. */
    @Test
    public void ieoSubscribeByAmountAndCount() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k7", MiningRoutes.USDT, "500");
        MiningActivity page = openMiningPage();
        final IeoSubscribeWELLDialog byAmount = show(page, new IeoSubscribeWELLDialog(), args("type", 1));
        // The loaded limit of 1000 must be shown before the amount is typed.
        AppHarness.await(() -> "1000".equals(byAmount.detailText.getText().toString()));
        byAmount.amountInput.setText("100");
        assertTrue(byAmount.submitButton.isEnabled());
        tap(byAmount.submitButton);
        AppHarness.await(() -> !byAmount.isAdded());
        // 100 USDT buys 200 WELL, so 2 WELL per USDT, and the balance drops from 500 to 400 USDT.
        assertEquals(0, new BigDecimal("200").compareTo(user.balance(MiningRoutes.WELL)[0]));

        final IeoSubscribeWELLDialog byCount = show(page, new IeoSubscribeWELLDialog(), args("type", 3));
        AppHarness.await(() -> "10".equals(byCount.detailText.getText().toString()));
        byCount.amountInput.setText("2");
        tap(byCount.submitButton);
        AppHarness.await(() -> !byCount.isAdded());
        assertEquals(2, AppHarness.server.mining.holdings(user).drawsBought);
        // Two draws take the USDT from 400 to 380, so each draw costs 10.
        assertEquals(0, new BigDecimal("380").compareTo(user.balance(MiningRoutes.USDT)[0]));
    }

    /** K8: the offering subscription pays USDT at the platform coin price. */
    @Test
    public void ieoOfferingSubscribe() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k8", MiningRoutes.USDT, "300");
        final Ieo1SubscribeWELLDialog dialog = show(openMiningPage(), new Ieo1SubscribeWELLDialog(), args("type", 1));
        // The offering's limit of 2000 must load before the amount is typed.
        AppHarness.await(() -> "2000".equals(dialog.limitView.getText().toString()));
        dialog.amountEditView.setText("50");
        tap(dialog.commitButton);
        AppHarness.await(() -> !dialog.isAdded());
        assertEquals(0, new BigDecimal("100").compareTo(user.balance(MiningRoutes.WELL)[0]));
        // 50 USDT gives 100 WELL, and the server records 50 as the offering amount bought.
        assertEquals(0, new BigDecimal("50").compareTo(AppHarness.server.mining.holdings(user).offeringBought));
    }

    /** K9: my winning numbers lists the draw numbers the user bought; its close X closes it. */
    @Test
    public void myWinningNumbers() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k9", MiningRoutes.USDT, "30");
        // Three draws are bought straight through the app's IEO API before the dialog opens, so
        // the server already has numbers to list.
        AppHarness.get(new f.d.a.q.api.IeoApiHolder().api.buyDraws(app.network.ApiPaths.baseUrl, 3));
        final MyWinningNumberDialog dialog = show(openMiningPage(), new MyWinningNumberDialog(), new Bundle());
        AppHarness.await(() -> dialog.adapter.getData().size() == 3);
        // The first listed number must match the first number the server stored for the user.
        assertEquals(AppHarness.server.mining.holdings(user).drawNumbers.get(0).getString("draw_no"),
                ((com.zentatix.android.mining.data.IeoWinningNumberData) dialog.adapter.getData().get(0)).getDraw_no());
        tap(dialog.closeButton);
        // The close tap removes the dialog at once, with no wait.
        assertFalse(dialog.isAdded());
    }

    /** K10: the winning result splits the user's numbers into hits and misses. */
    @Test
    public void winningResult() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k10", MiningRoutes.USDT, "100");
        AppHarness.get(new f.d.a.q.api.IeoApiHolder().api.buyDraws(app.network.ApiPaths.baseUrl, 10));
        final WinningResultDialog dialog = show(openMiningPage(), new WinningResultDialog(), new Bundle());
        String hit = null;
        for (com.alibaba.fastjson.JSONObject n : AppHarness.server.mining.holdings(user).drawNumbers) {
            // The last of the user's numbers ending in 7 is taken as the hit, which must appear in
            // the winning text and not in the other text.
            if (n.getString("draw_no").endsWith("7")) {
                hit = n.getString("draw_no");
            }
        }
        final String winning = hit;
        AppHarness.await(() -> dialog.winningText.getText().toString().contains(winning));
        assertFalse(dialog.unWinningText.getText().toString().contains(winning));
    }

    /** K7 rule: an amount over the balance is refused on the dialog with the app's message, and not sent. */
    @Test
    public void ieoOverTheBalanceIsRefused() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k7b", MiningRoutes.USDT, "50");
        final IeoSubscribeWELLDialog dialog = show(openMiningPage(), new IeoSubscribeWELLDialog(), args("type", 1));
        AppHarness.await(() -> "1000".equals(dialog.detailText.getText().toString()));
        // 80 is over the 50 USDT balance, so the error text shows at once and submit is disabled.
        dialog.amountInput.setText("80");
        assertEquals(AppUtils.getString(2131821997), dialog.errorText.getText().toString());
        assertFalse(dialog.submitButton.isEnabled());
        dialog.amountInput.setText("5");
        // 5 shows a different error, built with the arguments "10" and "USDT".
        assertEquals(AppUtils.getStringWithArgs(2131822005, "10", "USDT"), dialog.errorText.getText().toString());
        // The balance stays at 50, so nothing was sent.
        assertEquals(0, new BigDecimal("50").compareTo(user.balance(MiningRoutes.USDT)[0]));
    }

    /** K6 rule: an uncertified user is told to certify and nothing is sold. */
    @Test
    public void sellNeedsCertification() throws Exception {
        ExchangeState.User user = AppHarness.logInHolding("k6b", MiningRoutes.WELL, "1500");
        // The user has a bound mobile but verifyFlag is never set.
        user.mobile = "13800000066";
        final MiningActivity page = openMiningPage();
        AppHarness.await(() -> AccountManager.getInstance().isMobileBound());
        final SellWellDialog dialog = show(page, new SellWellDialog(), new Bundle());
        AppHarness.await(() -> dialog.quantityAdapter.getData().size() > 0);
        tap(dialog.sellButton);
        // The uncertified alert is found by its fragment tag; the sell dialog is gone and the 1500
        // WELL is untouched.
        AppHarness.await(() -> page.getSupportFragmentManager().findFragmentByTag("UncertificatAlertDialog") != null);
        assertFalse(dialog.isAdded());
        assertEquals(0, new BigDecimal("1500").compareTo(user.balance(MiningRoutes.WELL)[0]));
    }
}
