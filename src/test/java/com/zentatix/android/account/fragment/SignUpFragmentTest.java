/*
 * Runs an email sign-up end to end under an inviter's referral code, against the test server. It
 * first creates an inviter with a code in the server's rebate routes, then opens LoginActivity on
 * its sign-up fragment and shows the account check refusing the inviter's own address. With a new
 * address it reaches SetPasswordFragment, fetches the mailed code, and fills in the passwords and
 * the invitation code. A wrong code keeps the user logged out, while the right one logs in, stores
 * the password and raises the code's registered count to one.
 */
package com.zentatix.android.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.account.ac.AccountScreenJobsTest;
import com.zentatix.android.account.ac.LoginActivity;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import stub.exchange.ExchangeState;
import stub.exchange.RebateRoutes;

/**
 * A3, L6: sign up by email under an inviter's code: captcha, account check (an account already
 * registered is refused), code from the server, password; a wrong code is refused, and the sign-up counts on the inviter's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class SignUpFragmentTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    @Test
    public void registersWithTheMailedCode() throws Exception {
        final String email = "new-a3@example.com";
        RebateRoutes.Code invitation = new RebateRoutes.Code();
        // Pre-incrementing lastCode gives this code an id after the last one issued, so the code
        // cannot collide with one made earlier.
        invitation.referralId = String.valueOf(++AppHarness.server.rebate.lastCode);
        ExchangeState.User inviter = AppHarness.server.state.addUser("inviter-a3@example.com", "Login-pass3");
        AppHarness.server.rebate.codes(inviter).add(invitation);
        LoginFragmentTest.startLoggedOut();
        // The "from" extra of 1 is how this test lands on the sign-up fragment, and the
        // assertNotNull below fails if the activity opens anywhere else.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("from", 1);
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AppHarness.idle();
        final SignUpFragment signUp = AppHarness.find(activity.getSupportFragmentManager(), SignUpFragment.class);
        assertNotNull(signUp);
        // The form is not touched until selectedCountry has loaded.
        AppHarness.await(() -> signUp.selectedCountry != null);

        signUp.signupToEmail.performClick();
        // an account already registered is refused at the account check and goes no further
        signUp.signupEmailET.setText(inviter.email);
        signUp.nextStepCommit.performClick();
        LoginFragmentTest.passCaptcha(signUp);
        // The captcha answer follows the click. The server then refuses the inviter's address, and
        // no SetPasswordFragment may appear.
        AppHarness.await(() -> "The account is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppHarness.find(activity.getSupportFragmentManager(), SetPasswordFragment.class));

        signUp.signupEmailET.setText(email);
        assertTrue(signUp.nextStepCommit.isEnabled());
        signUp.nextStepCommit.performClick();
        LoginFragmentTest.passCaptcha(signUp);
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), SetPasswordFragment.class) != null
                && AppHarness.find(activity.getSupportFragmentManager(), SetPasswordFragment.class).getView() != null);
        SetPasswordFragment set = AppHarness.find(activity.getSupportFragmentManager(), SetPasswordFragment.class);

        // clickObtainCode is what gets the code issued that codeSentTo reads, so it must run
        // first.
        set.clickObtainCode();
        String code = AccountScreenJobsTest.codeSentTo(email);
        set.pwInputEditText.getCleanableEditText().setText("Sign-up-1");
        set.pwAgainInputEditText.getCleanableEditText().setText("Sign-up-1");
        // The referral id typed here is the one stored on the inviter's code, which is how the
        // sign-up is counted against it.
        set.invitationCodeET.setText(invitation.referralId);

        set.msgCodeEditText.setText(AccountScreenJobsTest.wrong(code));
        assertTrue(set.signupcommit.isEnabled());
        set.clickSignup();
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.getInstance().isLogin());

        set.msgCodeEditText.setText(code);
        set.clickSignup();
        AppHarness.await(() -> AccountManager.getInstance().isLogin());
        assertEquals("Sign-up-1", AppHarness.server.state.findUser(email).password);
        // registered is 1 rather than 2 because the attempt with the wrong code did not count on
        // the invitation.
        assertEquals(1, invitation.registered);
        assertTrue(activity.isFinishing());
    }
}
