/*
 * Walks the forgot-password flow from the login screen through its two fragments against the test
 * server. Step one takes the account and a captcha answer, and an unknown address must raise a
 * toast and never bring up step two. Step two has the server mail a code and takes the new
 * password twice plus that code. A wrong code leaves the stored password untouched, while the
 * right one replaces it and step two is removed.
 */
package com.zentatix.android.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.zentatix.android.account.ac.AccountScreenJobsTest;
import com.zentatix.android.launch.AppHarness;
import com.zentatix.android.launch.BWApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.exchange.ExchangeState;

/** A4: retrieving the login password from the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BWApplication.class)
public class RetrievePasswordJobsTest {

    @BeforeClass
    public static void startServer() {
        AppHarness.startServer();
    }

    /** A4: account, captcha, mailed code and new password; an unknown account and a wrong code are refused. */
    @Test
    public void resetsTheLoginPasswordWithTheMailedCode() throws Exception {
        final String email = "a4@example.com";
        ExchangeState.User user = AppHarness.server.state.addUser(email, "Old-pass4");
        LoginFragmentTest.startLoggedOut();
        LoginFragment login = LoginFragmentTest.openLogin();
        final FragmentActivity activity = login.getActivity();
        // The flow is entered through the forgotPassword view, as a user would. Step one is then
        // found by class once the fragment manager holds it and its view exists.
        login.getView().findViewById(com.zentatix.android.account.R.id.forgotPassword).performClick();
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordFragment.class) != null);
        RetrievePasswordFragment step1 = AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordFragment.class);
        AppHarness.await(() -> step1.getView() != null);

        // Idling first lets step one finish setting itself up before the account is typed.
        AppHarness.idle();
        step1.retrievePwdET.setText("nobody-a4@example.com");
        step1.nextStepCommit.performClick();
        // passCaptcha is given step1 because the answer goes to the view model of the fragment
        // that asked for it.
        LoginFragmentTest.passCaptcha(step1);
        AppHarness.await(() -> "The account is not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordStep2Fragment.class));

        step1.retrievePwdET.setText(email);
        assertTrue(step1.nextStepCommit.isEnabled());
        AppHarness.tap(step1.nextStepCommit);
        LoginFragmentTest.passCaptcha(step1);
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordStep2Fragment.class) != null
                && AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordStep2Fragment.class).getView() != null);
        RetrievePasswordStep2Fragment step2 = AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordStep2Fragment.class);
        assertTrue(step2.emailLayout.isShown());

        AppHarness.idle();
        step2.emailLayout.getObtainCodeTV().performClick();
        // The code is read only after the obtain-code click, which is what gets one issued for the
        // address.
        String code = AccountScreenJobsTest.codeSentTo(email);
        step2.setPasswordET.getCleanableEditText().setText("New-pass44");
        step2.confirmNewPasswordET.getCleanableEditText().setText("New-pass44");
        step2.emailLayout.getCodeET().setText(AccountScreenJobsTest.wrong(code));
        assertTrue(step2.commitTV.isEnabled());
        step2.commitTV.performClick();
        AppHarness.await(() -> "Wrong or expired verification code".equals(ShadowToast.getTextOfLatestToast()));
        // user.password is the server's stored record, and it staying "Old-pass4" proves the wrong
        // code changed nothing.
        assertEquals("Old-pass4", user.password);

        step2.emailLayout.getCodeET().setText(code);
        // Idling after the right code lets the form react to the changed text before commit is
        // tapped.
        AppHarness.idle();
        step2.commitTV.performClick();
        AppHarness.await(() -> "New-pass44".equals(user.password));
        // Success shows twice: the stored password becomes "New-pass44", and step two is no longer
        // found in the fragment manager.
        AppHarness.await(() -> AppHarness.find(activity.getSupportFragmentManager(), RetrievePasswordStep2Fragment.class) == null);
    }
}
