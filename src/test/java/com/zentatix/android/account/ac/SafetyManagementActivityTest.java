/*
 * Checks that the security centre reads the account's protections from the server rather than from
 * what was known at login. The phone number and fund password are set in the server state only
 * after logging in, so a screen that showed only login-time data would still report them as
 * missing.
 */
package com.zentatix.android.account.ac;

import static org.junit.Assert.assertEquals;

import com.zentatix.android.account.R;
import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.util.AppUtils;
import stub.exchange.ExchangeState;

/** A12: the security centre shows the account's protections as the server reports them now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SafetyManagementActivityTest {

    /**
     * Runs once for the class, because the login and the protection lookup both go to this server.
     */
    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void showsWhatIsSetUp() throws Exception {
        ExchangeState.User user = AppHarness.server.state.addUser("a12@example.com", "Login-pass12");
        LoginFragmentTest.logInThroughTheScreen("a12@example.com", "Login-pass12");
        // set up on another device after this login: the screen must ask the server
        user.mobile = "13800000012";
        user.tradePassword = "Fund-pass12";

        final SafetyManagementActivity activity = Robolectric.buildActivity(SafetyManagementActivity.class).setup().get();
        final String set = AppUtils.getString(R.string.has_been_set);
        // The wait ends once the reply has filled the fund-password row; the other rows are then
        // asserted without waiting.
        AppHarness.await(() -> set.contentEquals(activity.financialPasswordOptions.getText()));
        assertEquals(AppUtils.getString(R.string.change), activity.phoneVerifyOptions.getText().toString());
        assertEquals("a12@example.com", activity.emailVerifyOptions.getText().toString());
        // The Google row stays unopened because nothing in the server state sets it for this user.
        assertEquals(AppUtils.getString(R.string.unopened), activity.googleVerifyOptions.getText().toString());
    }
}
