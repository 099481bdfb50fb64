/*
 * Exercises the rebate and invitation screens against the harness server's rebate routes.
 * inviter() logs a user in and seeds one referral code with a fee discount, a sign-up count and
 * commissions, so each test starts from known server data. openRebate() then builds the rebate
 * activity by hand. Tests either read the activity's adapters and presenter fields after awaiting
 * its asynchronous answers, or drive H5 bridge calls through execFromJson and find the dialogs
 * those calls open by fragment tag. The server is started once and keeps users and codes across
 * tests, which is why each test uses its own user name.
 */
package com.zentatix.android.rebate;

import static com.zentatix.android.launch.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.ac.MainActivity;
import com.zentatix.android.main.view.MainDrawerContentLayout;
import com.zentatix.android.rebate.ac.CommissionDetailsListActivity;
import com.zentatix.android.rebate.ac.SuperRebateActivity;
import com.zentatix.android.rebate.data.RebateCommissionData;
import com.zentatix.android.rebate.data.RebateListData;
import com.zentatix.android.rebate.dialog.InvitationGeneratorDialog;
import com.zentatix.android.rebate.dialog.RebatePosterSharingDialog;
import com.zentatix.android.share2.dialog.CommonShareDialog;
import com.zentatix.android.web.WebActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import app.account.manager.AccountManager;
import stub.exchange.ExchangeState;
import stub.exchange.RebateRoutes;

