/*
 * Sets the fund password for a logged-in account. The activity hosts MoneyPasswordSetFragment as
 * its first fragment, and the test drives that fragment's fields and commit directly. After the
 * code is requested, the mailed code is read from the server. A mangled copy is submitted first
 * and must be refused while the server keeps no fund password. The real code must then store the
 * password, mark it set in AccountManager and finish the activity.
 */
package com.zentatix.android.account.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zentatix.android.account.fragment.LoginFragmentTest;
import com.zentatix.android.account.fragment.MoneyPasswordSetFragment;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import stub.exchange.ExchangeState;

/** A8: a logged-in user sets the fund password with the mailed code; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SetMoneyPasswordActivityTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void setsTheFundPasswordWithTheMailedCode() throws Exception {
        final String email = "a8@example.com";
        final ExchangeState.User user = AppHarness.server.state.addUser(email, "Login-pass8");
        LoginFragmentTest.logInThroughTheScreen(email, "Login-pass8");

        SetMoneyPasswordActivity activity = Robolectric.buildActivity(SetMoneyPasswordActivity.class).setup().get();
        AppHarness.idle();
        MoneyPasswordSetFragment set = (MoneyPasswordSetFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The email code row must be showing before a code is requested through it.
        assertEquals(View.VISIBLE, set.emailLayout.getVisibility());

        set.onCaptchaClick(set.emailLayout, 1);
        String code = AccountScreenJobsTest.codeSentTo(email);
        set.setPasswordET.getCleanableEditText().setText("Fund-pass8");
        set.confirmNewPasswordET.getCleanableEditText().setText("Fund-pass8");

        set.emailLayout.getCodeET().setText(AccountScreenJobsTest.wrong(code));
        // The button must be enabled, so that the refusal comes from the server's answer and not
        // from a blocked commit.
        assertTrue(set.commitTV.isEnabled());
        set.clickCommit();
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        // Null on the server user means no fund password was stored by the refused attempt.
        assertNull(user.tradePassword);

        set.emailLayout.getCodeET().setText(code);
        set.clickCommit();
        // The wait is on the client's flag, and the server record is then checked for the same
        // value.
        AppHarness.await(() -> AccountManager.getInstance().isTradePasswordSet());
        assertEquals("Fund-pass8", user.tradePassword);
        assertTrue(activity.isFinishing());
    }
}
