/*
 * Robolectric tests of the drawer that the home page's profile icon opens. Robolectric doesn't
 * launch started activities, so each test takes the intent the tap produced and builds
 * MainDrawerCenterActivity from it. The first test checks the signed-in account's name and uid,
 * the hidden login button, the safety row's target and the fee row's page URL, which comes from
 * the app config fetched at the start. The second taps log-out and expects both the local login
 * and the server's session record to be gone.
 */
package com.zentatix.android.main.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zentatix.android.account.ac.SafetyManagementActivity;
import com.zentatix.android.home.fragment.HomepageFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;
import com.zentatix.android.main.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.account.manager.AccountManager;
import stub.exchange.ExchangeState;

/** I3: the side drawer (personal centre), opened from the home page's profile icon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class MainDrawerCenterActivityTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @After
    public void closeMain() {
        AppHarness.closeMain();
    }

    @Test
    public void drawerShowsTheAccountAndOpensItsLinks() throws Exception {
        // logIn returns the server's user record, whose uid the drawer is expected to show.
        ExchangeState.User user = AppHarness.logIn("i3@example.com", "Login-pass3");
        ActivityController<MainActivity> controller = AppHarness.openMain();
        // the drawer shows the fee row as the app config, fetched at the start, names its page
        AppHarness.await(() -> AccountManager.getInstance().getAppConfig().getTransaction_fees_link() != null);
        HomepageFragment home = (HomepageFragment) controller.get().mainFragment.tabFragments[MainFragment.TAB_HOME];
        home.profileInletIV.performClick();
        // getNextStartedActivity takes the intent the profile tap queued; without one, the drawer
        // below can't be built.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // setup drives the new activity through create, start and resume so that its views are
        // bound.
        MainDrawerCenterActivity drawer = Robolectric.buildActivity(MainDrawerCenterActivity.class, started).setup().get();
        assertEquals("i3@example.com", drawer.accountName.getText().toString());
        // contains rather than equals, because the shown text may wrap the uid in a label.
        assertTrue(drawer.accountID.getText().toString().contains(user.uid));
        // The login button being gone shows the drawer picked its signed-in layout.
        assertEquals(View.GONE, drawer.login.getVisibility());

        AppHarness.tap(drawer.findViewById(R.id.market30_frag_tf_main_safety_management_layout));
        // Reading the next started activity removes it from the queue, so the fee row's check
        // below sees only its own intent.
        assertEquals(SafetyManagementActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        // the fee row opens the page the config names
        View fees = drawer.findViewById(R.id.market30_frag_tf_main_transaction_layout);
        assertEquals(View.VISIBLE, fees.getVisibility());
        // idle runs pending main-thread work, letting the click guard released by the previous tap
        // accept the next one.
        AppHarness.idle(); // the bound click guard of the row tapped before opens again
        AppHarness.tap(fees);
        // The page is the stub server's base URL joined with the path the config names, passed
        // under the "url" extra.
        assertEquals(AppHarness.server.baseUrl() + "/h5/fees", shadowOf(drawer).getNextStartedActivity().getStringExtra("url"));
    }

    /** A21: the drawer's log-out row ends the session on the server and here; the drawer offers the login again. */
    @Test
    public void logOutEndsTheSession() throws Exception {
        AppHarness.logIn("a21@example.com", "Login-pass21");
        // The token is read before log-out so that the server's record for it can be looked up
        // afterwards.
        String token = AccountManager.getInstance().getAccessToken();
        ActivityController<MainActivity> controller = AppHarness.openMain();
        HomepageFragment home = (HomepageFragment) controller.get().mainFragment.tabFragments[MainFragment.TAB_HOME];
        home.profileInletIV.performClick();
        MainDrawerCenterActivity drawer = Robolectric.buildActivity(MainDrawerCenterActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        AppHarness.tap(drawer.findViewById(R.id.market30_frag_tf_main_account_quit_layout));
        // Both the local login state and the drawer's login button are polled in one await, since
        // log-out finishes asynchronously.
        AppHarness.await(() -> !AccountManager.getInstance().isLogin() && drawer.login.getVisibility() == View.VISIBLE);
        // A null session for the old token shows the server dropped it, not only the app.
        assertNull(AppHarness.server.state.session(token));
    }
}