/**
 * Rebate and invitation. The drawer's rebate row opens the rebate H5 page, whose "rebate" bridge
 * plugin shares the link or opens the poster dialog (IHomeApiService /home/service openPage).
 * SuperRebateActivity has no launcher in the app: it is opened here directly, as a route postcard
 * for its class would open it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class RebateJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    /**
     * Reads and removes the oldest activity start recorded on the application shadow; it returns
     * null when none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user with one code under which `registered` friends signed up and USDT commission came in. */
    static ExchangeState.User inviter(String name, int registered, String usdt) throws Exception {
        ExchangeState.User user = AppHarness.logIn(name + "@example.com", "Login-pass1");
        RebateRoutes.Code c = new RebateRoutes.Code();
        // lastCode is pre-incremented on the shared server, so each seeded code gets a fresh
        // referral id. For example, a lastCode of 5 gives the next inviter code 6.
        c.referralId = String.valueOf(++AppHarness.server.rebate.lastCode);
        c.feeDiscount = "9";
        c.registered = registered;
        // zero() is put first and the USDT amount after it. USDT therefore overrides any zero
        // entry for it, while the other currencies stay at zero.
        c.commissions.putAll(RebateRoutes.zero());
        c.commissions.put("USDT", new BigDecimal(usdt));
        AppHarness.server.rebate.codes(user).add(c);
        return user;
    }

    static SuperRebateActivity openRebate() {
        // setup() takes the activity through create, start, resume and visible; idle then lets
        // posted work and the first answers run.
        SuperRebateActivity page = Robolectric.buildActivity(SuperRebateActivity.class).setup().get();
        AppHarness.idle();
        return page;
    }

    /** L1: the rebate overview shows the invitees, the codes and the codes left. */
    @Test
    public void rebateOverview() throws Exception {
        inviter("l1", 3, "12.5");
        final SuperRebateActivity page = openRebate();
        // the codes left come in their own answer, after or before the overview's
        AppHarness.await(() -> "3".equals(page.registerCountText.getText().toString()) && page.adapter.getData().size() == 1
                && page.presenter.remainData != null);
        assertEquals("9", ((RebateListData) page.adapter.getData().get(0)).getFee_discount());
        assertEquals(View.VISIBLE, page.countText.getVisibility());
        // One code is in use, so the count text must show MAX_CODES - 1 codes left.
        assertTrue(page.countText.getText().toString().contains(String.valueOf(RebateRoutes.MAX_CODES - 1)));
    }

    /** L2: the commission button opens the details, one line per currency earned. */
    @Test
    public void commissionDetails() throws Exception {
        inviter("l2", 1, "7.25");
        SuperRebateActivity page = openRebate();
        tap(page.commissionButton);
        // The tap only records an intent. The details activity is built from that intent by hand
        // so that it gets the intent's extras.
        Intent next = nextStarted();
        assertEquals(CommissionDetailsListActivity.class.getName(), next.getComponent().getClassName());
        final CommissionDetailsListActivity details = Robolectric.buildActivity(CommissionDetailsListActivity.class, next).setup().get();
        // The code's commission map, filled by zero() and then USDT, is expected to give two rows.
        // The loop compares USDT numerically, so 7.25 and 7.250 both match.
        AppHarness.await(() -> details.adapter.getData().size() == 2);
        boolean usdt = false;
        for (Object o : details.adapter.getData()) {
            RebateCommissionData d = (RebateCommissionData) o;
            usdt |= "USDT".equals(d.getSymbol()) && new BigDecimal("7.25").compareTo(new BigDecimal(d.getVolume())) == 0;
        }
        assertTrue(usdt);
    }

    /** L3: the generator dialog makes a code with the fee chosen; the overview lists it. */
    @Test
    public void generateInvitationCode() throws Exception {
        ExchangeState.User user = AppHarness.logIn("l3@example.com", "Login-pass1");
        final SuperRebateActivity page = openRebate();
        // The generator needs the answer for the codes left, so the button is tapped only once
        // remainData is in.
        AppHarness.await(() -> page.presenter.remainData != null);
        tap(page.invitationButton);
        AppHarness.idle();
        final InvitationGeneratorDialog dialog = (InvitationGeneratorDialog) page.getSupportFragmentManager().findFragmentByTag("InvitationGeneratorDialog");
        assertNotNull(dialog);
        // One tap on add_btn moves the dialog's fee from its starting value to the 8.1 that the
        // server is later checked to store.
        tap(dialog.getView().findViewById(com.zentatix.android.R.id.add_btn));
        AppHarness.idle();
        tap(dialog.confirmBtn);
        // Confirming closes the dialog, and the overview reloads to list the new code; both
        // conditions are awaited together.
        AppHarness.await(() -> !dialog.isAdded() && page.adapter.getData().size() == 1);
        List<RebateRoutes.Code> codes = AppHarness.server.rebate.codes(user);
        assertEquals(1, codes.size());
        assertEquals("8.1", codes.get(0).feeDiscount);
    }

    /** L5: the drawer's rebate row opens the rebate page the app config names; its bridge shares the link. */
    @Test
    public void rebatePageFromTheDrawerSharesTheLink() throws Exception {
        inviter("l5", 0, "0");
        MainActivity main = AppHarness.openMain().get();
        // the rebate row follows the app config, fetched at the start
        AppHarness.await(() -> AccountManager.getInstance().getAppConfig().isOpenRebate());
        // The drawer is built and attached to the main activity by hand, so its views live in a
        // real window.
        MainDrawerContentLayout drawer = new MainDrawerContentLayout(main, null);
        main.addContentView(drawer, new android.view.ViewGroup.LayoutParams(-1, -1));
        // Advances the main looper's clock by 600 ms, so work the drawer posted with a delay runs
        // before its visibility is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, drawer.mainRebateItemLayout.getVisibility());
        // Earlier starts, such as those made while opening main, are cleared so that nextStarted
        // returns the rebate row's start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(drawer.mainRebateItemLayout);
        Intent next = nextStarted();
        // The URL is the server base plus /h5/rebate, the page the app config names.
        assertEquals(AppHarness.server.baseUrl() + "/h5/rebate", next.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The JSON mirrors a call from the page's script. plugin and service select the bridge
        // handler, params carry the link, and callbackId ties the answer to the call.
        page.webView.execFromJson("{\"plugin\":\"rebate\",\"service\":\"ShareLinkService\",\"params\":{\"link\":\"https://x.example/r/1\"},\"callbackId\":\"1\"}");
        AppHarness.idle();
        CommonShareDialog share = (CommonShareDialog) page.getSupportFragmentManager().findFragmentByTag("CommonShareDialog");
        // The share dialog's text must be exactly the link passed in the bridge params.
        assertEquals("https://x.example/r/1", share.shareData.text);
    }

    /** L4: the rebate page's SharePosterService opens the poster dialog with the server's posters for the code; its close button closes it. */
    @Test
    public void posterSharing() throws Exception {
        inviter("l4", 0, "0");
        // openPage from FinancialJobsTest opens a WebActivity on the given path of the server.
        WebActivity page = com.zentatix.android.financial.FinancialJobsTest.openPage("/h5/rebate");
        page.webView.execFromJson("{\"plugin\":\"rebate\",\"service\":\"SharePosterService\",\"params\":{\"link\":\"https://x.example/r/2\",\"code\":\"880777\",\"type\":1},\"callbackId\":\"2\"}");
        AppHarness.idle();
        final RebatePosterSharingDialog poster = (RebatePosterSharingDialog) page.getSupportFragmentManager().findFragmentByTag("RebatePosterSharingDialog");
        // The gallery fills from the server's answer, so at least three entries are awaited. The
        // loop then checks that one item links to the server's poster_3.png.
        AppHarness.await(() -> poster.galleryAdapter.getData().size() >= 3);
        boolean fromServer = false;
        for (f.d.a.rebate.model.RebateShareInfo item : poster.presenter.items) {
            fromServer |= (AppHarness.server.baseUrl() + "/static/rebate/poster_3.png").equals(item.link);
        }
        assertTrue(fromServer);
        // The code from the bridge params ends up as the presenter's userId.
        assertEquals("880777", poster.presenter.userId);
        assertEquals("Save", poster.saveTV.getText().toString());
        assertEquals("Share", poster.shareTV.getText().toString());
        // Tapping shareTV is expected to dismiss the dialog, so its tag must no longer resolve.
        AppHarness.tap(poster.shareTV);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("RebatePosterSharingDialog"));
    }

    /** L6: at sign-up an invitation code made by an inviter passes the check; an unknown one is marked on its field. */
    @Test
    public void inviteCodeCheckedAtSignUp() throws Exception {
        inviter("l6", 0, "0");
        // The referral id that inviter() seeded is read back from the server, so sign-up can enter
        // a code the server knows.
        final String code = AppHarness.server.rebate.codes(AppHarness.server.state.findUser("l6@example.com")).get(0).referralId;
        com.zentatix.android.account.fragment.LoginFragmentTest.startLoggedOut();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zentatix.android.account.ac.LoginActivity.class).putExtra("from", 1);
        final androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(com.zentatix.android.account.ac.LoginActivity.class, intent).setup().get();
        AppHarness.idle();
        final com.zentatix.android.account.fragment.SignUpFragment signUp = AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.account.fragment.SignUpFragment.class);
        // The country loads asynchronously, and sign-up goes on only once one is selected.
        AppHarness.await(() -> signUp.selectedCountry != null);
        tap(signUp.signupToEmail);
        signUp.signupEmailET.setText("new-l6@example.com");
        tap(signUp.nextStepCommit);
        com.zentatix.android.account.fragment.LoginFragmentTest.passCaptcha(signUp);
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.account.fragment.SetPasswordFragment.class) != null
                && AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.account.fragment.SetPasswordFragment.class).getView() != null);
        final com.zentatix.android.account.fragment.SetPasswordFragment set = AppHarness.find(activity.getSupportFragmentManager(), com.zentatix.android.account.fragment.SetPasswordFragment.class);

        // A code no inviter made is expected to be refused: the third error hint shows with its
        // text.
        set.invitationCodeET.setText("999999");
        AppHarness.await(() -> set.invitationCodeErrorHint3.getVisibility() == View.VISIBLE);
        assertEquals("Invalid invitation code", set.invitationCodeErrorHint3.getText().toString());
        // the server's answer is awaited: a refusal would show the hint again
        final java.util.concurrent.atomic.AtomicInteger checked = new java.util.concurrent.atomic.AtomicInteger();
        // The current handler is kept and wrapped so that each code check is counted. The count
        // shows when the server has answered the valid code.
        final stub.exchange.ExchangeServer.Route check = AppHarness.server.routes.get("/pub/api/v1/common/rebate/code_state");
        AppHarness.server.route("/pub/api/v1/common/rebate/code_state", call -> {
            try {
                return check.handle(call);
            } finally {
                // Counting in finally still records the call when the wrapped handler throws, so
                // the await below does not hang on a failed check.
                checked.incrementAndGet();
            }
        });
        // Typing the valid code triggers one check. Once it is counted, the sleep and idle give
        // its answer time to reach the main thread and hide the hint.
        set.invitationCodeET.setText(code);
        AppHarness.await(() -> checked.get() == 1);
        Thread.sleep(200);
        AppHarness.idle();
        // The original handler is put back, so later tests get the route unwrapped.
        AppHarness.server.route("/pub/api/v1/common/rebate/code_state", check);
        assertEquals(View.GONE, set.invitationCodeErrorHint3.getVisibility());
    }

}
